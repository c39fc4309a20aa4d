/*
 * Tracks one fullscreen session in isFullscreen, customView and customViewCallback.
 * onShowCustomView fills them and swaps the layouts; onHideCustomView reverses the swap, tells
 * WebView through the callback and clears them; onBackPressed routes to onHideCustomView. The flag
 * makes a repeated show or hide do nothing beyond refusing or returning.
 */
package com.ralbevo.wallpaper170521.view;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

/**
 * Shows a page's fullscreen video: the custom view goes into videoLayout while nonVideoLayout is
 * hidden, and the swap is undone when the page (or a back press) leaves fullscreen. The listener
 * hears each change.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    public interface FullscreenListener {
        void onFullscreenToggled(boolean isFullscreen);
    }

    private final View nonVideoLayout;
    private final ViewGroup videoLayout;
    private final View loadingView;
    private final VideoEnabledWebView webView;

    private boolean isFullscreen;
    /**
     * Held from onShowCustomView until onHideCustomView so the same view can be removed from
     * videoLayout.
     */
    private View customView;
    private CustomViewCallback customViewCallback;
    private FullscreenListener fullscreenListener;

    public VideoEnabledWebChromeClient(View nonVideoLayout, ViewGroup videoLayout, View loadingView, VideoEnabledWebView webView) {
        this.nonVideoLayout = nonVideoLayout;
        this.videoLayout = videoLayout;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    public void setFullscreenListener(FullscreenListener fullscreenListener) {
        this.fullscreenListener = fullscreenListener;
    }

    public boolean isFullscreen() {
        return isFullscreen;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (isFullscreen) {
            // Only one custom view at a time: refuse the new one.
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        isFullscreen = true;
        nonVideoLayout.setVisibility(View.INVISIBLE);
        // MATCH_PARENT makes the page's video view fill videoLayout, and nonVideoLayout was hidden
        // just before, so only the video shows.
        videoLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoLayout.setVisibility(View.VISIBLE);
        if (fullscreenListener != null) {
            fullscreenListener.onFullscreenToggled(true);
        }
    }

    @Override
    public void onHideCustomView() {
        // A hide with no show before it, or a second hide, returns here and fires no listener
        // call.
        if (!isFullscreen) {
            return;
        }
        isFullscreen = false;
        videoLayout.setVisibility(View.INVISIBLE);
        videoLayout.removeView(customView);
        nonVideoLayout.setVisibility(View.VISIBLE);
        // The page gets the focus back that the video view had taken.
        webView.requestFocus();
        if (customViewCallback != null) {
            // Tells WebView that the custom view was dismissed; clearing both fields afterwards
            // drops the references to the finished session.
            customViewCallback.onCustomViewHidden();
        }
        customView = null;
        customViewCallback = null;
        if (fullscreenListener != null) {
            fullscreenListener.onFullscreenToggled(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        if (loadingView == null) {
            return super.getVideoLoadingProgressView();
        }
        // loadingView is made visible each time WebView asks for it and is not hidden again in
        // this code.
        loadingView.setVisibility(View.VISIBLE);
        return loadingView;
    }

    /**
     * Leaves fullscreen when in it. Returns true when the back press was used for that.
     */
    public boolean onBackPressed() {
        // During fullscreen, a back press restores the page and returns true, telling the caller
        // the press was used; outside fullscreen it returns false and changes nothing.
        if (isFullscreen) {
            onHideCustomView();
            return true;
        }
        return false;
    }
}
