/*
 * Plays one video inside a fullscreen-capable WebView, with an ad banner underneath. onCreate
 * reads the "url" extra and branches on the stored TYPE_APP preference. When it equals
 * TYPE_APP_ANIME, a background DocumentLoadTask fetches the page, AnimeParser extracts a MyVideo,
 * and its iframe URL is loaded into the WebView. Otherwise the extra is loaded directly. The
 * banner is destroyed on pause and reloaded on resume, while onDestroy releases the WebView, the
 * task and the banner.
 */
package com.ralbevo.wallpaper170521.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androids.BannerLoader;
import androids.AnimePrefs;
import androids.DialogHelper;
import androids.DocumentLoadTask;
import androids.AnimeParser;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbevo.wallpaper170521.MyApp;
import com.ralbevo.wallpaper170521.R;
import com.ralbevo.wallpaper170521.model.MyVideo;
import com.ralbevo.wallpaper170521.view.VideoEnabledWebChromeClient;
import com.ralbevo.wallpaper170521.view.VideoEnabledWebView;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import org.jsoup.nodes.Document;

public class Video1Activity extends AppCompatActivity {


    /**
     * Assigned in setupWebView; it also decides whether a back press leaves fullscreen video.
     */
    VideoEnabledWebChromeClient webChromeClient;
    @BindView(R.id.webView)
    VideoEnabledWebView webview;
    @BindView(R.id.nonVideoLayout)
    RelativeLayout nonVideoLayout;
    @BindView(R.id.videoLayout)
    RelativeLayout videoLayout;
    @BindView(R.id.tvPlayer)
    TextView tvPlayer;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Null until the anime page has been parsed, so tvPlayerClick does nothing before then.
     */
    MyVideo currentVideo;

    @BindView(R.id.banner_container)
    FrameLayout banner_container;
    IronSourceBannerLayout ironSourceBanner;

    @BindView(R.id.layoutProgressBar)
    RelativeLayout layoutProgressBar;

    DocumentLoadTask videoTask;

    @BindView(R.id.youtubeFrame)
    FrameLayout youtubeFrame;

    @BindView(R.id.progress)
    ProgressBar progress;

    @Override
    public void onBackPressed() {
        // The chrome client consumes back presses while a video is fullscreen
        if (webChromeClient != null && !webChromeClient.onBackPressed()) {
            // Outside fullscreen, back first walks the WebView's history and only then closes the
            // activity.
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                super.onBackPressed();
            }
        }

    }

    String videoUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video1);
        MyApp.getConfigData(this);
        // Increments a stored counter on every open; an unset key is read through getInt and then
        // written back plus one.
        AnimePrefs.saveInt(this, "NUMOFITEMEPISODECLICK", AnimePrefs.getInt(this, "NUMOFITEMEPISODECLICK") + 1);
        // Binding must follow setContentView so the views exist, and must precede setupWebView,
        // which uses webview and the layouts.
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setupWebView();
        videoUrl = getIntent().getStringExtra("url");
        // The listener keeps the banner so onPause, onResume and onDestroy can manage it; until it
        // reports, ironSourceBanner stays null.
        BannerLoader.loadBanner(this, banner_container, MyApp.getConfigData(this).configAdmob.banner, new BannerLoader.BannerListener() {
            @Override
            public void onBannerLoaded(IronSourceBannerLayout mIronSourceBanner) {
                ironSourceBanner = mIronSourceBanner;
            }
        });
        if (AnimePrefs.getString(this, "TYPE_APP").equals("TYPE_APP_ANIME")) {
            videoTask = new DocumentLoadTask(videoUrl, "", new DocumentLoadTask.Callback() {
                @Override
                public void onLoaded(Document doc) {
                    if (doc != null) {
                        currentVideo = AnimeParser.parseVideo(doc);
                        // An empty or missing parsed title leaves whatever tvTitle already shows.
                        if (currentVideo.title != null)
                            if (!currentVideo.title.equals(""))
                                tvTitle.setText(currentVideo.title);


                        if (!currentVideo.urlIframe.equals("")) {
                            // A relative iframe value is made absolute by prefixing the configured
                            // home URL; a value already containing it is kept. For example, "abc"
                            // becomes the home URL followed by "abc".
                            currentVideo.urlIframe = currentVideo.urlIframe.contains(MyApp.getConfigData(Video1Activity.this).config_site.theWatch.url_home) ? currentVideo.urlIframe : MyApp.getConfigData(Video1Activity.this).config_site.theWatch.url_home + currentVideo.urlIframe;
                            webview.loadUrl(currentVideo.urlIframe);
                        } else {

                            DialogHelper.showMessageDialog(Video1Activity.this, "This video is in the process of maintenance, sorry for the inconvenience.", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                    // Runs for every result, including a null document, so the spinner is always
                    // removed when loading ends.
                    layoutProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onPreLoad() {
                    layoutProgressBar.setVisibility(View.VISIBLE);
                }
            });
            // The thread-pool executor lets this load run alongside other AsyncTasks instead of
            // queuing behind them on the default serial executor.
            videoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            youtubeFrame.setVisibility(View.GONE);
        } else {
            // No parsing is needed in this branch, so the spinner is hidden at once and the intent
            // URL goes straight to the WebView.
            layoutProgressBar.setVisibility(View.GONE);
            youtubeFrame.setVisibility(View.GONE);
            webview.loadUrl(videoUrl);
        }


    }

    @Override
    protected void onDestroy() {
        // The WebView is cleared and destroyed before super.onDestroy; the pending page load is
        // then cancelled.
        webview.clearCache(true);
        webview.clearHistory();
        webview.destroy();
        if (videoTask != null)
            videoTask.cancel(true);
        if (ironSourceBanner != null) {
            // The isDestroyed check keeps a banner already released in onPause from being
            // destroyed twice.
            if (!ironSourceBanner.isDestroyed()) {
                IronSource.destroyBanner(ironSourceBanner);
                banner_container.removeAllViews();
            }
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner is torn down on every pause, and onResume loads a new one.
        if (ironSourceBanner != null) {
            if (!ironSourceBanner.isDestroyed()) {
                IronSource.destroyBanner(ironSourceBanner);
                banner_container.removeAllViews();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the banner released in onPause is loaded again
        if (ironSourceBanner != null && ironSourceBanner.isDestroyed()) {
            BannerLoader.loadBanner(this, banner_container, MyApp.getConfigData(this).configAdmob.banner, banner -> ironSourceBanner = banner);
        }
    }

    @OnClick(R.id.tvPlayer)
    void tvPlayerClick() {
        if (currentVideo != null) {
            if (!currentVideo.urlIframe.equals("")) {

                // Applies the same home-URL prefixing as onLoaded; because of the contains check,
                // repeating it leaves an absolute URL unchanged.
                currentVideo.urlIframe = currentVideo.urlIframe.contains(MyApp.getConfigData(Video1Activity.this).config_site.theWatch.url_home) ? currentVideo.urlIframe : MyApp.getConfigData(Video1Activity.this).config_site.theWatch.url_home + currentVideo.urlIframe;
                // ACTION_VIEW hands the iframe URL to another app, such as a browser, instead of
                // this WebView.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(currentVideo.urlIframe));
                startActivity(intent);

            }
        }
    }

    void setupWebView() {
        // With true, pageDown scrolls to the bottom of the page; it runs again once loading
        // reaches 100.
        webview.pageDown(true);
        webview.clearCache(true);
        View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);
        // Initialize the VideoEnabledWebChromeClient and set event handlers

        webChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, webview)
        {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The progress bar is hidden once loading passes 90 percent rather than waiting
                // for 100.
                if (progress > 90)
                    Video1Activity.this.progress.setVisibility(View.GONE);
                if (progress == 100) {
                    Video1Activity.this.webview.pageDown(true);
                }
            }
        };
        webChromeClient.setFullscreenListener(new VideoEnabledWebChromeClient.FullscreenListener() {
            @SuppressLint("NewApi")
            @Override
            public void onFullscreenToggled(boolean isFullscreen) {
                // Entering fullscreen forces landscape, keeps the screen on and dims the system
                // bars; leaving reverses each step and returns to portrait.
                if (isFullscreen) {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    Video1Activity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    }
                } else {
                    Video1Activity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }
            }
        });
        webview.setWebChromeClient(webChromeClient);

        // JavaScript and DOM storage are enabled for the embedded player, while every file-access
        // setting is off.
        webview.getSettings().setJavaScriptEnabled(true);

        webview.getSettings().setAllowContentAccess(true);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setAppCachePath(getApplicationContext().getFilesDir().getAbsolutePath() + "/cache");
        webview.getSettings().setDatabaseEnabled(true);
        webview.getSettings().setDatabasePath(getApplicationContext().getFilesDir().getAbsolutePath() + "/databases");
        webview.getSettings().setAllowFileAccess(false);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setSupportMultipleWindows(true);
        webview.getSettings().setAllowFileAccessFromFileURLs(false);
        webview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webview.getSettings().setLoadsImagesAutomatically(true);
        webview.requestFocus(View.FOCUS_DOWN);
        // Setting any WebViewClient makes links open inside this WebView rather than in an
        // external browser; both overrides only call their default implementations.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);

            }


        });


    }
}
