/*
 * Shows the saved favorites in a grid and opens the detail screen for a tapped item through
 * ActionGate. onCreate builds the adapter, and onCreateView binds the views and attaches it to a
 * grid. Each onResume replaces the adapter's items with the list read from AnimePrefs, so changes
 * saved on other screens appear when the user comes back.
 */
package com.ralbevo.wallpaper170521.fragment.wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androids.AnimePrefs;
import androids.ActionGate;
import androids.AppUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbevo.wallpaper170521.R;
import com.ralbevo.wallpaper170521.activity.DetailActivity;
import com.ralbevo.wallpaper170521.adapter.AnimeHomeAdapter;
import com.ralbevo.wallpaper170521.model.Anime;
import com.google.gson.Gson;

import java.util.List;

public class FavoriteAnimeWallFagment extends Fragment implements AnimeHomeAdapter.OnAnimeClickListener {

    View rootView;
    /**
     * Built once in onCreate with the favorite view type and kept when the view is recreated.
     */
    AnimeHomeAdapter adapter;

    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.progressLoadData)
    ProgressBar progressLoadData;

    /**
     * Sends the item to DetailActivity as a Gson JSON string under "anime".
     */
    private void openDetail(Anime anime){
        Intent intent = new Intent(getContext(), DetailActivity.class);
        intent.putExtra("anime", new Gson().toJson(anime));
        startActivity(intent);
    }

    /**
     * Takes no arguments, because the list comes from the saved favorites each time onResume runs.
     */
    public static FavoriteAnimeWallFagment newInstance() {
        FavoriteAnimeWallFagment fragment = new FavoriteAnimeWallFagment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_dub, container, false);
        ButterKnife.bind(this, rootView);
        int span = AppUtils.getColumnCount(getActivity());
        rcv.setLayoutManager(new GridLayoutManager(getContext(), span));
        rcv.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new AnimeHomeAdapter(getContext(), AnimeHomeAdapter.VIEW_TYPE_FAVORITE, this);
    }

    @Override
    public void onAnimeClick(Anime anime) {
        // The detail screen opens from the callback handed to ActionGate, not directly.
        ActionGate.getInstance().proceed(getActivity(), () -> openDetail(anime));
    }


    // Reloads the saved favorites into the list
    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after the views are bound, so progressLoadData is set by this point.
        progressLoadData.setVisibility(View.VISIBLE);
        List<Anime> animes =  AnimePrefs.getFavorites(getContext());
        Log.e("sfksf", animes.toString());
        // Clearing first stops repeated resumes from stacking copies of the same favorites.
        adapter.clear();
        adapter.addAll(animes);
        progressLoadData.setVisibility(View.GONE);
    }
}
