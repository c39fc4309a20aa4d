/*
 * Robolectric tests for DetailActivity and for the favorites and recent tabs in anime mode,
 * checked both on screen and on the backend. The api helper calls the backend as the test user
 * with the anime address appended; it seeds saved episodes and favorites and reads back what the
 * app sent. await polls a condition while advancing the main looper in 100 ms steps, so delayed
 * posts get to run. row lays out a list so its view holders exist, and the other helpers read
 * titles, icons and the watched colour, or click an episode row and return the started intent.
 */
package com.ralbevo.wallpaper170521;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androids.AnimePrefs;

import com.google.android.material.tabs.TabLayout;
import com.ralbevo.wallpaper170521.activity.DetailActivity;
import com.ralbevo.wallpaper170521.activity.MainActivity;
import com.ralbevo.wallpaper170521.activity.Video1Activity;
import com.ralbevo.wallpaper170521.activity.Video2Activity;
import com.ralbevo.wallpaper170521.fragment.thewatch.FavoriteFagment;
import com.ralbevo.wallpaper170521.fragment.thewatch.RecentAnimeFavoriteFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** The anime favorites and recent tabs, and DetailActivity in anime mode. */
@RunWith(RobolectricTestRunner.class)
public class AnimeDetailTest {
    /**
     * The address of the anime all tests use; its episode pages are EP followed by the episode
     * number.
     */
    static final String STAR = "http://videosite.example/anime/star-harbor";
    static final String EP = "http://videosite.example/watch/star-harbor-episode-";
    final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.hosts();
        TestSupport.config("TYPE_APP_ANIME");
    }

    /** Calls the stand-in backend as user kim; returns its answer. */
    static String api(String call) throws IOException {
        // The username and the encoded anime address are appended with "&", so every call must
        // already contain a query; callers that need no parameter of their own pass "?x".
        try (InputStream in = new URL("http://api.example/v1/athewatch/" + call + "&username=kim&animeUrl="
                + URLEncoder.encode(STAR, "UTF-8")).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** As TestSupport.waitFor, letting delayed posts run too. */
    static void await(String what, Check condition) {
        TestSupport.waitFor(what, () -> {
            // Each poll advances the clock by 100 ms, so callbacks posted with a delay can run
            // before the condition is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                return condition.holds();
            } catch (IOException e) {
                // An IOException from a backend call fails the test as an AssertionError.
                throw new AssertionError(e);
            }
        });
    }

    interface Check {
        /**
         * Works like a boolean supplier whose check may throw IOException, so conditions can call
         * api directly.
         */
        boolean holds() throws IOException;
    }

    static RecyclerView.ViewHolder row(RecyclerView rv, int i) {
        // Measuring and laying out before each lookup makes sure the row at position i has a view
        // holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 5000);
        return rv.findViewHolderForAdapterPosition(i);
    }

    static TextView title(RecyclerView rv, int i) {
        return row(rv, i).itemView.findViewById(R.id.tvTitle);
    }

    boolean watched(RecyclerView rv, int i) {
        // An episode counts as watched when its title is drawn in the colorAccent colour.
        return title(rv, i).getCurrentTextColor() == app.getColor(R.color.colorAccent);
    }

    /** Clicks episode row i and returns the screen the app opened for it. */
    static Intent play(Activity a, RecyclerView rv, int i) {
        // The click goes to the row's episode button, not to the row itself.
        row(rv, i).itemView.findViewById(R.id.btnEpisode).performClick();
        return TestSupport.nextStarted(a);
    }

    static int icon(ImageView v) {
        // Compares drawables by the resource id they were created from.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    DetailActivity detail() {
        // The anime extra is a JSON record that holds only the url field.
        Intent intent = new Intent(app, DetailActivity.class).putExtra("url", STAR)
                .putExtra("anime", "{\"url\":\"" + STAR + "\"}");
        return TestSupport.start(DetailActivity.class, intent);
    }

    /** Opens Main and its tab number i; returns that tab's fragment. */
    Fragment mainTab(int i, Class<? extends Fragment> type) {
        MainActivity main = TestSupport.start(MainActivity.class, new Intent(app, MainActivity.class));
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(i);
        // The looper is drained after the page switch, so the tab's fragment exists before the
        // search.
        shadowOf(Looper.getMainLooper()).idle();
        // Searches the child fragments of the main container for the first one of the wanted type.
        for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.main_container)
                .getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(type + " not shown");
    }

    @Test
    public void detailShowsInfoEpisodesAndTogglesServerFavorite() throws IOException {
        AnimePrefs.saveString(app, "USERNAME", "kim");
        // Episode 2 is stored as seen on the backend before the screen opens.
        api("saveepisode.json?episodeUrl=" + EP + "2");
        DetailActivity a = detail();
        RecyclerView rv = a.findViewById(R.id.rcvEpisode);
        // Star Harbor has four episodes.
        await("episodes", () -> rv.getAdapter().getItemCount() == 4);
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        assertEquals("INFO EPISODE", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());
        assertEquals("Star Harbor", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        // The toolbar title stays empty, and the anime title shows in tvTitle instead.
        assertTrue(TextUtils.isEmpty(((Toolbar) a.findViewById(R.id.toolbar)).getTitle()));
        assertTrue(((TextView) a.findViewById(R.id.tvDes)).getText().toString().contains("star map"));
        assertEquals("Action, Adventure", ((TextView) a.findViewById(R.id.tvGenres)).getText().toString());
        // Opening the detail screen stores its url as the recent anime that the recent tab uses.
        assertEquals(STAR, AnimePrefs.getString(app, "RECENT_ANIME_FAVORITE"));
        // Row 1 is episode 2, the one saved earlier, so the rows run upward from episode 1.
        assertTrue(watched(rv, 1) && !watched(rv, 0));
        ImageView fav = a.findViewById(R.id.imgFavorite);
        // The border icon means not a favorite, and the filled icon means a favorite.
        assertEquals(R.drawable.ic_favorite_border_white_24dp, icon(fav));
        // status 1: added; status 2: removed
        fav.performClick();
        await("added", () -> "Save Favorite Success.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.ic_favorite_white_24dp, icon(fav));
        assertTrue(api("listfavorite.json?x").contains(STAR));
        fav.performClick();
        await("removed", () -> "Remove Favorite Success.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.ic_favorite_border_white_24dp, icon(fav));
        // Adds the favorite on the backend directly; a new detail screen must then show the filled
        // icon from its own check.
        api("syncfavorite.json?animeTitle=Star");
        ImageView again = detail().findViewById(R.id.imgFavorite);
        await("checked", () -> icon(again) == R.drawable.ic_favorite_white_24dp);

        // Playing an episode with the default player opens Video1Activity and records the episode
        // on the backend.
        Intent video = play(a, rv, 0);
        assertEquals(Video1Activity.class.getName(), video.getComponent().getClassName());
        assertEquals(EP + "1", video.getStringExtra("url"));
        await("episode saved", () -> api("listepisodes.json?x").contains("episode-1"));
        // Choosing the second player sends later episodes to Video2Activity.
        a.findViewById(R.id.rb_player2).performClick();
        assertEquals(Video2Activity.class.getName(), play(a, rv, 2).getComponent().getClassName());
    }

    @Test
    public void detailLoggedOutAsksForLogin() {
        DetailActivity a = detail();
        RecyclerView rv = a.findViewById(R.id.rcvEpisode);
        await("episodes", () -> rv.getAdapter().getItemCount() == 4);
        a.findViewById(R.id.imgFavorite).performClick();
        // With no stored username, the favorite button answers with a login toast.
        assertEquals("Please Login to get  this feature enabled!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recentTabMarksWatchedSwapsAndPlaysWithChosenPlayer() throws IOException {
        // With no recent anime stored, the tab is expected to finish loading and hide its progress
        // bar.
        View none = mainTab(6, RecentAnimeFavoriteFragment.class).getView();
        await("no recent anime", () -> none.findViewById(R.id.layoutProgressBar).getVisibility() == View.GONE);
        AnimePrefs.saveString(app, "USERNAME", "kim");
        AnimePrefs.saveString(app, "RECENT_ANIME_FAVORITE", STAR);
        // The stored player choice decides which radio button the recent tab checks and which
        // screen an episode opens.
        AnimePrefs.saveString(app, "KEY_SELECT_PLAYER", "PLAYER2");
        api("saveepisode.json?episodeUrl=" + EP + "3");
        MainActivity main = TestSupport.start(MainActivity.class, new Intent(app, MainActivity.class));
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Passing false switches the page without animation.
        pager.setCurrentItem(6, false);
        // f and its tvTitle view belong to the page shown before TestSupport.remade; the test
        // keeps them to check that nothing later writes into them.
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(6);
        TextView left = f.getView().findViewById(R.id.tvTitle);
        CharSequence before = left.getText();
        View tab = TestSupport.remade(main, 6, 0); // left before its page loaded, and opened again
        RecyclerView rv = tab.findViewById(R.id.rcvEpisode);
        await("recent", () -> rv.getAdapter().getItemCount() == 4);
        assertEquals("Star Harbor", ((TextView) tab.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(((RadioButton) tab.findViewById(R.id.rb_player2)).isChecked());
        // Row 2 is episode 3, the one saved on the backend.
        assertTrue(watched(rv, 2) && !watched(rv, 0));
        tab.findViewById(R.id.btnSwap).performClick();
        // The swap button reverses the order, so episode 4 is now in row 0.
        assertEquals("Star Harbor Episode 4", title(rv, 0).getText().toString());
        Intent video = play(f.getActivity(), rv, 0);
        assertEquals(Video2Activity.class.getName(), video.getComponent().getClassName());
        assertEquals(EP + "4", video.getStringExtra("url"));
        tab.findViewById(R.id.rb_player1).performClick();
        assertEquals("PLAYER1", AnimePrefs.getString(app, "KEY_SELECT_PLAYER"));
        // After the swap, row 3 holds episode 1, and with PLAYER1 now stored it opens
        // Video1Activity.
        assertEquals(Video1Activity.class.getName(), play(f.getActivity(), rv, 3).getComponent().getClassName());
        await("episode saved", () -> api("listepisodes.json?x").contains("episode-4"));
        // Playing episodes does not change the number of rows.
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals(before, left.getText()); // the left view's load was dropped
    }

    @Test
    public void favoritesTabListsServerFavoritesOrAsksForLogin() throws IOException {
        View out = mainTab(5, FavoriteFagment.class).getView();
        // With no stored username, the favorites tab shows its login prompt.
        assertEquals(View.VISIBLE, out.findViewById(R.id.tv_login).getVisibility());

        AnimePrefs.saveString(app, "USERNAME", "kim");
        // Seeds one favorite on the backend, with a title and an image.
        api("syncfavorite.json?animeTitle=Star%20Harbor&animeImg=http://videosite.example/img/star-harbor.png");
        Fragment f = mainTab(5, FavoriteFagment.class);
        View tab = f.getView();
        RecyclerView rv = tab.findViewById(R.id.rcv);
        // The tab lists exactly the one favorite held on the backend.
        await("favorites", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, tab.findViewById(R.id.tv_login).getVisibility());
        assertEquals("Star Harbor", title(rv, 0).getText().toString());
        row(rv, 0).itemView.performClick();
        Intent detail = TestSupport.nextStarted(f.getActivity());
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(STAR, detail.getStringExtra("url"));
        // The favorite icon asks for confirmation first; the row is removed only after the
        // positive button is pressed and the looper is drained.
        row(rv, 0).itemView.findViewById(R.id.imgFavorite).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rv.getAdapter().getItemCount());
    }
}
