/*
 * Shows the detail screen for one title, with content chosen by the TYPE_APP preference. In anime
 * mode an info tab and an episode tab are shown. Once both fragments report ready, loadAnimeData
 * reads the url extra, checks the favorite state over Volley and downloads the page in the
 * background, and the parsed Anime is then pushed into both fragments. In any other mode a single
 * image tab is shown, the Anime comes from a JSON extra, and the app bar and tabs are hidden. The
 * favorite icon, episode saving and the banner ad all depend on the request queue and fields that
 * onConnected sets up.
 */
package com.ralbevo.wallpaper170521.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androids.AnimeParser;
import androids.AnimePrefs;
import androids.BannerLoader;
import androidx.core.content.ContextCompat;
import androids.DocumentLoadTask;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.ralbevo.wallpaper170521.MyApp;
import com.ralbevo.wallpaper170521.R;
import com.ralbevo.wallpaper170521.adapter.TabFragmentPagerAdapter;
import com.ralbevo.wallpaper170521.fragment.thewatch.EpisodeFragment;
import com.ralbevo.wallpaper170521.fragment.thewatch.InfoFragment;
import com.ralbevo.wallpaper170521.fragment.thewatch.RecentAnimeFavoriteFragment;
import com.ralbevo.wallpaper170521.fragment.wallpaper.ImageDetailedCardFragment;
import com.ralbevo.wallpaper170521.model.Anime;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.sdsmdg.tastytoast.TastyToast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.nodes.Document;

public class DetailActivity extends BaseActivity implements InfoFragment.InfoCallback, EpisodeFragment.EpisodeListener {

    /**
     * Tag used for this activity's log output.
     */
    private static String TAG = DetailActivity.class.getSimpleName();
    /**
     * Page address taken from the intent's url extra in loadAnimeData; loadAnime and the parsed
     * Anime both read their address from this field.
     */
    public String url;
    @BindView(R.id.layoutProgressBar)
    RelativeLayout layoutProgressBar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.imgFavorite)
    ImageView imgFavorite;
    @BindView(R.id.loading_favorite)
    ProgressBar loading_favorite;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    @BindView(R.id.banner_container)
    FrameLayout banner_container;
    /**
     * Readiness flags for the two anime-mode fragments. Whichever callback arrives second finds
     * the other flag true and starts loadAnimeData. onConnected resets both.
     */
    boolean infoLoaded = false;
    boolean episodeLoaded = false;

    /**
     * Kept so onDestroy can cancel a page load that is still running.
     */
    DocumentLoadTask task;
    /**
     * Created in onConnected. Every favorite and episode request goes through it, so those calls
     * must come after onConnected.
     */
    RequestQueue requestQueue;
    /**
     * Set by the banner callback in onResume and destroyed in onPause.
     */
    IronSourceBannerLayout bannerLayout;

    InfoFragment infoFragment;
    EpisodeFragment episodeFragment;
    ImageDetailedCardFragment imageFragment;
    /**
     * Title on screen, replaced in loadAnimeData and, in anime mode, replaced again by the parsed
     * page in loadAnime. openVideoPlayer uses its url as the parent of a saved episode.
     */
    Anime anime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Bound to the favorite icon by the view binding. With no saved USERNAME it shows a login
     * warning instead. A blank anime url is ignored, because the sync request is keyed on it.
     */
    @OnClick
    void imgFavoriteClick() {
        if (AnimePrefs.getString(this, "USERNAME").equals("")) {
            TastyToast.makeText(this, "Please Login to get  this feature enabled!!", Toast.LENGTH_LONG, TastyToast.WARNING);
        } else if (!anime.getUrl().equals("")) {
            syncFavorite(AnimePrefs.getString(this, "USERNAME"), anime.getUrl(), anime.getImg(), anime.getTitle());
        }
    }

    /**
     * Asks the backend whether this title is already a favorite, with both values URL-encoded as
     * UTF-8. The reply only changes the heart icon.
     */
    private void checkFavorite(String username, String animeUrl) {
        try {
            String api = "http://backend.example/v1/athewatch/checkfavoriteexits.json?username=" + URLEncoder.encode(username, "UTF-8") + "&animeUrl=" + URLEncoder.encode(animeUrl, "UTF-8");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, api, null, response -> onCheckFavoriteResponse(response), error -> onCheckFavoriteError(error));

            requestQueue.add(jsonObjectRequest);

        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java runtime must support, so this branch is not expected
            // to run; if it did, no request would be sent.
            e.printStackTrace();
        }
    }

    /**
     * Status 1 shows the filled heart and any other status shows the outline. A reply without a
     * status key is logged and leaves the icon unchanged.
     */
    private void onCheckFavoriteResponse(JSONObject response) {
        try {
            if (response.getInt("status") == 1) {
                imgFavorite.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_favorite_white_24dp));
            } else {
                imgFavorite.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_favorite_border_white_24dp));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the failure and tells the user; the icon keeps its current drawable.
     */
    private void onCheckFavoriteError(VolleyError error) {
        error.printStackTrace();
        TastyToast.makeText(this, "sorry, my server is maintenance ", Toast.LENGTH_LONG, TastyToast.ERROR);
    }

    /**
     * Toggles the favorite on the backend. The icon is swapped for a spinner until the response or
     * error handler swaps them back.
     */
    private void syncFavorite(String username, String animeUrl, String animeImg, String animeTitle) {
        try {
            loading_favorite.setVisibility(View.VISIBLE);
            imgFavorite.setVisibility(View.GONE);
            String api = "http://backend.example/v1/athewatch/syncfavorite.json?username=" + URLEncoder.encode(username, "UTF-8") + "&animeUrl=" + URLEncoder.encode(animeUrl, "UTF-8") + "&animeImg=" + URLEncoder.encode(animeImg, "UTF-8") + "&animeTitle=" + URLEncoder.encode(animeTitle, "UTF-8");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, api, null, response -> onSyncFavoriteResponse(response), error -> onSyncFavoriteError(error));

            requestQueue.add(jsonObjectRequest);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**
     * The spinner is hidden before parsing, so it comes down even if the status key is missing.
     * Status 1 means the title was added (filled heart), 2 means it was removed (outline), and
     * anything else shows an error toast.
     */
    private void onSyncFavoriteResponse(JSONObject response) {
        loading_favorite.setVisibility(View.GONE);
        imgFavorite.setVisibility(View.VISIBLE);
        try {
            if (response.getInt("status") == 1) {
                TastyToast.makeText(this, "Save Favorite Success.", Toast.LENGTH_LONG, TastyToast.SUCCESS);
                imgFavorite.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_favorite_white_24dp));
            } else if (response.getInt("status") == 2) {
                TastyToast.makeText(this, "Remove Favorite Success.", Toast.LENGTH_LONG, TastyToast.SUCCESS);
                imgFavorite.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_favorite_border_white_24dp));
            } else {
                TastyToast.makeText(this, "sorry, my server is maintenance ", Toast.LENGTH_LONG, TastyToast.ERROR);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the icon in place of the spinner, the same way the success path does.
     */
    private void onSyncFavoriteError(VolleyError error) {
        error.printStackTrace();
        TastyToast.makeText(this, "sorry, my server is maintenance ", Toast.LENGTH_LONG, TastyToast.ERROR);
        loading_favorite.setVisibility(View.GONE);
        imgFavorite.setVisibility(View.VISIBLE);
    }

    /**
     * Records a watched episode for the logged-in user. The response is ignored and errors are
     * only logged. Without a USERNAME nothing is sent.
     */
    private void saveEpisode(String animeUrl, String episodeUrl) {
        if (!AnimePrefs.getString(this, "USERNAME").equals("")) {
            try {
                String api = "http://backend.example/v1/athewatch/saveepisode.json?username=" + URLEncoder.encode(AnimePrefs.getString(this, "USERNAME"), "UTF-8") + "&animeUrl=" + URLEncoder.encode(animeUrl, "UTF-8") + "&episodeUrl=" + URLEncoder.encode(episodeUrl, "UTF-8");
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, api, null, response -> {
                }, error -> {
                    error.printStackTrace();
                });

                requestQueue.add(jsonObjectRequest);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends a request for the user's episode total and discards the reply body. Nothing is sent
     * when no one is logged in.
     */
    private void fetchUserEpisodesSum() {
        if (!AnimePrefs.getString(this, "USERNAME").equals("")) {
            try {
                String api = "http://backend.example/v1/users/userepisodessum.json?username=" + URLEncoder.encode(AnimePrefs.getString(this, "USERNAME"), "UTF-8");
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, api, null, response -> {
                }, error -> error.printStackTrace());

                requestQueue.add(jsonObjectRequest);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cancels the page download so its callback does not run for a finished activity, and stops
     * the request queue's dispatchers before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (task != null) {
            task.cancel(true);
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The banner is destroyed on every pause, and onResume loads a new one, so at most one banner
     * lives per resumed period.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // banner
        if (bannerLayout != null && !bannerLayout.isDestroyed()) {
            IronSource.destroyBanner(bannerLayout);
            banner_container.removeAllViews();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // banner
        BannerLoader.loadBanner(this, banner_container, MyApp.getConfigData(this).configAdmob.banner, new BannerLoader.BannerListener() {
            @Override
            public void onBannerLoaded(IronSourceBannerLayout ironSourceBannerLayout) {
                bannerLayout = ironSourceBannerLayout;
            }
        });
    }

    /**
     * In anime mode the data load waits for both fragments' ready callbacks. In other modes
     * loadAnimeData runs right away, since the image tab has no ready callback. An offscreen limit
     * of 2 keeps both anime tabs alive while the user swipes.
     */
    void setupViewPager(ViewPager viewPager) {
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager());

        if (AnimePrefs.getString(this, "TYPE_APP").equals("TYPE_APP_ANIME")) {
            adapter.addFragment(infoFragment, "INFO");
            adapter.addFragment(episodeFragment, "EPISODE");

        } else {

            loadAnimeData();
            adapter.addFragment(imageFragment, "IMAGE");

        }

        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(2);

    }

    /**
     * The request queue is created before anything can send a request, the ready flags are
     * cleared, and fresh fragments are built before setupViewPager adds them to the adapter.
     */
    @Override
    protected void onConnected() {
        Log.e(TAG, "setupView");
        requestQueue = Volley.newRequestQueue(this);
        setupToolbar();
        infoLoaded = false;
        episodeLoaded = false;

        infoFragment = new InfoFragment();
        episodeFragment = new EpisodeFragment();
        imageFragment = new ImageDetailedCardFragment();

        setupViewPager(viewpager);
        tabLayout.setupWithViewPager(viewpager);

    }

    /**
     * Info side of the two-flag handshake; it triggers the load only if the episode fragment is
     * already ready.
     */
    @Override
    public void onInfoReady() {
        infoLoaded = true;
        if (episodeLoaded) {
            loadAnimeData();
        }
    }

    /**
     * Episode side of the same handshake as onInfoReady.
     */
    @Override
    public void onFragmentReady() {
        episodeLoaded = true;
        if (infoLoaded) {
            loadAnimeData();
        }
    }

    /**
     * Null until loadAnimeData has run.
     */
    public Anime getAnime() {
        return anime;
    }

    // loads the page at the url field; the parameter is not used
    public void loadAnime(String url) {
        // The download runs on the AsyncTask thread pool. onPreLoad shows the progress layout, and
        // onLoaded hides it whether or not a document arrived.
        task = new DocumentLoadTask(this.url, "", new DocumentLoadTask.Callback() {

            @Override
            public void onLoaded(Document document) {
                if (document != null) {
                    // The parser also receives the page url, and the url is set again afterwards
                    // so favorites and saved episodes are keyed by this exact address.
                    anime = AnimeParser.parseDetail(document, DetailActivity.this.url);
                    anime.setUrl(DetailActivity.this.url);
                    tvTitle.setText(anime.getTitle());

                    // The Anime and its episode list reach the fragments only after a 200 ms
                    // delay, posted on the looper of the thread that ran onLoaded.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            infoFragment.showAnime(anime);
                            episodeFragment.fetchEpisodes(anime.listEpisode, DetailActivity.this.url);
                        }
                    }, 200);
                }
                layoutProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPreLoad() {
                layoutProgressBar.setVisibility(View.VISIBLE);
            }
        });

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * In anime mode this starts from an empty Anime and remembers the url under
     * RECENT_ANIME_FAVORITE. It checks the favorite state only when someone is logged in, then
     * starts the download.
     */
    void loadAnimeData() {
        if (AnimePrefs.getString(this, "TYPE_APP").equals("TYPE_APP_ANIME")) {
            anime = new Anime();
            // Must be set before loadAnime runs, because loadAnime reads this field and not its
            // argument.
            url = getIntent().getStringExtra("url");
            AnimePrefs.saveString(this, "RECENT_ANIME_FAVORITE", url);
            if (!AnimePrefs.getString(this, "USERNAME").equals("")) {
                checkFavorite(AnimePrefs.getString(this, "USERNAME"), url);
            }
            loadAnime(url);

        } else {
            try {
                // If the anime extra fails to parse, an empty Anime is used and the exception is
                // logged.
                anime = new Gson().fromJson(getIntent().getStringExtra("anime"), Anime.class);
            } catch (Exception e) {
                anime = new Anime();
                e.printStackTrace();
            }
            app_bar.setVisibility(View.GONE);
            ll_tab.setVisibility(View.GONE);

        }

    }

    /**
     * Here anime is the chosen episode and this.anime is its parent title. The save and sum
     * requests go out only while the episode is unwatched. It is then marked watched, so opening
     * it again sends nothing.
     */
    public void openVideoPlayer(Anime anime) {
        if (!anime.isWatch()) {
            fetchUserEpisodesSum();
            saveEpisode(this.anime.getUrl(), anime.getUrl());
        }

        anime.setWatch(true);
        Intent intent;
        // Video1Activity is used only when KEY_SELECT_PLAYER equals player1Value; any other value,
        // including an unset one, opens Video2Activity.
        if (AnimePrefs.getString(this, "KEY_SELECT_PLAYER").equals(RecentAnimeFavoriteFragment.player1Value)) {
            intent = new Intent(this, Video1Activity.class);
        } else {
            intent = new Intent(this, Video2Activity.class);
        }
        intent.putExtra("url", anime.getUrl());
        startActivity(intent);

    }

}
