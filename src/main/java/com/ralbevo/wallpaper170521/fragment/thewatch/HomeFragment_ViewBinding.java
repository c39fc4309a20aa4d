package com.ralbevo.wallpaper170521.fragment.thewatch;

import android.view.View;
import android.widget.ProgressBar;

import androids.u10a3;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralbevo.wallpaper170521.R;

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        target.rcvRecentReleases = u10a3.ų(source, R.id.rcvRecentReleases, "field 'rcvRecentReleases'", RecyclerView.class);
        target.rcvSeriesRecently = u10a3.ų(source, R.id.rcvSeriesRecently, "field 'rcvSeriesRecently'", RecyclerView.class);
        target.rcvOngoingPopular = u10a3.ų(source, R.id.rcvOngoingPopular, "field 'rcvOngoingPopular'", RecyclerView.class);
        target.progressLoadData = u10a3.ų(source, R.id.progressLoadData, "field 'progressLoadData'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
