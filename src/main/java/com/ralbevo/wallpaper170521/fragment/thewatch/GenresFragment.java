/*
 * Lists genres parsed from the page at the url argument and opens GenresActivity for the chosen
 * one. onCreate reads the url and makes the adapter, and onCreateView attaches it to a vertical
 * list. onViewCreated starts a DocumentLoadTask, whose result AnimeParser.parseGenres turns into
 * items. A null document leaves the list as it was and only hides the progress bar, and onDestroy
 * cancels a load still running.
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

import androids.AnimeParser;
import androids.DocumentLoadTask;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbevo.wallpaper170521.R;
import com.ralbevo.wallpaper170521.activity.GenresActivity;
import com.ralbevo.wallpaper170521.adapter.AnimeHomeAdapter;
import com.ralbevo.wallpaper170521.model.Anime;

import org.jsoup.nodes.Document;

public class GenresFragment extends Fragment implements AnimeHomeAdapter.OnAnimeClickListener {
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

    public static GenresFragment newInstance(String url) {
        GenresFragment genresFragment = new GenresFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        genresFragment.setArguments(args);
        return genresFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadGenres();
    }

    private void loadGenres() {
        loadTask = new DocumentLoadTask(url, "", new DocumentLoadTask.Callback() {
            @Override
            public void onLoaded(Document doc) {
                if (doc != null) {
                    // a view made anew loads again into the kept adapter
                    adapter.clear();
                    // All genres are added at once, with no paging as in DubFragment.
                    adapter.addAll(AnimeParser.parseGenres(doc));
                }
                progressLoadData.setVisibility(View.GONE);
            }

            @Override
            public void onPreLoad() {
                progressLoadData.setVisibility(View.VISIBLE);
            }
        });
        // Uses the thread pool so this load runs alongside other AsyncTasks instead of waiting on
        // the serial executor.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dub, container, false);
        ButterKnife.bind(this, rootView);
        rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the Bundle set by newInstance.
        url = getArguments().getString("url");
        adapter = new AnimeHomeAdapter(getContext(), AnimeHomeAdapter.VIEW_TYPE_TEXT, this);
    }

    @Override
    public void onAnimeClick(Anime anime) {
        Intent intent = new Intent(getContext(), GenresActivity.class);
        // GenresActivity receives the genre's title and url as string extras.
        intent.putExtra("title", anime.getTitle());
        intent.putExtra("url", anime.getUrl());
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }
}
