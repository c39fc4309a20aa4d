// Stand-in for backend.example and api.example: the user, favorite and episode endpoints, with
// their state kept in memory (shared by both hosts).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

class UserBackend {
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> activePackage = new HashMap<>();
    private final Map<String, Integer> episodesSum = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> favorites = new HashMap<>();
    private final Map<String, Map<String, Set<String>>> episodes = new HashMap<>();

    /** The JSON answer for a path and its parameters, or null when the path is unknown. */
    synchronized String handle(String path, Map<String, String> p) {
        String user = p.getOrDefault("username", "");
        String animeUrl = p.getOrDefault("animeUrl", "");
        switch (path) {
            case "/v1/users/register.json":
                if (passwords.containsKey(user)) {
                    return status(0);
                }
                passwords.put(user, p.get("pass"));
                return status(1);
            case "/v1/users/login.json":
                return status(passwords.containsKey(user) && passwords.get(user).equals(p.get("pass")) ? 1 : 0);
            case "/v1/users/update.json":
                if (!passwords.containsKey(user)) {
                    return status(0);
                }
                passwords.put(user, p.get("pass"));
                return status(1);
            case "/v1/users/useractive.json":
                activePackage.put(user, p.get("package_app"));
                return status(1);
            case "/v1/users/userepisodessum.json":
                return status(episodesSum.merge(user, 1, Integer::sum));
            case "/v1/users/userepisodessum_get.json":
                return status(episodesSum.getOrDefault(user, 0));
            case "/v1/users/activate.json":
                // No activation code is ever accepted.
                return status(0);
            case "/v1/athewatch/checkfavoriteexits.json":
                return status(favoritesOf(user).containsKey(animeUrl) ? 1 : 0);
            case "/v1/athewatch/syncfavorite.json":
                if (favoritesOf(user).remove(animeUrl) != null) {
                    return status(2);
                }
                addFavorite(user, p.get("animeTitle"), animeUrl, p.get("animeImg"));
                return status(1);
            case "/v1/athewatch/listfavorite.json": {
                JsonArray data = new JsonArray();
                favoritesOf(user).values().forEach(data::add);
                return withData(data);
            }
            case "/v1/athewatch/saveepisode.json":
                episodesOf(user, animeUrl).add(p.getOrDefault("episodeUrl", ""));
                return status(1);
            case "/v1/athewatch/listepisodes.json": {
                JsonArray data = new JsonArray();
                for (String url : episodesOf(user, animeUrl)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("url_episode", url);
                    data.add(o);
                }
                return withData(data);
            }
            case "/v1/app/addListFavorite.json":
                // data: the local favorites file (title, img, url); dataepi: the local episodes
                // file (url_anime, url_episode).
                for (JsonElement e : array(p.get("data"))) {
                    JsonObject o = e.getAsJsonObject();
                    addFavorite(user, text(o, "title"), text(o, "url"), text(o, "img"));
                }
                for (JsonElement e : array(p.get("dataepi"))) {
                    JsonObject o = e.getAsJsonObject();
                    episodesOf(user, text(o, "url_anime")).add(text(o, "url_episode"));
                }
                return status(1);
            default:
                return null;
        }
    }

    private Map<String, JsonObject> favoritesOf(String user) {
        return favorites.computeIfAbsent(user, k -> new LinkedHashMap<>());
    }

    private Set<String> episodesOf(String user, String animeUrl) {
        return episodes.computeIfAbsent(user, k -> new HashMap<>()).computeIfAbsent(animeUrl, k -> new LinkedHashSet<>());
    }

    private void addFavorite(String user, String title, String url, String img) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title == null ? "" : title);
        o.addProperty("url", url);
        o.addProperty("img", img == null ? "" : img);
        favoritesOf(user).put(url, o);
    }

    private static JsonArray array(String json) {
        return json == null || json.isEmpty() ? new JsonArray() : JsonParser.parseString(json).getAsJsonArray();
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String status(int status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return o.toString();
    }

    private static String withData(JsonArray data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.add("data", data);
        return o.toString();
    }
}
