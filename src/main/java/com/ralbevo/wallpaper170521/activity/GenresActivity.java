/*
 * Lists the titles linked from one genre page. onConnected reads the title and url extras,
 * downloads the page in the background and keeps every matched link in animeLinks. The list then
 * shows the links 50 at a time, moving to the next slice when the user reaches the bottom and
 * scrolling stops. Tapping an item opens DetailActivity with the title's url and the whole Anime
 * as JSON.
 */
package com.ralbevo.wallpaper170521.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androids.DocumentLoadTask;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralbevo.wallpaper170521.MyApp;
import com.ralbevo.wallpaper170521.R;
import com.ralbevo.wallpaper170521.adapter.AnimeHomeAdapter;
import com.ralbevo.wallpaper170521.model.Anime;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GenresActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rcvBase)
    RecyclerView rcvBase;

    @BindView(R.id.layoutProgressBar)
    RelativeLayout layoutProgressBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.frameAds)
    RelativeLayout frameAds;

    AnimeHomeAdapter adapter;
    String url;
    /**
     * All links found on the page. Paging takes slices of this list instead of downloading again.
     * It stays null until a download succeeds, which also keeps the scroll listener from paging
     * early.
     */
    Elements animeLinks;
    String title = "";

    //    loading more
    int page = 0;
    protected int pageSize = 50;

    DocumentLoadTask task;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_genres;
    }

    private void setupRecyclerView() {
        rcvBase.setLayoutManager(new LinearLayoutManager(this));
        // Sends both the url and the full Anime as JSON, so DetailActivity can use either
        // depending on its mode.
        adapter = new AnimeHomeAdapter(this, AnimeHomeAdapter.VIEW_TYPE_TEXT, new AnimeHomeAdapter.OnAnimeClickListener() {
            @Override
            public void onAnimeClick(Anime anime) {
                Intent intent = new Intent(GenresActivity.this, DetailActivity.class);
                intent.putExtra("url", anime.getUrl());
                intent.putExtra("anime", new Gson().toJson(anime));
                startActivity(intent);

            }
        });
        rcvBase.setAdapter(adapter);
    }

    private void setupScrollListener() {
        rcvBase.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // Pages only when the list cannot scroll further down and scrolling has come to
                // rest. Past the end, page keeps rising and parseAnimeList returns empty lists.
                if (animeLinks != null && !recyclerView.canScrollVertically(1)) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        page++;
                        adapter.addAll(parseAnimeList(animeLinks, page));
                    }
                }

            }
        });

    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        tvTitle.setText(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Every menu item is reported as handled; only the home arrow closes the screen.
        if (id == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onStop() {
        // Stops the background download whenever the activity stops.
        if (task != null) {
            task.cancel(true);
        }
        super.onStop();
    }

    protected Elements selectAnimeLinks(Document doc) {
        // A second selector is tried when the first finds no links; whichever runs last decides
        // the list.
        Elements links = doc.select("div#ddmcc_container>div.ddmcc>ul>li>a");
        if (links.size() == 0) {
            links = doc.select("#ddmcc_container>.ddmcc>ul>ul>li>a");
        }
        return links;
    }

    @Override
    protected void onConnected() {

        title = getIntent().getStringExtra("title");
        if (title == null) {
            title = "";
        }

        setupToolbar();
        setupRecyclerView();

        url = getIntent().getStringExtra("url");
        // With a missing or empty url nothing is downloaded, so the list stays empty and paging
        // never starts.
        if (url != null && !url.equals("")) {
            task = new DocumentLoadTask(url, "", new DocumentLoadTask.Callback() {

                @Override
                public void onLoaded(Document document) {
                    if (document != null) {
                        animeLinks = selectAnimeLinks(document);
                        // Restarts paging at the first slice of the newly selected links.
                        page = 1;
                        adapter.addAll(parseAnimeList(animeLinks, page));
                    }
                    layoutProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onPreLoad() {
                    layoutProgressBar.setVisibility(View.VISIBLE);
                }
            });
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        }

        setupScrollListener();

    }

    /**
     * For example, with 120 links: page 1 gives indexes 0 to 49, page 3 gives 100 to 149 clamped
     * to 119, and page 4 starts at 150, which is past the end, so it returns an empty list.
     */
    protected ArrayList<Anime> parseAnimeList(Elements links, int page) {
        int from = (page - 1) * pageSize;
        int to = from + pageSize;
        // Only the last partial page is clamped; a start past the end skips the loop below.
        if (from < links.size() && to > links.size()) {
            to = links.size();
        }
        ArrayList<Anime> list = new ArrayList<>();
        if (from < links.size()) {
            for (int i = from; i < to; i++) {
                Element element = links.get(i);
                try {
                    String title = element.text();
                    String url = element.attr("href");
                    Anime anime = new Anime();
                    anime.setTitle(title);
                    // An href that does not already contain url_home gets url_home prepended, so
                    // the detail screen always receives a full address.
                    if (!url.contains(MyApp.getConfigData(this).config_site.theWatch.url_home)) {
                        url = MyApp.getConfigData(this).config_site.theWatch.url_home+ url;

                    }
                    anime.setUrl(url);
                    list.add(anime);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        return list;
    }
}
