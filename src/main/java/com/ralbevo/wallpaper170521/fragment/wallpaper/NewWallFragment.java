/*
 * Shows a grid of wallpapers fetched from a URL and opens the detail screen when one is tapped.
 * newInstance stores the URL in the arguments, onCreate reads it and builds the adapter,
 * onCreateView binds the views and attaches the adapter to a grid, and onViewCreated starts the
 * load. WallLoadTask shows the spinner and then passes the response string to parseResponse, which
 * fills the adapter and hides the spinner. onDestroyView cancels a task that is still running.
 */
package com.ralbevo.wallpaper170521.fragment.wallpaper;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androids.AppUtils;
import androids.WallLoadTask;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbevo.wallpaper170521.MyApp;
import com.ralbevo.wallpaper170521.R;
import com.ralbevo.wallpaper170521.activity.DetailActivity;
import com.ralbevo.wallpaper170521.adapter.AnimeHomeAdapter;
import com.ralbevo.wallpaper170521.model.Anime;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewWallFragment extends Fragment implements AnimeHomeAdapter.OnAnimeClickListener {

    View rootView;
    /**
     * Created once in onCreate, so it outlives each view and is attached again to every new
     * RecyclerView.
     */
    AnimeHomeAdapter adapter;

    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.progressLoadData)
    ProgressBar progressLoadData;

    /**
     * Holds the most recent load; it stays null until the first view has been created.
     */
    WallLoadTask loadTask;
    String url;


    private void fetchData(){
        HashMap<String, String> para = new HashMap<String, String>() {{
            put("host", MyApp.getConfigData(getContext()).config_site.wall.host);
        }};
        // The task is kept in a field so onDestroyView can cancel it.
        loadTask = new WallLoadTask(
                para,
                url,
                () -> showLoading(),
                s -> parseResponse(s)
        );
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Stores the URL as the "url" argument, which onCreate reads back. Building the fragment
     * another way leaves getArguments null.
     */
    public static NewWallFragment newInstance(String url) {
        NewWallFragment fragment = new NewWallFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    private void showLoading(){
        progressLoadData.setVisibility(View.VISIBLE);
    }

    /**
     * Expects a JSON object whose "data_hinh" array holds elements with title, link_thumb,
     * description, link_img and id_image. A bare array, a missing data_hinh or a missing key
     * throws JSONException and leaves the grid unchanged. For example, five elements where the
     * fourth lacks link_img add nothing.
     */
    private void parseResponse(String s){
        if(s != null){
            try {
                JSONObject json = new JSONObject(s);
                JSONArray jsonArray = json.getJSONArray("data_hinh");
                List<Anime> ims = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject value = jsonArray.getJSONObject(i);
                    Anime anime = new Anime();
                    anime.setTitle(value.getString("title"));
                    anime.setImg(value.getString("link_thumb"));
                    anime.setDes(value.getString("description"));
                    // link_img is stored as the large image, the URL that
                    // ImageDetailedCardFragment loads and sets as the wallpaper.
                    anime.setImgLarge(value.getString("link_img"));
                    anime.setIdimage(value.getString("id_image"));
                    ims.add(anime);
                }
                // Items are added only after every element has parsed. A view made anew loads
                // again, so the kept adapter's items are replaced.
                adapter.clear();
                adapter.addAll(ims);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached for null responses and parse failures alike, so the spinner does not stay
        // visible.
        progressLoadData.setVisibility(View.GONE);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The load starts after binding, because showLoading and parseResponse touch
        // progressLoadData.
        fetchData();
    }

    // Stops a load that is still running
    @Override
    public void onDestroyView() {
        if(loadTask != null){
            // Passing true also asks the worker thread to be interrupted if it is running.
            loadTask.cancel(true);
        }
        super.onDestroyView();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_dub, container, false);
        ButterKnife.bind(this, rootView);
        // The column count from AppUtils sets how many items each grid row holds.
        int span = AppUtils.getColumnCount(getActivity());
        rcv.setLayoutManager(new GridLayoutManager(getContext(), span));
        rcv.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments().getString("url");
        // Passing this makes the fragment the click listener for every item.
        adapter = new AnimeHomeAdapter(getContext(), AnimeHomeAdapter.VIEW_TYPE_ANIME, this);
    }

    @Override
    public void onAnimeClick(Anime anime) {
        // DetailActivity gets the item as Gson JSON under "anime". ImageDetailedCardFragment then
        // takes its item from that activity.
        Intent intent = new Intent(getContext(), DetailActivity.class);
        intent.putExtra("anime", new Gson().toJson(anime));
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
