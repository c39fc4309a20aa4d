/*
 * Shows the player items saved in AnimePrefs in a grid and opens a video screen for a tapped item.
 * onCreateView binds the list and the fab, and onViewCreated builds a new adapter, attaches it and
 * fills it. A fab click asks RefreshHelper to refresh, and the list is reloaded through
 * RefreshCallback.
 */
package com.ralbevo.wallpaper170521.fragment.wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androids.AnimePrefs;
import androids.RefreshHelper;
import androids.AppUtils;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbevo.wallpaper170521.R;
import com.ralbevo.wallpaper170521.activity.Video1Activity;
import com.ralbevo.wallpaper170521.adapter.AnimeHomeAdapter;
import com.ralbevo.wallpaper170521.model.Anime;

public class PlayerFragment extends Fragment {


    View rootView;
    /**
     * Built again in each onViewCreated, so every view gets its own adapter. fabClick depends on
     * it already being set.
     */
    AnimeHomeAdapter adapter;

    @BindView(R.id.rcv)
    RecyclerView rcv;


    private void openVideo(Anime anime){
        Intent intent = new Intent(getContext(), Video1Activity.class);
        // Passes only the item's url, under the "url" extra.
        intent.putExtra("url", anime.getUrl());
        startActivity(intent);
    }

    @OnClick(R.id.fab)
    void fabClick() {
        // The list reloads only when RefreshHelper calls onDataRefresh. Clearing before addAll
        // stops the items from doubling.
        RefreshHelper.refresh(getActivity(), new RefreshCallback() {
            @Override
            public void onDataRefresh() {
                adapter.clear();
                adapter.addAll(AnimePrefs.getPlayerAnimes(getContext()));
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new AnimeHomeAdapter(getContext(), AnimeHomeAdapter.VIEW_TYPE_ANIME, anime -> openVideo(anime));
        int span = AppUtils.getColumnCount(getActivity());
        rcv.setLayoutManager(new GridLayoutManager(getContext(), span));
        rcv.setAdapter(adapter);
        adapter.clear();
        adapter.addAll(AnimePrefs.getPlayerAnimes(getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_player, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Lets RefreshHelper tell this fragment to reload its list.
     */
    public interface RefreshCallback {
        public void onDataRefresh();
    }
}
