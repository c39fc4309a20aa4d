// Stand-in for packageanimeapi.example: the wallpaper lists and albums from stubs/data/wallpapers.json
// and their images (drawn here).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class WallApi {
    private static final String BASE = "https://packageanimeapi.example";
    private static final int PAGE_SIZE = 30;
    private final JsonObject data;
    private final Map<String, JsonObject> images = new HashMap<>();
    private final Map<String, JsonArray> albumImages = new HashMap<>();

    WallApi(JsonObject data) {
        this.data = data;
        for (JsonElement album : data.getAsJsonArray("albums")) {
            albumImages.put(album.getAsJsonObject().get("id_album").getAsString(), album.getAsJsonObject().getAsJsonArray("images"));
            for (JsonElement image : album.getAsJsonObject().getAsJsonArray("images")) {
                images.put(image.getAsJsonObject().get("id_image").getAsString(), image.getAsJsonObject());
            }
        }
    }

    // Paths: /apianime/<package>/<version>/new | trending | album | album/<id_album>,
    // /image/<thumb|full|album|...>/<id>.png
    void handle(HttpExchange ex, String path, Map<String, String> p) throws IOException {
        String[] part = path.split("/");
        String kind = part.length > 4 && part[1].equals("apianime") ? part[4] : "";
        JsonArray list = new JsonArray();
        JsonObject o = new JsonObject();
        if (part.length == 4 && part[1].equals("image") && part[3].endsWith(".png")) {
            boolean full = part[2].equals("full");
            StubHosts.send(ex, 200, "image/png", StubHosts.png(path, full ? 360 : 120, full ? 640 : 160));
        } else if (kind.equals("new") || kind.equals("trending")) {
            for (JsonElement id : data.getAsJsonArray(kind)) {
                list.add(image(images.get(id.getAsString())));
            }
            o.add("data_hinh", list);
            StubHosts.sendJson(ex, kind.equals("new") ? o.toString() : list.toString());
        } else if (kind.equals("album") && part.length == 5) {
            for (JsonElement e : data.getAsJsonArray("albums")) {
                JsonObject album = e.getAsJsonObject().deepCopy();
                album.remove("images");
                album.addProperty("link_thumb", BASE + "/image/album/" + album.get("id_album").getAsString() + ".png");
                list.add(album);
            }
            StubHosts.sendJson(ex, list.toString());
        } else if (kind.equals("album") && part.length == 6) {
            int page = Integer.parseInt(p.getOrDefault("page", "0"));
            JsonArray all = albumImages.getOrDefault(part[5], new JsonArray());
            for (int i = page * PAGE_SIZE; i < all.size() && i < (page + 1) * PAGE_SIZE; i++) {
                list.add(image(all.get(i).getAsJsonObject()));
            }
            o.add("data", list);
            StubHosts.sendJson(ex, o.toString());
        } else {
            StubHosts.notFound(ex);
        }
    }

    private static JsonObject image(JsonObject image) {
        String id = image.get("id_image").getAsString();
        JsonObject o = image.deepCopy();
        o.addProperty("link_thumb", BASE + "/image/thumb/" + id + ".png");
        o.addProperty("link_img", BASE + "/image/full/" + id + ".png");
        return o;
    }
}
