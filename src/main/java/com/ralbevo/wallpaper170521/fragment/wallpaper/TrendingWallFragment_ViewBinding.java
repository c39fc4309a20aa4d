package com.ralbevo.wallpaper170521.fragment.wallpaper;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androids.ViewFinder;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralbevo.wallpaper170521.R;

public class TrendingWallFragment_ViewBinding implements Unbinder {
    public TrendingWallFragment_ViewBinding(TrendingWallFragment target, View source) {
        target.rcv = ViewFinder.findViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.tvNoData = ViewFinder.findViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        target.progressLoadData = ViewFinder.findViewAsType(source, R.id.progressLoadData, "field 'progressLoadData'", ProgressBar.class);
    }
}
