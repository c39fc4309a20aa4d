package com.ralbevo.wallpaper170521.fragment.thewatch;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androids.ViewBindUtils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralbevo.wallpaper170521.R;

public class DubFragment_ViewBinding implements Unbinder {
    public DubFragment_ViewBinding(DubFragment target, View source) {
        target.rcv = (RecyclerView) ViewBindUtils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.tvNoData = (TextView) ViewBindUtils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        target.progressLoadData = (ProgressBar) ViewBindUtils.findRequiredViewAsType(source, R.id.progressLoadData, "field 'progressLoadData'", ProgressBar.class);
    }
}
