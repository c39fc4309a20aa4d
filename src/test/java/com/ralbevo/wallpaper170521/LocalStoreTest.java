/*
 * Tests AnimePrefs and AnimeFileStore directly, with no screen. The first test shows that
 * favorites match by the id given to image, that a repeated player entry replaces the old one, and
 * that the two lists stay apart. The second test writes the cartoon file by hand and checks how
 * removeAnime rewrites it, including when the file does not parse.
 */
package com.ralbevo.wallpaper170521;

import static com.ralbevo.wallpaper170521.WallpaperModeTest.image;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import androids.AnimeFileStore;
import androids.AnimePrefs;

import com.ralbevo.wallpaper170521.model.Anime;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** The local stores behind the wallpaper favorites, the player list and the favorites file. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {
    @Test
    public void favoritesToggleByImageIdAndPlayerListReplacesByKey() throws Exception {
        // fresh drops AnimePrefs' cached preferences, so favorites cached by an earlier test in
        // the same JVM do not change these counts.
        Application app = TestSupport.fresh();
        Anime moon = image("101", "Moonrise");
        // Here toggleFavorite returns 2 after an add and 1 after a remove. addPlayerAnime likewise
        // returns 2 for each add below.
        assertEquals(2, AnimePrefs.toggleFavorite(app, moon));
        assertEquals(2, AnimePrefs.toggleFavorite(app, image("202", "Big Wave")));
        assertEquals(2, AnimePrefs.getFavorites(app).size());
        // The id matches but the title differs, yet it still counts as the favorite. Toggling it
        // removes Moonrise and leaves Big Wave first.
        Anime sameId = image("101", "Other");
        assertTrue(AnimePrefs.isFavorite(app, sameId));
        assertEquals(1, AnimePrefs.toggleFavorite(app, sameId));
        assertFalse(AnimePrefs.isFavorite(app, moon));
        assertEquals("Big Wave", AnimePrefs.getFavorites(app).get(0).getTitle());

        Anime video = image("http://videosite.example/v.mp4", "One");
        assertEquals(2, AnimePrefs.addPlayerAnime(app, video));
        // Adding the same item again after a title change leaves a single entry with the new
        // title, so a repeat replaces the entry instead of appending.
        video.setTitle("Two");
        assertEquals(2, AnimePrefs.addPlayerAnime(app, video));
        assertEquals(1, AnimePrefs.getPlayerAnimes(app).size());
        assertEquals("Two", AnimePrefs.getPlayerAnimes(app).get(0).getTitle());
        // Adding to the player list leaves favorites alone, so only Big Wave remains there.
        assertEquals(1, AnimePrefs.getFavorites(app).size());
    }

    @Test
    public void fileRemoveRewritesNewestFirstKeepingTheOtherEntries() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), AnimeFileStore.FOLDER_NAME);
        dir.mkdirs();
        File file = new File(dir, AnimeFileStore.CARTOON_FILE_NAME);
        // Android's org.json parser accepts these unquoted keys and values. Entry D has no
        // updatetime.
        Files.write(file.toPath(), ("[{url:a,img:i,title:A,updatetime:100},{url:d,title:D},"
                + "{url:b,img:i,title:B,updatetime:300},{url:c,img:i,title:C,updatetime:200}]").getBytes());
        Anime c = new Anime();
        c.setUrl("c");
        AnimeFileStore.removeAnime(c);
        JSONArray left = AnimeFileStore.readJsonArray(AnimeFileStore.CARTOON_FILE_NAME);
        // After c is removed, the rest are rewritten newest first by updatetime: b (300), then a
        // (100), then D, which has none, last.
        assertEquals(3, left.length());
        assertEquals("b", left.getJSONObject(0).getString("url"));
        assertEquals(100, left.getJSONObject(1).getLong("updatetime"));
        assertEquals("D", left.getJSONObject(2).getString("title"));
        // The episode file was never written, and reading it gives an empty array instead of an
        // error.
        assertEquals(0, AnimeFileStore.readJsonArray(AnimeFileStore.EPISODE_FILE_NAME).length());
        // a file that cannot be read is left as it is
        Files.write(file.toPath(), "[{url:a".getBytes());
        // removeAnime does not throw on content that fails to parse.
        AnimeFileStore.removeAnime(c);
        assertEquals("[{url:a", new String(Files.readAllBytes(file.toPath())));
    }
}
