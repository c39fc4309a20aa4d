/*
 * Binds Video2Activity's view fields to views in the given root by id. It also connects clicks on
 * tvPlayer and btn_use_iframe to tvPlayerClick and btn_use_iframeClick through ButterKnife's
 * DebouncingOnClickListener, which filters rapid repeat taps. unbind nulls every bound field and
 * detaches both listeners. The two click views are kept as fields so unbind can reach them.
 */
package com.ralbevo.wallpaper170521.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ralbevo.wallpaper170521.R;
import com.ralbevo.wallpaper170521.agvideo.AGVideo;
import com.ralbevo.wallpaper170521.view.VideoEnabledWebView;

public class Video2Activity_ViewBinding implements Unbinder {
    private Video2Activity target;

    private View tvPlayerView;

    private View btnUseIframeView;

    public Video2Activity_ViewBinding(final Video2Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so the layout must contain every id used here.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", VideoEnabledWebView.class);
        target.nonVideoLayout = Utils.findRequiredViewAsType(source, R.id.nonVideoLayout, "field 'nonVideoLayout'", RelativeLayout.class);
        target.videoLayout = Utils.findRequiredViewAsType(source, R.id.videoLayout, "field 'videoLayout'", RelativeLayout.class);
        // Click views are first looked up untyped so the same view can be cast into its field and
        // given the listener.
        view = Utils.findRequiredView(source, R.id.tvPlayer, "field 'tvPlayer' and method 'tvPlayerClick'");
        target.tvPlayer = Utils.castView(view, R.id.tvPlayer, "field 'tvPlayer'", TextView.class);
        tvPlayerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tvPlayerClick();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", FrameLayout.class);
        target.layoutProgressBar = Utils.findRequiredViewAsType(source, R.id.layoutProgressBar, "field 'layoutProgressBar'", RelativeLayout.class);
        target.youtubeFrame = Utils.findRequiredViewAsType(source, R.id.youtubeFrame, "field 'youtubeFrame'", FrameLayout.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.ag_player = Utils.findRequiredViewAsType(source, R.id.ag_player, "field 'ag_player'", AGVideo.class);
        view = Utils.findRequiredView(source, R.id.btn_use_iframe, "field 'btn_use_iframe' and method 'btn_use_iframeClick'");
        target.btn_use_iframe = Utils.castView(view, R.id.btn_use_iframe, "field 'btn_use_iframe'", LinearLayout.class);
        btnUseIframeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_use_iframeClick();
            }
        });
    }

    @Override
    public void unbind() {
        Video2Activity target = this.target;
        // A second unbind throws because the first one cleared target.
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
        target.ag_player = null;
        target.btn_use_iframe = null;

        // Listeners are removed so the views no longer hold a reference back to the activity.
        tvPlayerView.setOnClickListener(null);
        tvPlayerView = null;
        btnUseIframeView.setOnClickListener(null);
        btnUseIframeView = null;
    }
}
