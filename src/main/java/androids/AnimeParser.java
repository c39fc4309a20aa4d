/*
 * Turns jsoup documents from the video site into model objects by means of CSS selectors. The list
 * readers all go through parseLinks, which makes one Anime per matching anchor: the anchor text is
 * the title, the absolute href is the url, and the first nested image with a src gives the
 * picture. parseDetail fills one Anime from an anime page and reuses parseLinks for its episode
 * list, and parseVideo reads an episode page into a MyVideo. A missing element gives an empty
 * string rather than null or an error, because a selection with no match returns empty text and
 * attributes.
 */
package androids;

import com.ralbevo.wallpaper170521.model.Anime;
import com.ralbevo.wallpaper170521.model.MyVideo;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;

/**
 * Reads the video site's pages into Anime and MyVideo objects. Every href and src may be
 * relative: it is resolved against the page's own address (absUrl).
 * Expected shape (the full samples are in the project's notes on the site):
 * - home page: four sections, each div#ID > ul.items > li > a[href], the anchor's text is the
 *   title and an optional img[src] inside it the picture. IDs: recent-releases (links to episode
 *   pages), series-recently and ongoing-popular (anime pages), genres (genre list pages).
 * - search page: div#search-results > ul.items > li > a, as a home section.
 * - anime page: div#anime-info holding h1.title, img.cover, div.description and div.genres > a;
 *   div#episodes > ul > li > a, one link per episode page.
 * - episode page: h1.episode-title and div#player > iframe[src].
 */
public class AnimeParser {
    /**
     * Each list selector takes only the direct li children of the section's ul.items and the
     * anchor directly inside each li, so links elsewhere in the section are not collected.
     */
    private static final String RECENT_RELEASES = "div#recent-releases ul.items > li > a";
    private static final String SERIES_RECENTLY = "div#series-recently ul.items > li > a";
    private static final String ONGOING_POPULAR = "div#ongoing-popular ul.items > li > a";
    private static final String GENRES = "div#genres ul.items > li > a";
    private static final String SEARCH_RESULTS = "div#search-results ul.items > li > a";
    /**
     * The detail selectors are scoped to div#anime-info, so titles, images and descriptions
     * elsewhere on the page are ignored.
     */
    private static final String DETAIL_TITLE = "div#anime-info h1.title";
    private static final String DETAIL_IMG = "div#anime-info img.cover";
    private static final String DETAIL_DESCRIPTION = "div#anime-info div.description";
    private static final String DETAIL_GENRES = "div#anime-info div.genres a";
    private static final String DETAIL_EPISODES = "div#episodes ul > li > a";
    private static final String VIDEO_TITLE = "h1.episode-title";
    private static final String VIDEO_IFRAME = "div#player iframe";

    public static ArrayList<Anime> parseRecentReleases(Document doc) {
        return parseLinks(doc, RECENT_RELEASES);
    }

    public static ArrayList<Anime> parseSeriesRecently(Document doc) {
        return parseLinks(doc, SERIES_RECENTLY);
    }

    public static ArrayList<Anime> parseOngoingPopular(Document doc) {
        return parseLinks(doc, ONGOING_POPULAR);
    }

    public static ArrayList<Anime> parseGenres(Document doc) {
        return parseLinks(doc, GENRES);
    }

    /**
     * Search results. The search screen hands over the document unchecked, so a failed load
     * (null) gives an empty list.
     */
    public static ArrayList<Anime> parseAnimes(Document doc) {
        if (doc == null) {
            return new ArrayList<>();
        }
        return parseLinks(doc, SEARCH_RESULTS);
    }

    /**
     * The anime page: title, picture, description, genres joined with ", " and the episodes in
     * page order. url becomes the anime's url.
     */
    public static Anime parseDetail(Document doc, String url) {
        Anime anime = new Anime();
        anime.setUrl(url);
        // When the selector matches more than one element, text() joins their texts with single
        // spaces.
        anime.setTitle(doc.select(DETAIL_TITLE).text());
        // The abs: prefix makes jsoup resolve src against the document's base address, and it
        // gives an empty string when there is no cover.
        anime.setImg(doc.select(DETAIL_IMG).attr("abs:src"));
        anime.setDes(doc.select(DETAIL_DESCRIPTION).text());
        StringBuilder genres = new StringBuilder();
        // Genres Action, Comedy and Drama become "Action, Comedy, Drama". The separator is added
        // only before the second and later names, so none leads or trails.
        for (Element genre : doc.select(DETAIL_GENRES)) {
            if (genres.length() > 0) {
                genres.append(", ");
            }
            genres.append(genre.text());
        }
        anime.setGenres(genres.toString());
        // Each episode becomes an Anime whose url is the episode page and whose picture stays
        // empty unless the link holds an image.
        anime.listEpisode = parseLinks(doc, DETAIL_EPISODES);
        return anime;
    }

    /**
     * The episode page: its title and the player iframe's address ("" when the page has none).
     */
    public static MyVideo parseVideo(Document doc) {
        MyVideo video = new MyVideo();
        video.title = doc.select(VIDEO_TITLE).text();
        video.urlIframe = doc.select(VIDEO_IFRAME).attr("abs:src");
        return video;
    }

    /**
     * Entries keep document order and are not deduplicated, so an anchor repeated on the page
     * appears twice in the list.
     */
    private static ArrayList<Anime> parseLinks(Document doc, String selector) {
        ArrayList<Anime> list = new ArrayList<>();
        for (Element link : doc.select(selector)) {
            Anime anime = new Anime();
            anime.setTitle(link.text());
            // absUrl returns an empty string when the href is missing or cannot be resolved, and
            // such an entry is still added with that empty url.
            anime.setUrl(link.absUrl("href"));
            anime.setImg(link.select("img").attr("abs:src"));
            list.add(anime);
        }
        return list;
    }
}
