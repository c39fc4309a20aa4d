/*
 * Plays an episode's video by loading a page in a WebView and, when that WebView requests a URL
 * containing any configured word group, handing that URL to the AGVideo native player and blanking
 * the page. In anime mode (pref TYPE_APP equal to TYPE_APP_ANIME), the page is first fetched with
 * DocumentLoadTask and parsed by AnimeParser, and the WebView loads the parsed iframe URL.
 * Otherwise the intent URL is loaded directly. The shared field video carries the title and iframe
 * URL between the parse, the external-player link, the iframe fallback and playVideo, while
 * videoStarted lets the hand-off to the native player happen only once per activity. An IronSource
 * banner is destroyed in onPause and loaded again in onResume.
 */
package com.ralbevo.wallpaper170521.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androids.BannerLoader;
import androids.AnimePrefs;
import androids.AppUtils;
import androids.DialogHelper;
import androids.DocumentLoadTask;
import androids.SpeedPopup;
import androids.AnimeParser;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.ralbevo.wallpaper170521.MyApp;
import com.ralbevo.wallpaper170521.R;
import com.ralbevo.wallpaper170521.agvideo.AGVideo;
import com.ralbevo.wallpaper170521.model.MyVideo;
import com.ralbevo.wallpaper170521.model.config.ConfigData;
import com.ralbevo.wallpaper170521.view.VideoEnabledWebChromeClient;
import com.ralbevo.wallpaper170521.view.VideoEnabledWebView;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import org.jsoup.nodes.Document;

public class Video2Activity extends AppCompatActivity {
    @BindView(R.id.tvPlayer)
    TextView tvPlayer;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.layoutProgressBar)
    RelativeLayout layoutProgressBar;
    @BindView(R.id.webView)
    VideoEnabledWebView webview;
    @BindView(R.id.videoLayout)
    RelativeLayout videoLayout;
    @BindView(R.id.nonVideoLayout)
    RelativeLayout nonVideoLayout;
    @BindView(R.id.youtubeFrame)
    FrameLayout youtubeFrame;
    @BindView(R.id.banner_container)
    FrameLayout banner_container;
    @BindView(R.id.btn_use_iframe)
    LinearLayout btn_use_iframe;

    /**
     * Site config read once in onCreate; the WebView client scans its word_get_link_play groups on
     * every resource and request.
     */
    ConfigData configData;
    DocumentLoadTask documentTask;
    /**
     * Page URL taken from the intent extra "url"; outside anime mode it is loaded directly and
     * later copied into video.urlIframe by playVideo.
     */
    String url = "";

    @OnClick
    void tvPlayerClick() {
        // Nothing can be opened until the anime page has been parsed or playVideo has built a
        // MyVideo.
        if (video == null) return;
        if (!video.urlIframe.equals("")) {
            // Relative iframe paths get the configured theWatch home URL prefixed, and a URL that
            // already contains it is kept; e.g. home H with path "e/1" becomes H + "e/1".
            video.urlIframe = video.urlIframe.contains(MyApp.getConfigData(this).config_site.theWatch.url_home) ? video.urlIframe : MyApp.getConfigData(this).config_site.theWatch.url_home + video.urlIframe;
        } else return;

        // Hands the iframe page to whatever external app handles ACTION_VIEW for that URI.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(video.urlIframe));
        startActivity(i);
    }

    /**
     * Null until the anime page is parsed or playVideo runs; holds the title, the iframe URL and,
     * once playing, urlPlay.
     */
    MyVideo video;

    @BindView(R.id.ag_player)
    AGVideo ag_player;
    SpeedPopup speedPopup;
    /**
     * Assigned only in playVideo, so changeSpeed needs playback to have started.
     */
    JZDataSource dataSource;
    /**
     * Tracks the WebView's HTML5 fullscreen state, which onBackPressed consults.
     */
    VideoEnabledWebChromeClient chromeClient;

    @OnClick
    void btn_use_iframeClick() {
        loadIframe(video.urlIframe);
    }

    /**
     * Switches from the native player back to the WebView: all Jzvd players are paused and
     * released, then the iframe is reloaded with a cleared cache. videoStarted stays true, so
     * playVideo will not take over again in this activity.
     */
    private void loadIframe(String iframe) {
        webview.setVisibility(View.VISIBLE);
        ag_player.setVisibility(View.GONE);
        Jzvd.goOnPlayOnPause();
        Jzvd.releaseAllVideos();
        webview.clearCache(true);
        webview.loadUrl(iframe);
    }

    /**
     * Current banner; onResume uses its isDestroyed state to tell whether onPause released it.
     */
    IronSourceBannerLayout bannerLayout;

    @Override
    public void onBackPressed() {
        try {
            // A true result means a Jzvd player consumed the press, so nothing else runs.
            if (Jzvd.backPress()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside WebView fullscreen, back steps through the WebView history before leaving; in
        // fullscreen, or before chromeClient exists, the default handling runs.
        if (chromeClient != null && !chromeClient.isFullscreen()) {
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                super.onBackPressed();
            }
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video2);
        configData = MyApp.getConfigData(this);
        // Increments the persisted count of episode opens each time this screen is created.
        AnimePrefs.saveInt(this, "NUMOFITEMEPISODECLICK", AnimePrefs.getInt(this, "NUMOFITEMEPISODECLICK") + 1);
        // Fields must be bound before initWebView and setupPlayerListener touch the views.
        ButterKnife.bind(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initWebView();
        setupPlayerListener();

        // Replaces the empty default; it is null if the intent lacks the extra.
        url = getIntent().getStringExtra("url");
        // The callback stores the banner so onPause, onResume and onDestroy can manage it.
        BannerLoader.loadBanner(this, banner_container, MyApp.getConfigData(this).configAdmob.banner, new BannerLoader.BannerListener() {
            @Override
            public void onBannerLoaded(IronSourceBannerLayout bannerLayout) {
                Video2Activity.this.bannerLayout = bannerLayout;
            }
        });
        if (AnimePrefs.getString(this, "TYPE_APP").equals("TYPE_APP_ANIME")) {

            documentTask = new DocumentLoadTask(url, "", new DocumentLoadTask.Callback() {
                @Override
                public void onPreLoad() {
                    layoutProgressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoaded(Document document) {
                    // A null document leaves video unset and only hides the progress overlay.
                    if (document != null) {
                        video = AnimeParser.parseVideo(document);
                        if (video.title != null && !video.title.equals("")) {
                            tvTitle.setText(video.title);
                        }
                        // An empty iframe URL leaves nothing to play, so the iframe button is
                        // hidden and a maintenance message is shown.
                        if (!video.urlIframe.equals("")) {
                            video.urlIframe = video.urlIframe.contains(MyApp.getConfigData(Video2Activity.this).config_site.theWatch.url_home) ? video.urlIframe : MyApp.getConfigData(Video2Activity.this).config_site.theWatch.url_home + video.urlIframe;
                            btn_use_iframe.setVisibility(View.VISIBLE);
                            // Loading the iframe lets the WebViewClient detect the stream request
                            // and switch to the native player.
                            webview.loadUrl(video.urlIframe);
                        } else {
                            btn_use_iframe.setVisibility(View.GONE);
                            DialogHelper.showMessageDialog(Video2Activity.this, "This video is in the process of maintenance, sorry for the inconvenience.", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                        }
                    }
                    layoutProgressBar.setVisibility(View.GONE);
                }
            });
            // Runs on the shared thread pool instead of AsyncTask's default serial executor.
            documentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            youtubeFrame.setVisibility(View.GONE);
        } else {
            layoutProgressBar.setVisibility(View.GONE);
            youtubeFrame.setVisibility(View.GONE);
            // Other app types load the intent URL as is; video stays null until playVideo creates
            // it.
            webview.loadUrl(url);
        }

    }

    @Override
    protected void onDestroy() {
        webview.clearCache(true);
        webview.clearHistory();
        webview.destroy();
        if (documentTask != null) {
            documentTask.cancel(true);
        }
        Jzvd.releaseAllVideos();
        // Only a banner that onPause has not already destroyed is released here.
        if (bannerLayout != null && !bannerLayout.isDestroyed()) {
            IronSource.destroyBanner(bannerLayout);
            banner_container.removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner is destroyed on every pause and rebuilt in onResume when bannerLayout reports
        // it destroyed.
        if (bannerLayout != null && !bannerLayout.isDestroyed()) {
            IronSource.destroyBanner(bannerLayout);
            banner_container.removeAllViews();
        }
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Jzvd.goOnPlayOnResume();
        // the banner released in onPause is loaded again
        if (bannerLayout != null && bannerLayout.isDestroyed()) {
            BannerLoader.loadBanner(this, banner_container, MyApp.getConfigData(this).configAdmob.banner, banner -> bannerLayout = banner);
        }
    }

    /**
     * Applies a speed chosen in SpeedPopup to the media engine and stores it as the single entry
     * of the data source's objects array, replacing any earlier value. speedChange then updates
     * the player UI.
     */
    private void changeSpeed(float speed) {
        ag_player.mediaInterface.setSpeed(speed);
        dataSource.objects = new Object[]{speed};
        ag_player.speedChange(speed);
    }

    /**
     * Connects AGVideo's own controls (iframe fallback, back, speed, placeholder features) to this
     * activity.
     */
    private void setupPlayerListener() {
        ag_player.setJzVideoListener(new AGVideo.VideoListener() {
            @Override
            public void onIframeRequest() {
                loadIframe(video.urlIframe);
            }

            @Override
            public void onBackPress() {
                // In player fullscreen the back control only leaves fullscreen; otherwise it
                // closes the screen.
                if (ag_player.screen == Jzvd.SCREEN_FULLSCREEN) {
                    Jzvd.backPress();
                } else {
                    finish();
                }
            }

            @Override
            public void onComingSoon() {
                Toast.makeText(Video2Activity.this, "Comming soon", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSpeedRequest() {
                // The popup and its listener are built on the first request and reused afterwards.
                if (speedPopup == null) {
                    speedPopup = new SpeedPopup(Video2Activity.this);
                    speedPopup.setSpeedListener(new SpeedPopup.SpeedListener() {
                        @Override
                        public void onSpeedSelected(float speed) {
                            changeSpeed(speed);
                        }
                    });
                }
                // Anchored to the window's decor view at its right edge.
                speedPopup.showAtLocation(getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
            }
        });
    }

    /**
     * Runs on the UI thread via webview.post. Several matching requests can post calls, but
     * videoStarted lets only the first URL through. The page is replaced with about:blank and
     * hidden while the native player is shown and started.
     */
    void playVideo(String url) {
        if (!videoStarted) {
            progress.setVisibility(View.GONE);
            webview.loadUrl("about:blank");
            ag_player.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
            if (video == null) {
                // outside anime mode no page was parsed: the loaded page stands for the iframe
                video = new MyVideo();
                video.urlIframe = this.url;
            }
            video.urlPlay = url;

            // The title is null when no page was parsed.
            dataSource = new JZDataSource(url, video.title);
            ag_player.setUp(dataSource, Jzvd.SCREEN_NORMAL);
            ag_player.startVideo();
            videoStarted = true;
        }
    }

    /**
     * Set only by playVideo and never cleared in this class.
     */
    boolean videoStarted = false;

    void initWebView() {
        // WebView.pageDown(true) scrolls to the bottom of the page; it is repeated when loading
        // reaches 100.
        webview.pageDown(true);
        webview.clearCache(true);

        final View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);
        // The chrome client receives both layouts and a loading view for page fullscreen video;
        // this override only drives the spinner and scrolling.
        chromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, webview) {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The spinner is hidden once progress passes 90, before the load fully completes.
                if (progress > 90) {
                    Video2Activity.this.progress.setVisibility(View.GONE);
                }
                if (progress == 100) {
                    Video2Activity.this.webview.pageDown(true);
                }
            }
        };
        chromeClient.setFullscreenListener(new VideoEnabledWebChromeClient.FullscreenListener() {
            @Override
            public void onFullscreenToggled(boolean fullscreen) {
                // Entering page fullscreen sets the fullscreen and keep-screen-on flags, forces
                // landscape and dims the system bars. Leaving clears both flags, returns to
                // portrait and restores the bars.
                if (fullscreen) {
                    WindowManager.LayoutParams attrs = getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getWindow().setAttributes(attrs);


                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    }
                } else {

                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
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
        webview.setWebChromeClient(chromeClient);
        // Turns on scripting, DOM storage, app cache and databases under the app's files
        // directory, while every file-URL access setting stays off.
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
        // Any requested URL matching the configured words is handed to the native player
        webview.setWebViewClient(new WebViewClient() {

            // Each configured word group is tested against the resource URL, and each matching
            // group posts its own playVideo call.
            @Override
            public void onLoadResource(final WebView view, final String url) {
                super.onLoadResource(view, url);
                for (String[] words : configData.config_site.theWatch.word_get_link_play.values()) {
                    if (AppUtils.containsAny(url, words)) {
                        webview.post(new Runnable() {
                            @Override
                            public void run() {
                                playVideo(url);
                            }
                        });
                    }
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, final WebResourceRequest request) {
                for (String[] words : configData.config_site.theWatch.word_get_link_play.values()) {

                    if (AppUtils.containsAny(request.getUrl().toString(), words)) {
                        webview.post(new Runnable() {
                            @Override
                            public void run() {

                                playVideo(request.getUrl().toString());
                            }
                        });
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }
        });
    }
}
