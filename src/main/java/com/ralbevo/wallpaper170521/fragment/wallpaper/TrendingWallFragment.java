/*
 * Shows a grid of wallpapers fetched as JSON from the url given to newInstance. onCreate reads the
 * url and builds the adapter. onCreateView inflates the layout and binds the views, then
 * onViewCreated starts a WallLoadTask; the load must follow binding because its callbacks touch
 * the bound progress bar and the adapter. onDataLoaded turns each JSON object into an Anime,
 * tapping an item opens DetailActivity, and onDestroyView cancels the task.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrendingWallFragment extends Fragment implements AnimeHomeAdapter.OnAnimeClickListener {
    String url;
    View rootView;

    AnimeHomeAdapter adapter;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.progressLoadData)
    ProgressBar progressLoadData;
    WallLoadTask loadTask;

    // Fetches the wallpaper list from url, sending the configured wall host along
    private void loadWallpapers() {
        // showLoading is passed as the first callback and onDataLoaded as the second, which
        // receives the response string.
        loadTask = new WallLoadTask(new HashMap<String, String>() {{
            put("host", MyApp.getConfigData(getContext()).config_site.wall.host);
        }}
                , url
                , () -> showLoading()
                , s -> onDataLoaded(s));
        // The thread pool executor lets this task run beside other AsyncTasks instead of queuing
        // on the default serial executor.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public static TrendingWallFragment newInstance(String url) {

        TrendingWallFragment trendingWallFragment = new TrendingWallFragment();
        // The url is stored under the key "url", which onCreate reads back.
        Bundle args = new Bundle();
        args.putString("url", url);
        trendingWallFragment.setArguments(args);
        return trendingWallFragment;
    }

    private void showLoading() {
        progressLoadData.setVisibility(View.VISIBLE);
    }

    private void onDataLoaded(String json) {
        if (json != null) {
            try {
                // This throws if the text is not a JSON array, and getString throws for any
                // missing key. In either case the catch leaves the adapter's old items in place,
                // because clearing happens only after every object has parsed. Example: an array
                // of two objects gives two Anime items.
                JSONArray jsonArray = new JSONArray(json);
                ArrayList<Anime> arrayList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    Anime anime = new Anime();
                    anime.setTitle(object.getString("title"));
                    anime.setImg(object.getString("link_thumb"));
                    anime.setDes(object.getString("description"));
                    anime.setImgLarge(object.getString("link_img"));
                    anime.setIdimage(object.getString("id_image"));
                    arrayList.add(anime);
                }
                // a view made anew loads again into the kept adapter
                adapter.clear();
                adapter.addAll(arrayList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // This is reached for null, malformed and valid data alike, hiding the bar shown by
        // showLoading.
        progressLoadData.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts here rather than in onCreate because the progress bar it shows is bound
        // only in onCreateView.
        loadWallpapers();
    }

    @Override
    public void onDestroyView() {
        // loadTask is null when loadWallpapers never ran; true allows interrupting a fetch already
        // in progress.
        if (loadTask != null) loadTask.cancel(true);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dub, container, false);
        ButterKnife.bind(this, rootView);
        int gridSize = AppUtils.getColumnCount(getActivity());
        rcv.setLayoutManager(new GridLayoutManager(getContext(), gridSize));
        // adapter is built in onCreate; if that has not run, a null adapter is set.
        rcv.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This needs the arguments set by newInstance, since getArguments returns null when none
        // were set.
        url = getArguments().getString("url");
        // The adapter is built once per fragment and handed to each new grid in onCreateView; this
        // fragment receives its item taps.
        adapter = new AnimeHomeAdapter(getContext(), AnimeHomeAdapter.VIEW_TYPE_ANIME, this);
    }

    @Override
    public void onAnimeClick(Anime anime) {
        Intent intent = new Intent(getContext(), DetailActivity.class);
        // The Anime travels as a Gson JSON string under the extra "anime", so the receiver has to
        // parse it back.
        intent.putExtra("anime", new Gson().toJson(anime));
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
