/*
 * Shows a text list of anime links scraped from the page at the url argument, fifty at a time.
 * onCreate reads the url and builds the adapter, onCreateView binds the views and attaches that
 * adapter, and onViewCreated starts a DocumentLoadTask and a scroll listener. When the document
 * arrives, selectAnimeLinks keeps every matching link in animeLinks, and buildAnimeList turns one
 * page of them into Anime items. Each time the list settles at its bottom, the next page is
 * appended. Tapping an item opens DetailActivity with the item as JSON, and onDestroy cancels a
 * load still running.
 */
package com.ralbevo.wallpaper170521.fragment.thewatch;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androids.DocumentLoadTask;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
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

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DubFragment extends Fragment implements AnimeHomeAdapter.OnAnimeClickListener {
    @BindView(R.id.progressLoadData)
    ProgressBar progressLoadData;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tvNoData)
    TextView tvNoData;

    View rootView;
    DocumentLoadTask loadTask;
    AnimeHomeAdapter adapter;
    String url;
    /**
     * Last page handed to the adapter. It is 0 until the first load sets it to 1, and each bottom
     * scroll increments it before building, so pages go 1, 2, 3.
     */
    int currentPage = 0;
    /**
     * Holds all scraped links so later pages can be cut from them without reloading. It stays null
     * until the first document arrives, which keeps the scroll listener idle until then.
     */
    Elements animeLinks;
    /**
     * Links per page, so page 2 covers indexes 50 to 99.
     */
    protected int pageSize = 50;

    public static DubFragment newInstance(String url) {
        DubFragment fragment = new DubFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadDocument();
        setupScrollListener();
    }

    private void setupScrollListener() {
        rcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // the next page is appended once the list rests at its bottom and the links are loaded
                if (animeLinks != null && !recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Past the last link buildAnimeList returns an empty list, so further scrolls
                    // add nothing while currentPage keeps climbing.
                    adapter.addAll(buildAnimeList(animeLinks, ++currentPage));
                }
            }
        });
    }

    private void loadDocument() {
        // onLoaded handles a null document by leaving the list as it was and only hiding the
        // progress bar.
        loadTask = new DocumentLoadTask(url, "", new DocumentLoadTask.Callback() {
            @Override
            public void onLoaded(Document doc) {
                if (doc != null) {
                    animeLinks = selectAnimeLinks(doc);
                    currentPage = 1;
                    // a view made anew loads again into the kept adapter
                    adapter.clear();
                    adapter.addAll(buildAnimeList(animeLinks, currentPage));
                }
                progressLoadData.setVisibility(View.GONE);
            }

            @Override
            public void onPreLoad() {
                progressLoadData.setVisibility(View.VISIBLE);
            }
        });
        // Uses the shared thread pool so this load runs alongside other AsyncTasks instead of
        // waiting on the default serial executor.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Builds the items for a 1-based page. With 120 links, page 3 gives start 100 and end 150,
     * which is clamped to 120, so 20 items. Page 4 gives start 150, which skips the loop and
     * returns an empty list.
     */
    protected ArrayList<Anime> buildAnimeList(Elements elements, int page) {
        int start = (page - 1) * pageSize;
        int end = start + pageSize;

        if (start < elements.size() && end > elements.size()) {
            end = elements.size();
        }

        ArrayList<Anime> animeList = new ArrayList<>();
        if (start < elements.size()) {
            for (int i = start; i < end; i++) {
                Element element = elements.get(i);
                String title = element.text();
                String url = element.attr("href");
                try {
                    Anime anime = new Anime();
                    anime.setTitle(title);
                    // Relative hrefs get the configured home url prefixed, and an href that
                    // already contains it is kept as is. Any exception while building one item
                    // drops only that item, and the loop goes on.
                    if (!url.contains(MyApp.getConfigData(getContext()).config_site.theWatch.url_home)) {
                        url = MyApp.getConfigData(getContext()).config_site.theWatch.url_home + url;
                    }
                    anime.setUrl(url);
                    animeList.add(anime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return animeList;
    }

    protected Elements selectAnimeLinks(Document doc) {
        // Tries the direct list layout first and falls back to a nested ul layout only when the
        // first selector matches nothing. The result may still be empty.
        Elements links = doc.select("div#ddmcc_container>div.ddmcc>ul>li>a");
        if (links.size() == 0) {
            links = doc.select("#ddmcc_container>.ddmcc>ul>ul>li>a");
        }
        return links;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dub, container, false);
        ButterKnife.bind(this, rootView);
        rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Reuses the adapter made in onCreate, so its items outlive a rebuilt view.
        rcv.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments().getString("url");
        // Made once per fragment instance before any view exists, so the load callback and scroll
        // listener always find it.
        adapter = new AnimeHomeAdapter(getContext(), AnimeHomeAdapter.VIEW_TYPE_TEXT, this);
    }

    @Override
    public void onAnimeClick(Anime anime) {
        Intent intent = new Intent(getContext(), DetailActivity.class);
        intent.putExtra("url", anime.getUrl());
        // DetailActivity receives the clicked item both as its url and as Gson JSON.
        intent.putExtra("anime", new Gson().toJson(anime));
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        if (loadTask != null) {
            // Stops a load still in flight when the fragment is destroyed.
            loadTask.cancel(true);
        }
        super.onDestroy();
    }
}
