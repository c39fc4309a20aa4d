/*
 * Robolectric tests of the app in TYPE_APP_WALL mode, with hosts and config prepared through
 * TestSupport in setUp before each case. They cover the detail screen (setting a wallpaper,
 * toggling a favorite, going back and a failed download), the five MainActivity tabs, the album
 * screen and the search screen. Each flow waits for a list to load, clicks an item and decodes the
 * Anime the next screen receives. filled, click and tab wrap the waits, the RecyclerView layout
 * and the pager switch these flows need. WallShadow records the bitmap handed to WallpaperManager
 * in a static field that one test clears and polls.
 */
package com.ralbevo.wallpaper170521;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androids.AnimePrefs;


import com.google.gson.Gson;
import com.ralbevo.wallpaper170521.activity.DetailActivity;
import com.ralbevo.wallpaper170521.activity.MainActivity;
import com.ralbevo.wallpaper170521.activity.SearchAnimeActivity;
import com.ralbevo.wallpaper170521.activity.Video1Activity;
import com.ralbevo.wallpaper170521.activity.WallDetailAlbumActivity;
import com.ralbevo.wallpaper170521.model.Anime;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Wallpaper mode (TYPE_APP_WALL) against the stand-in packageanimeapi.example. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperModeTest {
    /**
     * Base of every imgLarge built by image: id "101" gives IMG + "101.png". The list and album
     * checks expect the server's items to follow the same pattern.
     */
    private static final String IMG = "https://packageanimeapi.example/image/full/";
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.hosts();
        app = TestSupport.config("TYPE_APP_WALL");
    }

    /**
     * Only id, title and imgLarge are set; every other field of the Anime stays at its default.
     */
    static Anime image(String id, String title) {
        Anime a = new Anime();
        a.setIdimage(id);
        a.setTitle(title);
        a.setImgLarge(IMG + id + ".png");
        return a;
    }

    /**
     * Fails unless the intent targets the expected screen, then decodes the Anime that screen
     * receives as JSON in the "anime" extra. This is the same form the tests use to start
     * DetailActivity.
     */
    private static Anime extra(Intent next, Class<?> type) {
        assertEquals(type.getName(), next.getComponent().getClassName());
        return new Gson().fromJson(next.getStringExtra("anime"), Anime.class);
    }

    private static RecyclerView filled(View root, int id, int count) {
        RecyclerView rv = root.findViewById(id);
        // Lists fill only after their data arrives, so this waits for the exact count; a count of
        // 0 passes as soon as the adapter reports no items.
        TestSupport.waitFor(count + " items", () -> rv.getAdapter().getItemCount() == count);
        return rv;
    }

    private static void click(RecyclerView rv, int position) {
        // A RecyclerView that has never been measured and laid out has no children, so
        // findViewHolderForAdapterPosition would return null. A fixed 1080 by 1920 layout gives it
        // view holders to click.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs work the click posted to the main looper before the caller checks the outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View tab(MainActivity main, int position) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        pager.setCurrentItem(position);
        // Idling lets the pager attach the page's fragment and create its view.
        shadowOf(Looper.getMainLooper()).idle();
        // Relies on this adapter's getItem returning the fragment the pager attached; a freshly
        // built fragment would have a null view.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        return page.getView();
    }

    /** Robolectric 4.18.1's own WallpaperManager shadow names an SDK 36 class and cannot load on SDK 35. */
    @Implements(WallpaperManager.class)
    public static class WallShadow {
        /**
         * The bitmap last given to setBitmap. It is static because Robolectric creates the shadow
         * instances and the test holds none of them.
         */
        static Bitmap set;

        @Implementation
        protected int setBitmap(Bitmap bitmap, Rect crop, boolean backup, int which) {
            set = bitmap;
            return 1;
        }
    }

    @Test
    @Config(shadows = WallShadow.class)
    public void detailImageTabSetsWallpaperTogglesFavoriteAndGoesBack() {
        Anime moon = image("101", "Moonrise");
        DetailActivity detail = TestSupport.start(DetailActivity.class,
                new Intent(app, DetailActivity.class).putExtra("anime", new Gson().toJson(moon)));
        View card = detail.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("Moonrise", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());

        card.findViewById(R.id.image_setwallpaper).performClick();
        // Clearing after the click works only because the wallpaper is set later, after the
        // download; it also drops any bitmap left by an earlier test.
        WallShadow.set = null;
        TestSupport.waitFor("wallpaper", () -> WallShadow.set != null);
        assertEquals(360, WallShadow.set.getWidth());
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        // After success the button is shown again and the progress bar is hidden.
        assertEquals(View.VISIBLE, card.findViewById(R.id.image_setwallpaper).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.progress_wall).getVisibility());

        ImageView heart = card.findViewById(R.id.imgFavorite);
        heart.performClick();
        // Each click is followed by idling so that the saved state and the icon are both updated
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AnimePrefs.isFavorite(app, moon));
        // getCreatedFromResId names the drawable the icon was built from: the filled heart while
        // the image is a favorite, the outline after the second click.
        assertEquals(R.drawable.ic_favorite_white_24dp, shadowOf(heart.getDrawable()).getCreatedFromResId());
        heart.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AnimePrefs.isFavorite(app, moon));
        assertEquals(R.drawable.ic_favorite_border_white_24dp, shadowOf(heart.getDrawable()).getCreatedFromResId());

        card.findViewById(R.id.detailed_back).performClick();
        assertTrue(detail.isFinishing());

        // a failed download gives the button back
        Anime lost = image("999", "Lost");
        // The same id with a .jpg name is expected not to download, which the wait on
        // progress_wall below depends on.
        lost.setImgLarge(IMG + "999.jpg");
        View failed = TestSupport.start(DetailActivity.class, new Intent(app, DetailActivity.class).putExtra("anime",
                new Gson().toJson(lost))).getSupportFragmentManager().getFragments().get(0).getView();
        failed.findViewById(R.id.image_setwallpaper).performClick();
        // The wait ends when progress_wall is gone, and the set-wallpaper button must then be
        // visible again.
        TestSupport.waitFor("download failed", () -> failed.findViewById(R.id.progress_wall).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.image_setwallpaper).getVisibility());
    }

    @Test
    public void newTrendingAndAlbumTabsLoadListsAndOpenTheirScreens() {
        MainActivity main = TestSupport.start(MainActivity.class, new Intent(app, MainActivity.class));
        // Tab 0 must show 5 items, and its first item opens DetailActivity with id 302 and an
        // imgLarge that follows IMG's pattern.
        click(filled(tab(main, 0), R.id.rcv, 5), 0);
        Anime first = extra(TestSupport.nextStarted(main), DetailActivity.class);
        assertEquals("302", first.getIdimage());
        assertEquals(IMG + "302.png", first.getImgLarge());

        // Tab 1 shows 4 items and its second item opens id 102; tab 2 shows 3 items and its third
        // opens WallDetailAlbumActivity for album 3.
        click(filled(tab(main, 1), R.id.rcv, 4), 1);
        assertEquals("102", extra(TestSupport.nextStarted(main), DetailActivity.class).getIdimage());

        click(filled(tab(main, 2), R.id.rcv, 3), 2);
        assertEquals("3", extra(TestSupport.nextStarted(main), WallDetailAlbumActivity.class).getIdalbum());
        // The counts 5, 4 and 3 are expected again for tabs 0, 1 and 2 through TestSupport.remade
        // and TestSupport.loaded.
        assertEquals(5, TestSupport.loaded(TestSupport.remade(main, 0, 4), R.id.rcv));
        assertEquals(4, TestSupport.loaded(TestSupport.remade(main, 1, 4), R.id.rcv));
        assertEquals(3, TestSupport.loaded(TestSupport.remade(main, 2, 5), R.id.rcv));
    }

    @Test
    public void favoritesTabReloadsOnResumeAndPlayerTabAddsVideos() {
        // Stored before MainActivity is built, so the favorites tab's first load has exactly one
        // item.
        AnimePrefs.toggleFavorite(app, image("101", "Moonrise"));
        // The controller is kept so that the test can pause and resume the activity later.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class)).setup();
        MainActivity main = c.get();
        View favorites = tab(main, 3);
        click(filled(favorites, R.id.rcv, 1), 0);
        assertEquals("101", extra(TestSupport.nextStarted(main), DetailActivity.class).getIdimage());
        AnimePrefs.toggleFavorite(app, image("202", "Big Wave"));
        // The second favorite appears only after a pause and resume, so the tab reloads on resume
        // rather than when favorites change.
        c.pause().resume();
        filled(favorites, R.id.rcv, 2);

        View player = tab(main, 4);
        // The player tab starts empty, and its fab opens an AlertDialog.
        filled(player, R.id.rcv, 0);
        player.findViewById(R.id.fab).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // R.id.custom is the AlertDialog's custom-view panel; its first child holds the URL field
        // at index 0 and the title field at index 1.
        ViewGroup fields = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0);
        ((EditText) fields.getChildAt(0)).setText(" http://videosite.example/v.mp4 ");
        ((EditText) fields.getChildAt(1)).setText("Clip");
        // The URL is entered with surrounding spaces, and the intent started below carries it
        // trimmed.
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The saved entry is the first one in the player list kept by AnimePrefs.
        assertEquals("Clip", AnimePrefs.getPlayerAnimes(app).get(0).getTitle());
        click(filled(player, R.id.rcv, 1), 0);
        // Clicking a player entry opens Video1Activity with the saved URL in the "url" extra.
        Intent next = TestSupport.nextStarted(main);
        assertEquals(Video1Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://videosite.example/v.mp4", next.getStringExtra("url"));
    }

    @Test
    public void albumScreenShowsItsImagesAndOpensDetail() {
        // An album with only its id and title set; the screen shows the title and lists the
        // album's 3 images.
        Anime album = new Anime();
        album.setIdalbum("2");
        album.setTitle("Sea Side");
        WallDetailAlbumActivity a = TestSupport.start(WallDetailAlbumActivity.class,
                new Intent(app, WallDetailAlbumActivity.class).putExtra("anime", new Gson().toJson(album)));
        assertEquals("Sea Side", ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
        // The album list is rcvBase, reached from the decor view; its second item opens
        // DetailActivity for image 202.
        click(filled(a.getWindow().getDecorView(), R.id.rcvBase, 3), 1);
        assertEquals(IMG + "202.png", extra(TestSupport.nextStarted(a), DetailActivity.class).getImgLarge());
    }

    @Test
    public void searchFiltersAlbumsByKeywordAndButtonsFollowTheText() {
        SearchAnimeActivity s = TestSupport.start(SearchAnimeActivity.class, new Intent(app, SearchAnimeActivity.class));
        View remove = s.findViewById(R.id.imgRemove);
        View search = s.findViewById(R.id.btnSearch);
        // Typing alone, before any search, makes the remove and search buttons visible.
        s.edtSearch.setText(" SEA ");
        assertEquals(View.VISIBLE, remove.getVisibility());
        assertEquals(View.VISIBLE, search.getVisibility());
        // The padded, upper-case keyword still finds exactly one album, id 2.
        search.performClick();
        RecyclerView rv = filled(s.getWindow().getDecorView(), R.id.rcvBase, 1);
        click(rv, 0);
        assertEquals("2", extra(TestSupport.nextStarted(s), WallDetailAlbumActivity.class).getIdalbum());

        s.edtSearch.setText("t");
        // The keyboard's search action runs the same search as the button; "t" gives 2 albums.
        s.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        filled(s.getWindow().getDecorView(), R.id.rcvBase, 2);

        // Clearing the text hides both buttons again.
        remove.performClick();
        assertEquals("", s.edtSearch.getText().toString());
        assertEquals(View.GONE, remove.getVisibility());
        assertEquals(View.GONE, search.getVisibility());
    }
}
