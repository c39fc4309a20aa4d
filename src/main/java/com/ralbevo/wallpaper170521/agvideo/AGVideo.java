/*
 * Video player view built on JzvdStd that uses its own layout and routes the speed, iframe and
 * download controls, plus the back action, to an optional VideoListener. Without a listener, every
 * click and back press falls through to JzvdStd's own handling.
 */
package com.ralbevo.wallpaper170521.agvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.ralbevo.wallpaper170521.R;

/**
 * JzvdStd with extra controls (speed, back to the iframe page, download) whose clicks, and the
 * back button, go to the VideoListener.
 */
public class AGVideo extends JzvdStd {

    public interface VideoListener {
        void onIframeRequest();

        void onBackPress();

        void onComingSoon();

        void onSpeedRequest();
    }

    private VideoListener jzVideoListener;
    private TextView tvSpeed;

    public AGVideo(Context context) {
        super(context);
    }

    public AGVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ag_video;
    }

    @Override
    public void init(Context context) {
        // super.init runs first so the layout from getLayoutId is in place before the controls are
        // looked up; this view then receives their clicks through onClick.
        super.init(context);
        tvSpeed = findViewById(R.id.ag_speed);
        tvSpeed.setOnClickListener(this);
        findViewById(R.id.ag_iframe).setOnClickListener(this);
        findViewById(R.id.ag_download).setOnClickListener(this);
    }

    public void setJzVideoListener(VideoListener jzVideoListener) {
        this.jzVideoListener = jzVideoListener;
    }

    /**
     * Shows the speed now in use on the speed control.
     */
    public void speedChange(float speed) {
        // The speed goes into the ag_video_speed format string as text: speedChange(1.5f) passes
        // "1.5".
        tvSpeed.setText(getContext().getString(R.string.ag_video_speed, String.valueOf(speed)));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The download control calls onComingSoon; none of the listener methods is a download
        // call.
        if (jzVideoListener != null && id == R.id.ag_speed) {
            jzVideoListener.onSpeedRequest();
        } else if (jzVideoListener != null && id == R.id.ag_iframe) {
            jzVideoListener.onIframeRequest();
        } else if (jzVideoListener != null && id == R.id.ag_download) {
            jzVideoListener.onComingSoon();
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void clickBack() {
        // A listener takes over the back action entirely, and JzvdStd's clickBack is then not
        // called.
        if (jzVideoListener != null) {
            jzVideoListener.onBackPress();
        } else {
            super.clickBack();
        }
    }
}
