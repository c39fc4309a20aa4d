/*
 * Follows SplashActivity from the launcher and from opened notifications. The path runs through
 * the network check, the open counter, the privacy and storage dialogs, the config fetch and the
 * choice of the next screen. The config answer comes back on another thread and is posted to the
 * main looper, so every helper waits through TestSupport.waitFor or idles the looper. started
 * gathers every intent a screen started into one string, and dialogAfter waits for a dialog other
 * than the one already handled. StubHosts.setAppStatus and goDown change what the config request
 * gets, so each branch starts a new Splash after the change.
 */
package com.ralbevo.wallpaper170521;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androids.AnimePrefs;

import com.onesignal.OneSignal;
import com.ralbevo.wallpaper170521.activity.SplashActivity;
import com.ralbevo.wallpaper170521.model.config.ConfigApp;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubs.server.StubHosts;

@RunWith(RobolectricTestRunner.class)
public class StartAndSplashTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** What the activity (or the app) started, in order: class names, or the data of a view. */
    static String started(Activity from) {
        StringBuilder all = new StringBuilder();
        TestSupport.waitFor("next screen", () -> {
            for (Intent i; (i = TestSupport.nextStarted(from)) != null; ) {
                all.insert(0, " " + (i.getComponent() != null ? i.getComponent().getClassName().replaceFirst(".*\\.", "") : i.getDataString()));
            }
            // Polling goes on until at least one intent has come, so a screen started later in the
            // run still counts. Ten seconds with none fails the test.
            return all.length() > 0;
        });
        return all.toString().trim();
    }

    private static AlertDialog dialogAfter(Dialog before) {
        // getLatestDialog keeps returning the old dialog, so passing the dialog already handled
        // (or null) makes the wait end only on a newer one.
        TestSupport.waitFor("dialog", () -> ShadowDialog.getLatestDialog() != before);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void click(View view) {
        view.performClick();
        // Idles so that work posted by the click has run before the test asserts anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void ok(Dialog dialog) {
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private SplashActivity splash(String oneSignalUrl) {
        return TestSupport.start(SplashActivity.class,
                new Intent(app, SplashActivity.class).putExtra("OneSignalUrl", oneSignalUrl));
    }

    /** Consent given and storage granted, so Splash fetches the config at once. */
    private void consented() {
        AnimePrefs.saveBoolean(app, AnimePrefs.PRIVACY_KEY, true);
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.hosts();
    }

    // The launcher is Splash under MyApp, asking for consent;
    // an opened notification with a url starts Splash with it, one without starts nothing.
    @Test
    public void launcherAndOpenedNotificationStartSplash() throws Exception {
        // Robolectric builds the application class named in the manifest, so this confirms that
        // MyApp is that class.
        assertTrue(app instanceof MyApp);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        TestSupport.start(SplashActivity.class, launch);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        assertTrue(OneSignal.deliverOpened(new JSONObject("{\"url\":\"https://news.example/a\"}")));
        // The handler starts Splash from the application, so nextStarted is asked with no
        // activity. Starting from outside an activity needs FLAG_ACTIVITY_NEW_TASK.
        Intent next = TestSupport.nextStarted(null);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://news.example/a", next.getStringExtra("OneSignalUrl"));
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        OneSignal.deliverOpened(new JSONObject("{\"id\":\"7\"}"));
        assertNull(TestSupport.nextStarted(null));
    }

    // Offline refresh, open counter, privacy dialog, storage permission (a denial
    // goes on without it), the config from the stand-in stored as CONFIG, then LoginGuest and the
    // notification's url.
    @Test
    public void splashFetchesConfigAfterPrivacyAndGoesToLoginGuest() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        // A null active network makes Splash show the refresh button.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity splash = splash("https://news.example/a");
        View refresh = splash.findViewById(R.id.btnRefreshInternet);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        click(refresh);
        // A refresh while still offline shows no dialog. Only the second refresh, made online,
        // goes on.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(manager).setActiveNetworkInfo(online);
        click(refresh);
        assertEquals(View.GONE, refresh.getVisibility());
        // The open counter is 1 after this first pass, and the second Splash at the end raises it
        // to 2.
        assertEquals(1, AnimePrefs.getInt(app, "SP_NUM_OF_OPEN_APP"));

        Dialog rationale = ShadowDialog.getLatestDialog();
        // The first dialog is the privacy one. Accepting it stores PRIVACY_KEY and brings the
        // storage rationale, whose OK asks for WRITE_EXTERNAL_STORAGE.
        ok(rationale);
        assertTrue(AnimePrefs.getBoolean(app, AnimePrefs.PRIVACY_KEY));
        ok(dialogAfter(rationale));
        assertEquals(WRITE_EXTERNAL_STORAGE, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        // Drops the intent opened by the permission request, so started later sees only Splash's
        // own next screens.
        TestSupport.nextStarted(splash); // the system's permission screen
        // Delivers a denial under request code 2, and Splash goes on without storage.
        splash.onRequestPermissionsResult(2, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals("LoginGuestActivity https://news.example/a", started(splash));
        // The fetched config can be read back through MyApp.getConfigData. With no database file
        // present, the mode is set to wallpaper.
        assertEquals("ONLINE", MyApp.getConfigData(app).config_app.app_status.name());
        assertEquals("TYPE_APP_WALL", AnimePrefs.getString(app, "TYPE_APP"));
        assertTrue(splash.isFinishing());
        splash(null);
        assertEquals(2, AnimePrefs.getInt(app, "SP_NUM_OF_OPEN_APP"));
    }

    // UPDATE's dialog opens app_info_url and stops there; MAINTENANCE's goes on; DEMO goes
    // on; a failed config request shows the toast and goes nowhere.
    @Test
    public void appStatusBranches() {
        consented();
        // setAppStatus changes the app_status the config request gets, and each new Splash below
        // fetches it again.
        StubHosts.setAppStatus("UPDATE");
        SplashActivity splash = splash(null);
        AlertDialog update = dialogAfter(null);
        ConfigApp served = MyApp.getConfigData(app).config_app;
        // The update dialog shows app_info_desc as its message. Its OK opens app_info_url, and
        // started sees only that.
        assertEquals(served.app_info_desc, ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        ok(update);
        assertEquals(served.app_info_url, started(splash));

        StubHosts.setAppStatus("MAINTENANCE");
        splash = splash(null);
        // Maintenance holds on its dialog, so nothing starts until OK is pressed.
        AlertDialog maintenance = dialogAfter(update);
        assertNull(TestSupport.nextStarted(splash));
        ok(maintenance);
        assertEquals("LoginGuestActivity", started(splash));

        StubHosts.setAppStatus("DEMO");
        assertEquals("LoginGuestActivity", started(splash(null)));

        // After goDown the config request fails. The toast text starts with "Network error", and
        // no screen follows.
        StubHosts.goDown();
        splash = splash(null);
        TestSupport.waitFor("toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Network error"));
        assertNull(TestSupport.nextStarted(splash));
    }

    // Mode choice (a file named in name_databases, or PROMO_CODE, gives anime mode), Main
    // when logged in, and only an http(s) notification url goes to the browser.
    @Test
    public void modeChoiceAndNextScreen() throws Exception {
        consented();
        assertEquals("LoginGuestActivity", started(splash("market://details?id=x")));
        assertEquals("TYPE_APP_WALL", AnimePrefs.getString(app, "TYPE_APP"));

        String[] names = MyApp.getConfigData(app).name_databases.split(",");
        // The last name in name_databases, trimmed, is created as a file in external storage,
        // which gives anime mode on the next Splash.
        File db = new File(Environment.getExternalStorageDirectory(), names[names.length - 1].trim());
        assertTrue(db.createNewFile());
        started(splash(null));
        assertEquals("TYPE_APP_ANIME", AnimePrefs.getString(app, "TYPE_APP"));

        assertTrue(db.delete());
        AnimePrefs.saveBoolean(app, "PROMO_CODE", true);
        AnimePrefs.saveString(app, "USERNAME", "reader01");
        // With the file deleted, PROMO_CODE alone still gives anime mode, and a stored USERNAME
        // leads to MainActivity. The http url is opened after it, while the earlier market url
        // opened nothing.
        assertEquals("MainActivity http://news.example/b", started(splash("http://news.example/b")));
        assertEquals("TYPE_APP_ANIME", AnimePrefs.getString(app, "TYPE_APP"));
    }
}
