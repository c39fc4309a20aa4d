/*
 * Hosts the main screen. When BaseActivity reports a connection through onConnected, config sets
 * up the toolbar, the Volley queue and MainFragment; for the anime app type it also runs the promo
 * dialog check, the active-user report and the episode-count fetch. The banner ad is loaded in
 * onResume and destroyed in onPause, and bannerLayout carries the loaded layout between the two.
 * AnimePrefs holds the shared state: USERNAME decides between the guest and signed-in paths,
 * TYPE_APP turns features on or off, and NUMOFITEMEPISODECLICK connects the episode fetch to the
 * promo dialog.
 */
package com.ralbevo.wallpaper170521.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import androids.BannerLoader;
import androids.MainFragment;
import androids.AnimePrefs;
import androids.PackageUtils;
import androids.PromoDialog;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.ralbevo.wallpaper170521.MyApp;
import com.ralbevo.wallpaper170521.R;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.banner_container)
    FrameLayout banner_container;
    /**
     * Set only by the banner callback, so it stays null until a banner has loaded; onPause checks
     * for that.
     */
    IronSourceBannerLayout bannerLayout;
    /**
     * The dialog appears only when all three conditions hold: a promo icon is configured, the
     * promoted package is not installed, and the stored episode count is greater than the
     * configured threshold. For example, a count of 6 with num_of_episode 5 shows it, and a count
     * of 5 does not. The positive button opens the promo URL and ignores any failure, such as
     * having no app to handle the link.
     */
    private void showPromoDialog() {
        if (!MyApp.getConfigData(this).config_promoads.promo_dialog.icon.equals("")) {
            if (!PackageUtils.isAppInstalled(MyApp.getConfigData(this).config_promoads.promo_dialog.packagee, getPackageManager())) {
                if (AnimePrefs.getInt(this, "NUMOFITEMEPISODECLICK") > MyApp.getConfigData(this).config_promoads.promo_dialog.num_of_episode) {
                    PromoDialog.showDialog(this, MyApp.getConfigData(this).config_promoads.promo_dialog.icon, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MyApp.getConfigData(MainActivity.this).config_promoads.promo_dialog.url)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }

            }
        }
    }

    /**
     * Null until config runs, so the request helpers below work only after onConnected.
     */
    RequestQueue requestQueue;

    /**
     * Skipped for users with no stored username. The encoded name is sent as a query parameter,
     * the reply goes to onEpisodeCountResponse, and errors are only printed.
     */
    private void fetchUserEpisodeCount() {
        if (!AnimePrefs.getString(this, "USERNAME").equals("")) {
            try {
                String url = "http://backend.example/v1/users/userepisodessum_get.json?username=" + URLEncoder.encode(AnimePrefs.getString(MainActivity.this, "USERNAME"),"UTF-8");
                final JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
                    onEpisodeCountResponse(response);
                }, error -> {
                    error.printStackTrace();
                });
                requestQueue.add(request);
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }

        }

    }

    /**
     * Stores the integer under the status key as NUMOFITEMEPISODECLICK, the value showPromoDialog
     * compares. Because config calls showPromoDialog before this request is even queued, the
     * dialog always decides on the count stored by an earlier run.
     */
    private void onEpisodeCountResponse(JSONObject response) {
        try {
            int userEpisodeCount = response.getInt("status");
            AnimePrefs.saveInt(this, "NUMOFITEMEPISODECLICK", userEpisodeCount);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the username and this app's package name; the response body is ignored, so only the
     * request itself has an effect.
     */
    private void reportActiveUser() {
        if (!AnimePrefs.getString(this, "USERNAME").equals("")) {
            try {
                String url = "http://backend.example/v1/users/useractive.json?username=" + URLEncoder.encode(AnimePrefs.getString(MainActivity.this, "USERNAME"),"UTF-8") + "&package_app=" + URLEncoder.encode(getPackageName(),"UTF-8");
                final JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, response -> {
                }, error -> {
                    error.printStackTrace();
                });
                requestQueue.add(request);
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }

        }

    }

    public static String facebookGroupUrl = "https://www.facebook.com/groups/100000000000000/";
    public static String facebookGroupId = "100000000000000";

    /**
     * Tries the store app's market link first and, when no activity can handle it, falls back to
     * the web page for the same package id. The flags keep the store page out of this task's
     * history and open it as a separate document.
     */
    private void openMarketPage() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        MenuItem itemSearch = menu.findItem(R.id.itemsearch);
        // mutate gives this menu its own copy of the drawable state, so the white tint does not
        // reach other places that share the icon resource.
        itemSearch.getIcon().mutate();
        itemSearch.getIcon().setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.colorWhite), PorterDuff.Mode.SRC_IN));


        MenuItem itemFeedback = menu.findItem(R.id.itemfeedback);
        itemFeedback.getIcon().mutate();
        itemFeedback.getIcon().setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.colorWhite), PorterDuff.Mode.SRC_IN));

        MenuItem item_no_ads = menu.findItem(R.id.item_no_ads);
        item_no_ads.getIcon().mutate();
        item_no_ads.getIcon().setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.colorWhite), PorterDuff.Mode.SRC_IN));

        if (!AnimePrefs.getString(this, "TYPE_APP").equals("TYPE_APP_ANIME")) {
            item_no_ads.setVisible(false);
        }
        item_no_ads.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled id returns true to consume the event; any other id falls through to the
        // superclass.
        switch (item.getItemId()) {

            case R.id.item_active:
                PromoDialog.showActive(this);
                return true;

            case R.id.itemfeedback:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                String facebookUrl = getFeedbackUrl(this);
                intent.setData(Uri.parse(facebookUrl));
                startActivity(intent);
                return true;

            case R.id.item_no_ads:
                startActivity(new Intent(this, NoAdsListActivity.class));
                return true;
            case R.id.item_user:
                // A user with no stored username goes to the guest screen instead; intentUser is
                // built in both cases but started only when a username exists.
                Intent intentUser = new Intent(this, ProfiileActivity.class);
                if (AnimePrefs.getString(this, "USERNAME").equals("")) {
                    startActivity(new Intent(this, LoginGuestActivity.class));
                } else
                    startActivity(intentUser);
                return true;
            case R.id.itemsearch:
                intent = new Intent(this, SearchAnimeActivity.class);
                // Passes the stored TYPE_APP to the search screen as an extra.
                intent.putExtra("TYPE_APP", AnimePrefs.getString(this, "TYPE_APP"));
                startActivity(intent);
                return true;
            case R.id.itemRate:
                openMarketPage();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Destroying the banner and emptying the container here pairs with onResume loading a new
        // one, so every resume starts from an empty container.
        if (null != bannerLayout && !bannerLayout.isDestroyed()) {
            IronSource.destroyBanner(bannerLayout);
            banner_container.removeAllViews();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("MainActivity", "onresume");
        // The listener stores the loaded layout so the next onPause can destroy it. If a later
        // load never succeeds, bannerLayout keeps the old, already destroyed layout, and the
        // isDestroyed check in onPause skips it.
        BannerLoader.loadBanner(this, banner_container, MyApp.getConfigData(this).configAdmob.banner, new BannerLoader.BannerListener() {
            @Override
            public void onBannerLoaded(IronSourceBannerLayout layout) {
                bannerLayout = layout;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    public String getFeedbackUrl(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo("com.facebook.katana", 0);
            //Página do Facebook (Versão do APP)
            if (packageInfo.versionCode >= 3002850) {
                return "fb://facewebmodal/f?href=" + facebookGroupUrl;
            } else {
                return "fb://groups/" + facebookGroupId;
            }

        } catch (PackageManager.NameNotFoundException e) {
            return facebookGroupUrl;//normal web url
        }
    }

    /**
     * All setup runs from this hook; until it fires, the toolbar, the fragment and the request
     * queue are not prepared.
     */
    @Override
    protected void onConnected() {
        config();
    }


    /**
     * Order matters here: the queue must exist before reportActiveUser and fetchUserEpisodeCount
     * add requests, and the fragment receives TYPE_APP through its arguments bundle. replace swaps
     * out whatever fragment is already in main_container, so calling this again leaves a single
     * MainFragment instead of stacking them.
     */
    private void config() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        tvTitle.setText(getResources().getString(R.string.app_name));
        requestQueue = Volley.newRequestQueue(this);
        PackageUtils.init(this);
        Bundle bundle = new Bundle();
        bundle.putString("TYPE_APP", AnimePrefs.getString(this, "TYPE_APP"));
        Fragment mainFragment = new MainFragment();
        mainFragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_container, mainFragment);
        fragmentTransaction.commit();
        if (AnimePrefs.getString(this, "TYPE_APP").equals("TYPE_APP_ANIME")) {
            showPromoDialog();
            reportActiveUser();
            fetchUserEpisodeCount();
        }

    }


}
