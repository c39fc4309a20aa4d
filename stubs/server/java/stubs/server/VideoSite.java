// Stand-in for the video site named by config_site.thewatch: HTML pages built from
// stubs/data/catalogue.json in the shape androids.AnimeParser, DubFragment and GenresActivity read.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class VideoSite {
    private static final Pattern EPISODE = Pattern.compile("/(watch|embed)/(.+)-episode-(\\d+)");
    private static final Pattern NUMBERED = Pattern.compile("(.+)-(\\d+)");
    private final JsonObject catalogue;
    private final JsonObject config;

    VideoSite(JsonObject catalogue, JsonObject config) {
        this.catalogue = catalogue;
        this.config = config;
    }

    void handle(HttpExchange ex, String path, Map<String, String> p) throws IOException {
        Matcher episode = EPISODE.matcher(path);
        String html = null;
        if (path.startsWith("/img/") && path.endsWith(".png")) {
            StubHosts.send(ex, 200, "image/png", StubHosts.png(path, 160, 220));
            return;
        }
        if (path.equals("/")) {
            html = home();
        } else if (path.equals(URI.create(config.get("url_search").getAsString()).getPath())) {
            String keyword = p.getOrDefault("keyword", "").toLowerCase();
            html = section("search-results", filter(a -> title(a).toLowerCase().contains(keyword)), true);
        } else if (path.startsWith("/genre/")) {
            String genre = path.substring(7);
            html = listPage(a -> a.getAsJsonArray("genres").contains(new JsonPrimitive(genre)));
        } else if (path.startsWith("/list/")) {
            String kind = path.substring(6);
            html = listPage(a -> a.getAsJsonArray("lists").contains(new JsonPrimitive(kind)));
        } else if (path.startsWith("/anime/")) {
            JsonObject a = anime(path.substring(7));
            html = a == null ? null : detail(a);
        } else if (episode.matches()) {
            JsonObject a = anime(episode.group(2));
            int n = Integer.parseInt(episode.group(3));
            if (a != null && n >= 1 && n <= a.get("episodes").getAsInt()) {
                String name = a.get("slug").getAsString() + "-episode-" + n;
                html = episode.group(1).equals("watch")
                        ? "<h1 class=\"episode-title\">" + esc(title(a) + " Episode " + n) + "</h1>\n"
                        + "<div id=\"player\"><iframe src=\"/embed/" + name + "\" allowfullscreen></iframe></div>"
                        : "<video controls autoplay src=\"/media/" + name + ".mp4\"></video>";
            }
        }
        if (html == null) {
            StubHosts.notFound(ex);
        } else {
            StubHosts.send(ex, 200, "text/html; charset=utf-8",
                    ("<html><body>\n" + html + "\n</body></html>").getBytes(StandardCharsets.UTF_8));
        }
    }

    private String home() {
        StringBuilder recent = new StringBuilder("<div id=\"recent-releases\"><ul class=\"items\">\n");
        for (JsonElement slug : catalogue.getAsJsonArray("recent_releases")) {
            JsonObject a = anime(slug.getAsString());
            int last = a.get("episodes").getAsInt();
            recent.append(item("/watch/" + slug.getAsString() + "-episode-" + last, title(a) + " Episode " + last,
                    slug.getAsString()));
        }
        StringBuilder genres = new StringBuilder("<div id=\"genres\"><ul class=\"items\">\n");
        for (JsonElement g : catalogue.getAsJsonArray("genres")) {
            JsonObject genre = g.getAsJsonObject();
            genres.append(item("/genre/" + genre.get("slug").getAsString(), genre.get("name").getAsString(), null));
        }
        return recent + "</ul></div>\n"
                + section("series-recently", named("series_recently"), true) + "\n"
                + section("ongoing-popular", named("ongoing_popular"), false) + "\n"
                + genres + "</ul></div>";
    }

    private String detail(JsonObject a) {
        String slug = a.get("slug").getAsString();
        StringBuilder html = new StringBuilder("<div id=\"anime-info\">\n<h1 class=\"title\">" + esc(title(a)) + "</h1>\n"
                + "<img class=\"cover\" src=\"/img/" + slug + ".png\">\n"
                + "<div class=\"description\">" + esc(a.get("description").getAsString()) + "</div>\n<div class=\"genres\">");
        for (JsonElement g : catalogue.getAsJsonArray("genres")) {
            String genre = g.getAsJsonObject().get("slug").getAsString();
            if (a.getAsJsonArray("genres").contains(new JsonPrimitive(genre))) {
                html.append("<a href=\"/genre/").append(genre).append("\">")
                        .append(esc(g.getAsJsonObject().get("name").getAsString())).append("</a> ");
            }
        }
        html.append("</div>\n</div>\n<div id=\"episodes\"><ul>\n");
        for (int n = 1; n <= a.get("episodes").getAsInt(); n++) {
            html.append(item("/watch/" + slug + "-episode-" + n, title(a) + " Episode " + n, null));
        }
        return html + "</ul></div>";
    }

    /** list_size links for DubFragment/GenresActivity: the matching anime, then numbered sequels. */
    private String listPage(Predicate<JsonObject> test) {
        List<JsonObject> base = filter(test);
        StringBuilder html = new StringBuilder("<div id=\"ddmcc_container\">\n<div class=\"ddmcc\"><ul>\n");
        int size = base.isEmpty() ? 0 : catalogue.get("list_size").getAsInt();
        for (int i = 0; i < size; i++) {
            int round = i / base.size() + 1;
            String slug = base.get(i % base.size()).get("slug").getAsString() + (round > 1 ? "-" + round : "");
            html.append(item("/anime/" + slug, title(anime(slug)), null));
        }
        return html + "</ul></div>\n</div>";
    }

    private String section(String id, List<JsonObject> list, boolean images) {
        StringBuilder html = new StringBuilder("<div id=\"" + id + "\"><ul class=\"items\">\n");
        for (JsonObject a : list) {
            String slug = a.get("slug").getAsString();
            html.append(item("/anime/" + slug, title(a), images ? slug : null));
        }
        return html + "</ul></div>";
    }

    private static String item(String href, String title, String image) {
        return "<li><a href=\"" + href + "\">" + (image == null ? esc(title)
                : "<img src=\"/img/" + image + ".png\"><span class=\"title\">" + esc(title) + "</span>") + "</a></li>\n";
    }

    private List<JsonObject> filter(Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray("anime")) {
            if (test.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private List<JsonObject> named(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement slug : catalogue.getAsJsonArray(key)) {
            list.add(anime(slug.getAsString()));
        }
        return list;
    }

    /** A catalogue anime by slug; "slug-N" is its N-th numbered sequel (title "Title N"). */
    private JsonObject anime(String slug) {
        List<JsonObject> found = filter(a -> a.get("slug").getAsString().equals(slug));
        if (!found.isEmpty()) {
            return found.get(0);
        }
        Matcher m = NUMBERED.matcher(slug);
        if (!m.matches() || anime(m.group(1)) == null) {
            return null;
        }
        JsonObject a = anime(m.group(1)).deepCopy();
        a.addProperty("slug", slug);
        a.addProperty("title", title(a) + " " + m.group(2));
        return a;
    }

    private static String title(JsonObject a) {
        return a.get("title").getAsString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
