/*
 * A WebView subclass with no behaviour of its own. Each of its three constructors passes the
 * context, the layout attributes and the default style attribute straight to WebView, so layouts
 * can inflate it like any WebView.
 */
package com.ralbevo.wallpaper170521.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView the video screens put in their layouts; VideoEnabledWebChromeClient moves its
 * fullscreen video between the page layout and the video layout.
 */
public class VideoEnabledWebView extends WebView {

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
