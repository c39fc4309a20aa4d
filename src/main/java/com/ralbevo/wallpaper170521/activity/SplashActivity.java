/*
 * Startup screen that decides whether and where to enter the app. On first run, a rationale dialog
 * must be accepted, which saves the privacy flag. Storage permission is then checked or requested,
 * and any answer to a request leads to fetchConfig. fetchConfig downloads the app's remote JSON
 * config, stores it and branches on app_status. Proceeding ends in openNextScreen, which sets the
 * "TYPE_APP" mode, opens the next screen, may open a link carried by the launch intent, and closes
 * this one. A failed download only shows a toast and leaves the user here.
 */
package com.ralbevo.wallpaper170521.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;

import androids.ActionGate;
import androids.AnimePrefs;
import androids.DialogHelper;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import butterknife.BindView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.ralbevo.wallpaper170521.MyApp;
import com.ralbevo.wallpaper170521.R;
import com.ralbevo.wallpaper170521.model.config.ConfigData;
import com.google.gson.Gson;
import com.sdsmdg.tastytoast.TastyToast;

import java.io.File;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity {


    @BindView(R.id.progress)
    ProgressBar progress;
    RequestQueue requestQueue;
    public static String TAG = "SplashActivity";
    JsonObjectRequest configRequest;

    @Override
    protected void onConnected() {
        ActionGate.getInstance().initialize(this);

        // Launch counter, incremented by one on every pass through here.
        int openCount = AnimePrefs.getInt(this, "SP_NUM_OF_OPEN_APP");
        AnimePrefs.saveInt(this,"SP_NUM_OF_OPEN_APP", openCount + 1);

        // The saved privacy flag records that the rationale was accepted before, so returning
        // users go straight to the permission check.
        if(isPermissionRequested()){
            checkStoragePermission();
        } else {
            // Show rationale dialog
            showPermissionRationale();
        }

    }

    private void checkStoragePermission() {
        // Only write permission is checked here; if it is granted, the config load starts at once.
        if (checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            fetchConfig();
        } else {
            DialogHelper.showMessageDialog(SplashActivity.this, "We need to access your external storage to save your favorite, please turn it on.", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // hasWriteStoragePermission runs first, and && stops there when it returns
                    // false, so only the write request is shown and read is checked on a later
                    // pass. Answers to either request are handled in onRequestPermissionsResult.
                    if (hasWriteStoragePermission(SplashActivity.this) && hasReadStoragePermission(SplashActivity.this)) {
                        fetchConfig();
                    }
                }
            });
        }
    }

    private boolean isPermissionRequested() {
        return AnimePrefs.getBoolean(SplashActivity.this, AnimePrefs.PRIVACY_KEY);
    }

    private void openNextScreen() {

        // Defaults to the wallpaper mode. Both checks below can only switch it to the anime mode.
        AnimePrefs.saveString(this, "TYPE_APP", "TYPE_APP_WALL");
        String name_databases = MyApp.getConfigData(this).name_databases;
        // name_databases is a comma-separated list of file names. For example, "a.db, b.db" checks
        // a.db and b.db, trimmed, at the external storage root, and any one existing file is
        // enough.
        for (int j = 0; j < name_databases.split(",").length; j++) {
            String path = android.os.Environment.getExternalStorageDirectory().toString() + "/" + name_databases.split(",")[j].trim();
            File file = new File(path);
            if (file.exists()) {
                AnimePrefs.saveString(this, "TYPE_APP", "TYPE_APP_ANIME");
            }
        }
        if (AnimePrefs.getBoolean(SplashActivity.this,"PROMO_CODE")) {
            AnimePrefs.saveString(this, "TYPE_APP", "TYPE_APP_ANIME");
        }
        // A non-empty stored USERNAME opens MainActivity; an empty one opens LoginGuestActivity.
        if (!AnimePrefs.getString(this, "USERNAME").equals("")) {
            startActivity(new Intent(this, MainActivity.class));
        }else {
            startActivity(new Intent(this, LoginGuestActivity.class));
        }
        // A "OneSignalUrl" launch extra is opened in a viewer only when its scheme is http or
        // https, ignoring case; other schemes and empty values are skipped. It starts after the
        // next screen, so it appears above it.
        String urlWeb = getIntent().getStringExtra("OneSignalUrl");
        if(urlWeb != null && !urlWeb.isEmpty()) {
            Uri uriWeb = Uri.parse(urlWeb);
            String scheme = uriWeb.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                startActivity(new Intent(Intent.ACTION_VIEW, uriWeb));
            }
        }
        // Finishing removes the splash, so pressing back does not return to it.
        finish();
    }

    private void fetchConfig() {
        requestQueue = Volley.newRequestQueue(this);
        // The config file name is the package name with dots replaced by underscores. For example,
        // "com.ralbevo.wallpaper170521" becomes "com_ralbevo_wallpaper170521.json".
        String url = "https://app-config.example/" + getPackageName().replace(".", "_") + ".json";
        configRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject response) {
                // The raw JSON is stored under "CONFIG" before it is parsed.
                AnimePrefs.saveString(SplashActivity.this, "CONFIG", response.toString());
                final ConfigData configData = new Gson().fromJson(response.toString(), ConfigData.class);
                Log.e(TAG, configData.config_site.theWatch.word_get_link_play.toString());
                // DEMO and ONLINE proceed at once. UPDATE shows app_info_desc, and its button only
                // opens app_info_url, never proceeding. MAINTENANCE proceeds once its dialog is
                // confirmed. Any other status does nothing.
                switch (configData.config_app.app_status) {
                    case DEMO:
                        openNextScreen();
                        break;
                    case ONLINE:
                        openNextScreen();
                        break;
                    case UPDATE:
                        DialogHelper.showMessageDialog(SplashActivity.this, configData.config_app.app_info_desc, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(configData.config_app.app_info_url)));
                            }
                        });
                        break;
                    case MAINTENANCE:
                        DialogHelper.showMessageDialog(SplashActivity.this, configData.config_app.app_info_desc, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                openNextScreen();
                                dialogInterface.dismiss();
                            }
                        });
                        break;
                    default:
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                TastyToast.makeText(SplashActivity.this, "Network error, please close the app completely and open it again!!", TastyToast.LENGTH_LONG, TastyToast.WARNING);
            }
        });
        requestQueue.add(configRequest);
    }

    /**
     * Accepting saves the flag read by isPermissionRequested, so this dialog appears only until it
     * is first accepted.
     */
    private void showPermissionRationale() {
            DialogHelper.showRationaleDialog(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    AnimePrefs.saveBoolean(SplashActivity.this, AnimePrefs.PRIVACY_KEY, true);
                    checkStoragePermission();
                }
            });
        }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }


    /**
     * Below API 23, permissions are granted at install, so this returns true. Otherwise a missing
     * permission is requested with code 3 and false is returned, and the answer arrives in
     * onRequestPermissionsResult.
     */
    public static boolean hasReadStoragePermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasPermission = activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        activity,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        3
                );
                return false;
            }
        }

        return true;
    }

    /**
     * Same as the read check, but for write permission and with request code 2.
     */
    public static boolean hasWriteStoragePermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasPermission = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        activity,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        2
                );
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 2 and 3 match the requests above. For read as for write, a non-empty result,
        // granted or denied, starts the config load; an empty result, as from a cancelled request,
        // does nothing.
        switch (requestCode) {
            // write storage request; answered either way, the app goes on (denied, favorites are not
            // saved)
            case 2:
                if (grantResults.length > 0) {
                    fetchConfig();
                }
                break;

            // read storage request
            case 3:
                if (grantResults.length > 0) {
                    fetchConfig();
                }
                break;
        }
    }
}
