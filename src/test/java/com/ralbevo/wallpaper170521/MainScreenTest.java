/*
 * Tests MainActivity, opened through AnimeBrowseTest.main: its toolbar menu targets, when the
 * promo dialog appears, and the wallpaper-mode tabs with activation and no-ads prices. Each test
 * begins with TestSupport.hosts, so StubHosts state and cached preferences from other tests are
 * gone. Menu items are clicked through the activity's shadow, and the started intent is read back
 * with nextStarted. Dialogs are found with ShadowDialog.getLatestDialog, which keeps returning the
 * last dialog built until it is reset.
 */
package com.ralbevo.wallpaper170521;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androids.AnimePrefs;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.ralbevo.wallpaper170521.activity.LoginGuestActivity;
import com.ralbevo.wallpaper170521.activity.MainActivity;
import com.ralbevo.wallpaper170521.activity.NoAdsListActivity;
import com.ralbevo.wallpaper170521.activity.ProfiileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

/** MainActivity (with the wallpaper tabs), its promo-dialog rule, no-ads and activation. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    final Context c = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.hosts();
    }

    /**
     * Clicks a toolbar item and returns what it started, checking the application first. For
     * item_active the result is ignored, and the test checks its dialog instead.
     */
    static Intent menu(MainActivity a, int id) {
        shadowOf(a).clickMenuItem(id);
        return TestSupport.nextStarted(a);
    }

    @Test
    public void mainShowsTitleBannerAndMenu() throws Exception {
        MainActivity a = AnimeBrowseTest.main("TYPE_APP_ANIME", "");
        assertEquals("Wallpaper", a.tvTitle.getText().toString());
        ViewGroup banner = a.findViewById(R.id.banner_container);
        // The first child of banner_container must hold exactly one view.
        assertEquals(1, ((ViewGroup) banner.getChildAt(0)).getChildCount());
        Menu m = ((Toolbar) a.findViewById(R.id.toolbar)).getMenu();
        assertFalse(m.findItem(R.id.item_no_ads).isVisible());
        assertTrue(m.findItem(R.id.itemsearch).isVisible());
        // Search passes the current mode on as the TYPE_APP extra.
        assertEquals("TYPE_APP_ANIME", menu(a, R.id.itemsearch).getStringExtra("TYPE_APP"));
        assertEquals(MainActivity.facebookGroupUrl, menu(a, R.id.itemfeedback).getDataString());
        // With an empty user name, the user item opens LoginGuestActivity. With "amy", in the next
        // test, it opens ProfiileActivity.
        assertEquals(LoginGuestActivity.class.getName(), menu(a, R.id.item_user).getComponent().getClassName());
        assertEquals("market://details?id=" + c.getPackageName(), menu(a, R.id.itemRate).getDataString());
        menu(a, R.id.item_active);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void promoDialogOnlyPastTheEpisodeCountAndWhileNotInstalled() throws Exception {
        for (int i = 0; i < 6; i++) {
            // Six requests for amy's episode sum are made before the screen opens. The first Main
            // below then stores 6 as NUMOFITEMEPISODECLICK in place of the 5 saved here.
            new URL("http://backend.example/v1/users/userepisodessum.json?username=amy").openStream().close();
        }
        AnimePrefs.saveInt(c, "NUMOFITEMEPISODECLICK", 5);
        MainActivity a = AnimeBrowseTest.main("TYPE_APP_ANIME", "amy");
        // With 5 stored, the first Main shows no promo. The dialog comes only on the next start,
        // once the stored count has become 6.
        assertNull(ShadowDialog.getLatestDialog());
        TestSupport.waitFor("episode count", () -> AnimePrefs.getInt(c, "NUMOFITEMEPISODECLICK") == 6);
        assertEquals(ProfiileActivity.class.getName(), menu(a, R.id.item_user).getComponent().getClassName());
        a = AnimeBrowseTest.main("TYPE_APP_ANIME", "amy");
        // The promo dialog's custom panel holds the image as its first child. Its drawable is set
        // only after a load, so the test waits for it.
        ImageView promoImage = (ImageView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        TestSupport.waitFor("promo image", () -> promoImage.getDrawable() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens the market page of the promo package.
        assertEquals("market://details?id=com.example.promo", TestSupport.nextStarted(a).getDataString());
        // Reset so that the last assert sees only dialogs from the next Main.
        ShadowDialog.reset();
        PackageInfo promo = new PackageInfo();
        promo.packageName = "com.example.promo";
        // With the promo package installed, the same count no longer brings the dialog.
        shadowOf(c.getPackageManager()).installPackage(promo);
        AnimeBrowseTest.main("TYPE_APP_ANIME", "amy");
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void wallpaperTabsNoAdsPricesAndRefusedActivation() throws Exception {
        MainActivity a = AnimeBrowseTest.main("TYPE_APP_WALL", "");
        StringBuilder titles = new StringBuilder();
        // tab appends each tab title to titles. On page 5 (VIDEO), tv_video opens the activation
        // code dialog.
        AnimeBrowseTest.tab(a, 5, titles).getView().findViewById(R.id.tv_video).performClick();
        assertEquals("NEW TRENDING ALBUM FAVORITE PLAYER VIDEO ", titles.toString());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) d.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("FRIEND-42");
        // FRIEND-42 is refused, so the refusal toast appears and PROMO_CODE stays false.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor("refusal", () -> "The activation code is not valid.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AnimePrefs.getBoolean(c, "PROMO_CODE"));

        NoAdsListActivity n = TestSupport.start(NoAdsListActivity.class, new Intent(a, NoAdsListActivity.class));
        // The three price labels, for 30, 60 and 90 days, joined with spaces.
        assertEquals("$2.99 $4.99 $6.99", ((TextView) n.findViewById(R.id.tv30days)).getText() + " "
                + ((TextView) n.findViewById(R.id.tv60days)).getText() + " " + ((TextView) n.findViewById(R.id.tv90days)).getText());
        n.findViewById(R.id.btn_close).performClick();
        // Close finishes the activity.
        assertTrue(n.isFinishing());
    }
}
