/*
 * Robolectric tests for browsing in anime mode, where MainActivity's tabs read pages of the video
 * site and show them as lists. Helpers select a tab and return its page, wait for a list to reach
 * an exact row count, and lay the list out so row views exist. Other helpers click a row and
 * return the intent it started, or scroll to the bottom so the next page is requested. The pages
 * helper combines these: the first page holds 50 rows, a click opens the detail screen, and
 * scrolling adds one page of 10 rows and then nothing more.
 */
package com.ralbevo.wallpaper170521;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androids.AnimePrefs;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralbevo.wallpaper170521.activity.DetailActivity;
import com.ralbevo.wallpaper170521.activity.GenresActivity;
import com.ralbevo.wallpaper170521.activity.MainActivity;
import com.ralbevo.wallpaper170521.activity.SearchAnimeActivity;
import com.ralbevo.wallpaper170521.activity.Video1Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Anime mode: the video site's pages read through the anime tabs. */
@RunWith(RobolectricTestRunner.class)
public class AnimeBrowseTest {
    /**
     * The base of every page and image address the tests expect in the started intents.
     */
    static final String SITE = "http://videosite.example";

    @Before
    public void setUp() throws Exception {
        TestSupport.hosts();
    }

    static MainActivity main(String mode, String user) throws Exception {
        // TestSupport.config returns the Context that the mode is set on; the username is saved
        // before MainActivity starts, so the screen can read it when it is created.
        Context c = TestSupport.config(mode);
        AnimePrefs.saveString(c, "USERNAME", user);
        return TestSupport.start(MainActivity.class, new Intent(c, MainActivity.class));
    }

    /** Selects tab i of MainFragment and returns its page; titles gets the tab titles. */
    static Fragment tab(MainActivity a, int i, StringBuilder titles) {
        View root = a.getSupportFragmentManager().findFragmentById(R.id.main_container).getView();
        TabLayout tabs = root.findViewById(R.id.tabLayout);
        for (int t = 0; t < tabs.getTabCount(); t++) {
            // Every tab title is appended with one space after it, so callers compare against a
            // string that ends in a space.
            titles.append(tabs.getTabAt(t).getText()).append(' ');
        }
        tabs.getTabAt(i).select();
        // Draining the looper lets the pager attach the selected page before its fragment is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) ((ViewPager) root.findViewById(R.id.viewPager)).getAdapter()).getItem(i);
    }

    /** Waits for n rows, lays the list out and returns it. */
    static RecyclerView rows(View root, int id, int n) {
        RecyclerView rv = root.findViewById(id);
        // The wait needs exactly n rows; a page that loads more or fewer never satisfies it.
        TestSupport.waitFor(n + " rows", () -> rv.getAdapter().getItemCount() == n);
        // Rows get view holders only after layout, so the list is laid out before it is returned.
        lay(rv);
        return rv;
    }

    static void lay(RecyclerView rv) {
        // A fixed, exact size, so layout does not depend on the parent.
        rv.measure(makeMeasureSpec(1000, EXACTLY), makeMeasureSpec(3000, EXACTLY));
        rv.layout(0, 0, 1000, 3000);
    }

    /** Clicks row i and returns the intent it started. */
    static Intent click(Activity a, RecyclerView rv, int i) {
        // Only laid-out rows have a view holder, so callers lay the list out first through rows or
        // lay.
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        return TestSupport.nextStarted(a);
    }

    static String title(RecyclerView rv, int i) {
        return ((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvTitle)).getText().toString();
    }

    /** Scrolls to the last row and lets the list come to rest there, as a finished fling does. */
    static void toBottom(RecyclerView rv) {
        // Jumping to the last position and laying out puts the final row on screen.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        lay(rv);
        // A one-pixel smooth scroll starts a scroll, and stopScroll ends it, leaving the list idle
        // at the bottom.
        rv.smoothScrollBy(0, 1);
        rv.stopScroll();
    }

    static void pages(Activity a, View root, int id, String first) {
        RecyclerView rv = rows(root, id, 50);
        assertEquals(first, title(rv, 0));
        Intent detail = click(a, rv, 0);
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The expected address comes from the title: "Star Harbor" lower-cased, with spaces turned
        // into hyphens, gives SITE + "/anime/star-harbor".
        assertEquals(SITE + "/anime/" + first.toLowerCase().replace(' ', '-'), detail.getStringExtra("url"));
        toBottom(rv);
        // Reaching the bottom of the first page loads a second page of 10, making 60.
        rows(root, id, 60);
        toBottom(rv);
        // A second scroll to the bottom adds nothing, so the count stays at 60.
        assertEquals(60, rv.getAdapter().getItemCount());
    }

    @Test
    public void homeTabListsTheHomePageAndOpensVideoOrDetail() throws Exception {
        MainActivity a = main("TYPE_APP_ANIME", "");
        StringBuilder titles = new StringBuilder();
        View home = tab(a, 0, titles).getView();
        // Seven tabs in this order: the genres tab is index 4, favorites 5 and recent 6.
        assertEquals("HOME SUB DUB CARTOON GENRES FAVORITE RECENT ", titles.toString());
        RecyclerView whole = home.findViewById(R.id.rcvOngoingPopular);
        // Passes only when all three ongoing rows are laid out and the third ends within the
        // list's height, so the whole list fits without scrolling.
        TestSupport.waitFor("whole ongoing rows", () -> whole.getChildCount() == 3 && whole.getChildAt(2).getBottom() <= whole.getHeight());
        RecyclerView recent = rows(home, R.id.rcvRecentReleases, 3);
        Intent video = click(a, recent, 0);
        assertEquals(Video1Activity.class.getName(), video.getComponent().getClassName());
        // A recent release opens the first player with the episode's watch address and its title.
        assertEquals(SITE + "/watch/paper-dragons-episode-5", video.getStringExtra("url"));
        assertEquals("Paper Dragons Episode 5", video.getStringExtra("title"));
        Intent detail = click(a, rows(home, R.id.rcvSeriesRecently, 3), 0);
        assertEquals(SITE + "/anime/moss-and-stone", detail.getStringExtra("url"));
        // The "anime" extra carries the series record, which includes its image address.
        assertTrue(detail.getStringExtra("anime").contains(SITE + "/img/moss-and-stone.png"));
        RecyclerView ongoing = rows(home, R.id.rcvOngoingPopular, 3);
        assertEquals("Lucky Bean", title(ongoing, 0));
        assertEquals(DetailActivity.class.getName(), click(a, ongoing, 0).getComponent().getClassName());
        View again = TestSupport.remade(a, 0, 4);
        // After TestSupport.remade, both home lists are expected to hold their three rows again.
        assertEquals(3, TestSupport.loaded(again, R.id.rcvRecentReleases));
        assertEquals(3, TestSupport.loaded(again, R.id.rcvOngoingPopular));
    }

    @Test
    public void subDubAndCartoonTabsShowFiftyLinksAPage() throws Exception {
        MainActivity a = main("TYPE_APP_ANIME", "");
        pages(a, tab(a, 1, new StringBuilder()).getView(), R.id.rcv, "Star Harbor");
        // Tabs 2 and 3 show their own first pages, each with 50 rows.
        assertEquals("Clockwork Cafe", title(rows(tab(a, 2, new StringBuilder()).getView(), R.id.rcv, 50), 0));
        assertEquals("Lucky Bean", title(rows(tab(a, 3, new StringBuilder()).getView(), R.id.rcv, 50), 0));
        assertEquals(50, TestSupport.loaded(TestSupport.remade(a, 1, 6), R.id.rcv));
    }

    @Test
    public void genresTabOpensThePagedGenreList() throws Exception {
        MainActivity a = main("TYPE_APP_ANIME", "");
        // The genres tab lists five genres; clicking the first returns the intent for its list.
        Intent genre = click(a, rows(tab(a, 4, new StringBuilder()).getView(), R.id.rcv, 5), 0);
        assertEquals(5, TestSupport.loaded(TestSupport.remade(a, 4, 0), R.id.rcv));
        // no genre page: the list rests at its bottom with nothing loaded
        toBottom(TestSupport.start(GenresActivity.class, new Intent(a, GenresActivity.class)).findViewById(R.id.rcvBase));
        // The genre row passes its own page address as the url extra.
        assertEquals(SITE + "/genre/action", genre.getStringExtra("url"));
        GenresActivity g = TestSupport.start(GenresActivity.class, genre);
        // The title comes from the chosen genre.
        assertEquals("Action", ((TextView) g.findViewById(R.id.tvTitle)).getText().toString());
        // The genre list pages the same way as the sub tab and starts with the same first title.
        pages(g, g.getWindow().getDecorView(), R.id.rcvBase, "Star Harbor");
    }

    @Test
    public void searchFollowsTheTextAndOpensTheFoundAnime() throws Exception {
        MainActivity a = main("TYPE_APP_ANIME", "");
        shadowOf(a).clickMenuItem(R.id.itemsearch);
        SearchAnimeActivity s = TestSupport.start(SearchAnimeActivity.class, TestSupport.nextStarted(a));
        // The query "CAFE ", with capitals and a trailing space, still finds the one title
        // containing cafe.
        s.edtSearch.setText("CAFE ");
        // The remove icon becomes visible as soon as there is text.
        assertEquals(View.VISIBLE, s.findViewById(R.id.imgRemove).getVisibility());
        s.findViewById(R.id.btnSearch).performClick();
        RecyclerView found = rows(s.getWindow().getDecorView(), R.id.rcvBase, 1);
        assertEquals("Clockwork Cafe", title(found, 0));
        assertEquals(SITE + "/anime/clockwork-cafe", click(s, found, 0).getStringExtra("url"));
        s.findViewById(R.id.imgRemove).performClick();
        // The remove icon clears the text and hides the search button along with it.
        assertEquals("", s.edtSearch.getText().toString());
        assertEquals(View.GONE, s.findViewById(R.id.btnSearch).getVisibility());
    }
}
