/*
 * Shows the wallpapers of one album in a grid. The onConnected override reads a title and a
 * Gson-serialized Anime from the intent and sets up the toolbar and grid. When the Anime has an
 * album id, it builds the album endpoint URL and starts a WallLoadTask wired to showProgress and
 * parseAlbums. parseAlbums turns the JSON data array into Anime items for AnimeHomeAdapter, and
 * tapping an item opens DetailActivity with that item serialized back to JSON.
 */
package com.ralbevo.wallpaper170521.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androids.WallLoadTask;
import androids.AppUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralbevo.wallpaper170521.R;
import com.ralbevo.wallpaper170521.adapter.AnimeHomeAdapter;
import com.ralbevo.wallpaper170521.model.Anime;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WallDetailAlbumActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcvBase)
    RecyclerView rcvBase;
    @BindView(R.id.layoutProgressBar)
    RelativeLayout layoutProgressBar;
    @BindView(R.id.frameAds)
    RelativeLayout frameAds;

    Anime anime;
    String title = "";

    private void showProgress() {
        layoutProgressBar.setVisibility(View.VISIBLE);
    }

    private void setupRecyclerView() {
        // The column count comes from AppUtils, presumably to suit the screen width.
        int columnCount = AppUtils.getColumnCount(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, columnCount);
        rcvBase.setLayoutManager(layoutManager);
        adapter = new AnimeHomeAdapter(this, AnimeHomeAdapter.VIEW_TYPE_ANIME, new AnimeHomeAdapter.OnAnimeClickListener() {
            @Override
            public void onAnimeClick(Anime item) {
                Intent i = new Intent(WallDetailAlbumActivity.this, DetailActivity.class);
                i.putExtra("anime", new Gson().toJson(item));
                startActivity(i);
            }
        });
        rcvBase.setAdapter(adapter);
    }

    AnimeHomeAdapter adapter;
    WallLoadTask albumTask;

    /**
     * Expects an object with a data array whose entries carry title, link_thumb, description,
     * link_img and id_image. Any missing key throws, which discards the whole response, so nothing
     * is added. A null result also adds nothing; in every case the spinner is hidden.
     */
    private void parseAlbums(String result) {
        if (result != null) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(result);

                JSONArray data = jsonObject.getJSONArray("data");

                ArrayList<Anime> list = new ArrayList<>();
                for (int i = 0; i < data.length(); i++) {
                    jsonObject = data.getJSONObject(i);
                    Anime item = new Anime();
                    item.setTitle(jsonObject.getString("title"));
                    item.setImg(jsonObject.getString("link_thumb"));
                    item.setDes(jsonObject.getString("description"));
                    item.setImgLarge(jsonObject.getString("link_img"));
                    item.setIdimage(jsonObject.getString("id_image"));
                    list.add(item);
                }
                // Appends to the adapter rather than replacing its items.
                adapter.addAll(list);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        layoutProgressBar.setVisibility(View.GONE);
    }

    String albumUrl = "";

    private void loadAlbum() {
        // The header map and URL go to WallLoadTask; the two lambdas connect it to showProgress
        // and parseAlbums.
        albumTask = new WallLoadTask(new HashMap<String, String>() {{
            put("host", "packageanimeapi.example");
        }}, albumUrl, () -> showProgress(), s -> parseAlbums(s));
        albumTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        tvTitle.setText(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled, but only home closes the screen.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onConnected() {
        title = getIntent().getStringExtra("title");
        // A missing title extra becomes an empty string so setText gets a value.
        if (title == null) {
            title = "";
        }
        setupToolbar();
        setupRecyclerView();
        // Gson returns null for a missing extra, in which case no album is loaded.
        anime = new Gson().fromJson(getIntent().getStringExtra("anime"), Anime.class);
        Log.e("lsajfslkf", String.valueOf(getIntent().getStringExtra("anime")));
        if (anime != null && anime.getIdalbum() != null) {
            // The album's own title replaces the title from the intent.
            tvTitle.setText(anime.getTitle());
            // Requests only page 0; nothing in this class fetches later pages.
            albumUrl = "https://packageanimeapi.example/apianime/com.anime.wallpaper.hd.animewallpapergirl.animewallpaperboy/123/album/" + anime.getIdalbum() + "?page=0&is_first=0";
            Log.e("lsajfslkf", albumUrl);
            loadAlbum();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wall_detail_album;
    }
}
