/*
 * Shows a grid of albums fetched from a URL and opens an album screen when one is tapped.
 * newInstance stores the URL in the arguments, onCreate reads it and builds the adapter,
 * onCreateView binds the views and attaches that adapter to a grid, and onViewCreated starts the
 * load. WallLoadTask is given one callback that shows the spinner and one that passes the response
 * string to parseResponse, which fills the adapter and hides the spinner. onDestroyView cancels a
 * task that is still running.
 */
package com.ralbevo.wallpaper170521.fragment.wallpaper;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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
import com.ralbevo.wallpaper170521.activity.WallDetailAlbumActivity;
import com.ralbevo.wallpaper170521.adapter.AnimeHomeAdapter;
import com.ralbevo.wallpaper170521.model.Anime;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlbumWallFragment extends Fragment implements AnimeHomeAdapter.OnAnimeClickListener {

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
        // The wall host from the app config is the only request header.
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
     * Stores the URL as the "url" argument. onCreate reads it back, so the fragment must be built
     * here for getArguments to be non-null.
     */
    public static AlbumWallFragment newInstance(String url) {
        AlbumWallFragment fragment = new AlbumWallFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    private void showLoading(){
        progressLoadData.setVisibility(View.VISIBLE);
    }

    /**
     * Expects a top-level JSON array whose elements each have title, link_thumb, description and
     * id_album. A missing key throws JSONException, which is logged, and the grid stays as it was.
     * For example, three elements where the second lacks description add nothing.
     */
    private void parseResponse(String s){
        // A null response skips parsing. The spinner is still hidden after this block, as it is
        // after a parse failure.
        if(s != null){
            Log.e("AlbumWallFragment", "loadData" + s);
            try {
                JSONArray jsonArray = new JSONArray(s);
                List<Anime> ims = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject value = jsonArray.getJSONObject(i);
                    Anime anime = new Anime();
                    anime.setTitle(value.getString("title"));
                    anime.setImg(value.getString("link_thumb"));
                    anime.setDes(value.getString("description"));
                    anime.setIdalbum(value.getString("id_album"));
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
        progressLoadData.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The load starts here, after binding, because showLoading and parseResponse both touch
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
        // The item is sent as a Gson JSON string under "anime", and the receiving screen must read
        // that same key. Items from this list carry an album id but no large image.
        Intent intent = new Intent(getContext(), WallDetailAlbumActivity.class);
        intent.putExtra("anime", new Gson().toJson(anime));
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
