/*
 * Connects Video1Activity's annotated fields to views from its layout and routes taps on tvPlayer
 * to tvPlayerClick. The constructor looks up each view by ID and fails if one is missing or of the
 * wrong type. unbind later nulls those fields and detaches the click listener, and can run only
 * once per binding.
 */
package com.ralbevo.wallpaper170521.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ralbevo.wallpaper170521.R;
import com.ralbevo.wallpaper170521.view.VideoEnabledWebView;

public class Video1Activity_ViewBinding implements Unbinder {
    private Video1Activity target;

    private View tvPlayerView;

    public Video1Activity_ViewBinding(final Video1Activity target, View source) {
        this.target = target;

        // Find each bound view by its ID and assign it to the matching field
        target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", VideoEnabledWebView.class);
        target.nonVideoLayout = Utils.findRequiredViewAsType(source, R.id.nonVideoLayout, "field 'nonVideoLayout'", RelativeLayout.class);
        target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", RelativeLayout.class);
        // tvPlayer is looked up as a plain View so the same instance can be cast into the field
        // and also receive the click listener.
        View view = Utils.findRequiredView(source, R.id.tvPlayer, "field 'tvPlayer' and method 'tvPlayerClick'");
        target.tvPlayer = Utils.castView(view, R.id.tvPlayer, "field 'tvPlayer'", TextView.class);
        tvPlayerView = view;
        // DebouncingOnClickListener ignores rapid repeated taps, so one burst of taps launches
        // tvPlayerClick only once.
        tvPlayerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvPlayerClick();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", FrameLayout.class);
        target.layoutProgressBar = Utils.findRequiredViewAsType(source, R.id.layoutProgressBar, "field 'layoutProgressBar'", RelativeLayout.class);
        target.youtubeFrame = Utils.findRequiredViewAsType(source, R.id.youtubeFrame, "field 'youtubeFrame'", FrameLayout.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        Video1Activity target =  this.target;
        // A second call to unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
         this.target = null;

        target.webview = null;
        target.nonVideoLayout = null;
        target.videoLayout = null;
        target.tvPlayer = null;
        target.tvTitle = null;
        target.banner_container = null;
        target.layoutProgressBar = null;
        target.youtubeFrame = null;
        target.progress = null;

        // Removing the listener drops the anonymous class's reference to the activity, so the view
        // no longer keeps it alive.
        tvPlayerView.setOnClickListener(null);
        tvPlayerView = null;
    }
}
