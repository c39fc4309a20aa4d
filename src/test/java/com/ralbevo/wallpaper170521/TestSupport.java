/*
 * Helpers used by every test class. hosts and fresh reset shared state before a test, config
 * stores a config as Splash would, start builds an activity, nextStarted reads started intents,
 * and remade and loaded drive ViewPager pages. The static fields reset through reflection live for
 * the whole JVM, so without fresh a test could read another test's cached preferences or have its
 * first ButterKnife click ignored. Background work posts its results to the main looper, and
 * Robolectric runs them only when the looper is idled, so most helpers idle it.
 */
package com.ralbevo.wallpaper170521;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androids.AnimePrefs;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stubs.server.StubHosts;

/** Shared by the tests: the stand-in hosts, and waiting on work that other threads post back. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the stand-in hosts once per JVM and empties their state; then {@link #fresh()}. */
    public static void hosts() throws Exception {
        StubHosts.start();
        StubHosts.reset();
        fresh();
    }

    /**
     * Clears what outlives a test: AnimePrefs' cached preferences, and ButterKnife's click gate,
     * left shut when a test ends before the looper reopens it.
     */
    public static Application fresh() throws Exception {
        Field prefs = AnimePrefs.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        // Nulling the cache makes AnimePrefs fetch the preferences again for this test's
        // application.
        prefs.set(null, null);
        Field gate = DebouncingOnClickListener.class.getDeclaredField("enabled");
        gate.setAccessible(true);
        // ButterKnife's listener sets this to false on a click and posts the reset to the looper.
        // Forcing it back to true lets the next test's first click through.
        gate.set(null, true);
        return RuntimeEnvironment.getApplication();
    }

    /** Stores the served config as Splash does, and the mode ("TYPE_APP_ANIME" or "TYPE_APP_WALL"). */
    public static Application config(String mode) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The path is relative to the working directory, which is the module root when run by
        // Maven.
        AnimePrefs.saveString(app, "CONFIG", new String(Files.readAllBytes(Paths.get("stubs/data/config.json")), StandardCharsets.UTF_8));
        AnimePrefs.saveString(app, "TYPE_APP", mode);
        return app;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling before each check runs whatever other threads have posted since the last
            // turn.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition that holds still passes
            // even once the deadline is past. The 20 ms sleep gives other threads time to post.
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Shows the pager's page far, then page i at once, so that page i's view is made anew; gives it. */
    public static View remade(Activity a, int i, int far) {
        ViewPager pager = a.findViewById(R.id.viewPager);
        // Passing false makes each page change immediate. Moving to far first lets the pager drop
        // page i's view, so coming back to i builds that view again.
        pager.setCurrentItem(far, false);
        pager.setCurrentItem(i, false);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** Waits until the page's load has ended (its spinner gone); gives the list's row count. */
    public static int loaded(View page, int list) {
        waitFor("page load", () -> page.findViewById(R.id.progressLoadData).getVisibility() == View.GONE);
        // list is the id of a RecyclerView inside page, and the result is its adapter's item
        // count.
        return ((RecyclerView) page.findViewById(list)).getAdapter().getItemCount();
    }

    /** The next activity the app started, from the application or from the given activity. */
    public static Intent nextStarted(Activity from) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Starts made through the application come first. The given activity's shadow is asked
        // only when there are none and from is not null.
        return next != null || from == null ? next : shadowOf(from).getNextStartedActivity();
    }

    /** Starts the activity an intent names, as the system would. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs the activity through create, start, postCreate, resume and visible, and the
        // looper is then idled to run any posted work.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
