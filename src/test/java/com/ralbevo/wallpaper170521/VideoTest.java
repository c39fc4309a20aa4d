/*
 * Robolectric tests for Video1Activity and Video2Activity. Each activity is started through open
 * with a URL in the "url" extra. The tests check that a watch page ends by loading its embed URL,
 * and that a page without one shows a maintenance dialog in anime mode but loads directly in
 * wallpaper mode. They also check how requests seen by shouldInterceptRequest switch
 * Video2Activity between the WebView and the ag_player view. loaded reads the WebView shadow's
 * last loaded URL, and request fakes the WebResourceRequest the intercept hook receives; work the
 * activities post is run with await or by idling the main looper before each assertion.
 */
package com.ralbevo.wallpaper170521;

import static com.ralbevo.wallpaper170521.AnimeDetailTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androids.AnimePrefs;

import com.ralbevo.wallpaper170521.activity.Video1Activity;
import com.ralbevo.wallpaper170521.activity.Video2Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.List;

/** The two video screens. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * Opening WATCH is expected to end with the WebView loading EMBED. A request for MEDIA is the
     * one that switches Video2Activity to its native player, and opening EMBED directly is treated
     * as a page with no iframe.
     */
    static final String WATCH = "http://videosite.example/watch/star-harbor-episode-1";
    static final String EMBED = "http://videosite.example/embed/star-harbor-episode-1";
    static final String MEDIA = "http://videosite.example/media/star-harbor-episode-1.mp4";

    @Before
    public void setUp() throws Exception {
        // Runs AnimeDetailTest's setUp on a fresh instance, so both test classes start from the
        // same prepared state.
        new AnimeDetailTest().setUp();
    }

    static <T extends Activity> T open(Class<T> type, String url) {
        return TestSupport.start(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("url", url));
    }

    static String loaded(Activity a) {
        // Null when the WebView has loaded nothing yet, which the maintenance case asserts.
        return shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** A request as WebView hands it to shouldInterceptRequest (only its URL is read). */
    static WebResourceRequest request(String url) {
        // Every method of the proxy returns the parsed Uri, so only getUrl gives a usable value;
        // any other method, such as isForMainFrame, would fail with a ClassCastException at the
        // call site.
        return (WebResourceRequest) Proxy.newProxyInstance(VideoTest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }

    @Test
    public void video1LoadsIframeOpensItOutsideAndLeavesFullscreenOnBack() {
        Video1Activity a = open(Video1Activity.class, WATCH);
        // EMBED is reached only after the page behind WATCH has been fetched, so the test waits
        // for it rather than asserting right after open.
        await("iframe", () -> EMBED.equals(loaded(a)));
        assertEquals("Star Harbor Episode 1", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        a.findViewById(R.id.tvPlayer).performClick();
        Intent outside = shadowOf(a).getNextStartedActivity();
        // Action and data are joined into one string so that a failure shows both at once.
        assertEquals(Intent.ACTION_VIEW + " " + EMBED, outside.getAction() + " " + outside.getDataString());

        WebView web = a.findViewById(R.id.webView);
        // Fullscreen is entered by calling the chrome client directly, as WebView would for a
        // video; the empty lambda is the CustomViewCallback.
        shadowOf(web).getWebChromeClient().onShowCustomView(new View(a), () -> { });
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.nonVideoLayout).getVisibility());
        // The first back press only leaves fullscreen, restoring portrait and the normal layout;
        // only the second one finishes the activity.
        a.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
        assertEquals(View.VISIBLE, a.findViewById(R.id.nonVideoLayout).getVisibility());
        assertTrue(!a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void pageWithoutIframeShowsMaintenanceAndOtherModeLoadsUrl() {
        for (Class<? extends Activity> type : List.of(Video1Activity.class, Video2Activity.class)) {
            // Set at the start of each pass because the previous pass ends in TYPE_APP_WALL.
            AnimePrefs.saveString(RuntimeEnvironment.getApplication(), "TYPE_APP", "TYPE_APP_ANIME");
            Activity a = open(type, EMBED);
            // The dialog appears only after the page has been fetched and found to have no iframe,
            // hence the wait.
            await("dialog", () -> ShadowDialog.getLatestDialog() != null);
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(((TextView) d.findViewById(android.R.id.message)).getText().toString().contains("maintenance"));
            assertNull(loaded(a));
            d.dismiss();
            AnimePrefs.saveString(RuntimeEnvironment.getApplication(), "TYPE_APP", "TYPE_APP_WALL");
            // In TYPE_APP_WALL the given URL is loaded as it is, with no iframe lookup.
            assertEquals(MEDIA, loaded(open(type, MEDIA)));
        }
        // outside anime mode a matching request also goes to the native player
        Video2Activity v = open(Video2Activity.class, EMBED);
        WebView web = v.findViewById(R.id.webView);
        // After the loop the mode is still TYPE_APP_WALL. The hook is called on the test thread,
        // as WebView would call it off the UI thread.
        shadowOf(web).getWebViewClient().shouldInterceptRequest(web, request(MEDIA));
        // Idling the main looper runs whatever the hook posted to the UI before the player's
        // visibility is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, v.findViewById(R.id.ag_player).getVisibility());
    }

    @Test
    public void video2PlaysMatchingRequestNatively() {
        Video2Activity a = open(Video2Activity.class, WATCH);
        await("iframe", () -> EMBED.equals(loaded(a)));
        WebView web = a.findViewById(R.id.webView);
        View player = a.findViewById(R.id.ag_player);
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_use_iframe).getVisibility());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A request for the embed page itself does not switch to the native player.
        client.shouldInterceptRequest(web, request(EMBED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, player.getVisibility());
        // a URL holding a word of config word_get_link_play goes to AGVideo
        client.shouldInterceptRequest(web, request(MEDIA));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        // Once the native player takes over, the WebView is hidden and its page replaced with
        // about:blank.
        assertEquals("about:blank", loaded(a));

        // Two rounds check that the speed menu opens again after its popup has been dismissed.
        for (int i = 0; i < 2; i++) {
            player.findViewById(R.id.ag_speed).performClick();
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        }
        player.findViewById(R.id.ag_download).performClick();
        assertEquals("Comming soon", ShadowToast.getTextOfLatestToast());

        // Choosing the iframe brings the WebView back and reloads EMBED.
        player.findViewById(R.id.ag_iframe).performClick();
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(EMBED, loaded(a));
        // After that choice, the same MEDIA request that first switched to the native player
        // leaves it hidden.
        client.shouldInterceptRequest(web, request(MEDIA));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, player.getVisibility());
        // With web history reported, back calls WebView.goBack once instead of finishing; the
        // player's own back button then finishes the activity.
        shadowOf(web).setCanGoBack(true);
        a.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(!a.isFinishing());
        player.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }
}
