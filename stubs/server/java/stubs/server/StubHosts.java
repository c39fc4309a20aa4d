// Stand-in for the remote hosts the app calls: one in-process server on 127.0.0.1 (http :80,
// https :443) that picks the host by the Host header and serves it from stubs/data.
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubHosts {
    // Test controls live in system properties: Robolectric may load this class in more than one
    // class loader, and only the copy that started the server serves.
    private static final String STARTED = "stubs.started";
    private static final String APP_STATUS = "stubs.app_status";
    private static final String RESET = "stubs.reset";
    private static final String DOWN = "stubs.down";

    private static File dataDir;
    private static UserBackend backend;
    private static WallApi wallApi;
    private static VideoSite videoSite;
    private static String videoHost;
    private static String resetSeen = "";

    /** Starts the servers once per JVM; later calls return at once. */
    public static void start() {
        synchronized (System.getProperties()) {
            if (System.getProperty(STARTED) != null) {
                return;
            }
            try {
                String store = System.getProperty("javax.net.ssl.trustStore", "stubs/stubs.p12");
                char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
                dataDir = new File(new File(store).getAbsoluteFile().getParentFile(), "data");
                wallApi = new WallApi(readJson("wallpapers.json"));
                JsonObject site = readJson("config.json").getAsJsonObject("config_site").getAsJsonObject("thewatch");
                videoHost = URI.create(site.get("url_home").getAsString()).getHost();
                videoSite = new VideoSite(readJson("catalogue.json"), site);

                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(KeyStore.getInstance(new File(store), pass), pass);
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(kmf.getKeyManagers(), null, null);

                InetAddress local = InetAddress.getByName("127.0.0.1");
                HttpServer http = HttpServer.create(new InetSocketAddress(local, 80), 0);
                HttpsServer https = HttpsServer.create(new InetSocketAddress(local, 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                for (HttpServer server : new HttpServer[]{http, https}) {
                    server.createContext("/", StubHosts::dispatch);
                    server.setExecutor(Executors.newCachedThreadPool());
                    server.start();
                }
                System.setProperty(STARTED, "true");
            } catch (Exception e) {
                throw new IllegalStateException("stub hosts did not start", e);
            }
        }
    }

    /** Makes the served config carry this app_status (ONLINE, DEMO, UPDATE or MAINTENANCE). */
    public static void setAppStatus(String status) {
        System.setProperty(APP_STATUS, status);
    }

    /** Until reset, every host answers 503, so the app's requests fail as with a host out of order. */
    public static void goDown() {
        System.setProperty(DOWN, "true");
    }

    /** Forgets the users and their state, serves config.json's own app_status again and is up. */
    public static void reset() {
        synchronized (System.getProperties()) {
            System.clearProperty(APP_STATUS);
            System.clearProperty(DOWN);
            System.setProperty(RESET, String.valueOf(Long.parseLong(System.getProperty(RESET, "0")) + 1));
        }
    }

    private static void dispatch(HttpExchange ex) throws IOException {
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = params(ex.getRequestURI().getRawQuery());
            if (ex.getRequestMethod().equals("POST")) {
                p.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            if (System.getProperty(DOWN) != null) {
                send(ex, 503, "text/plain", "down".getBytes(StandardCharsets.UTF_8));
            } else if (host.equals("app-config.example") && path.matches("/\\w+\\.json")) {
                JsonObject config = readJson("config.json");
                String status = System.getProperty(APP_STATUS);
                if (status != null) {
                    config.getAsJsonObject("config_app").addProperty("app_status", status);
                }
                sendJson(ex, config.toString());
            } else if (host.equals("backend.example") || host.equals("api.example")) {
                synchronized (StubHosts.class) {
                    String generation = System.getProperty(RESET, "0");
                    if (!generation.equals(resetSeen)) {
                        backend = new UserBackend();
                        resetSeen = generation;
                    }
                }
                String body = backend.handle(path, p);
                if (body == null) {
                    notFound(ex);
                } else {
                    sendJson(ex, body);
                }
            } else if (host.equals("packageanimeapi.example")) {
                wallApi.handle(ex, path, p);
            } else if (host.equals(videoHost)) {
                videoSite.handle(ex, path, p);
            } else {
                notFound(ex);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static JsonObject readJson(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, name).toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
    }

    static Map<String, String> params(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    static void sendJson(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain", new byte[0]);
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A w x h PNG in two shades of a colour taken from the name. */
    static byte[] png(String name, int w, int h) throws IOException {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        Color colour = new Color(name.hashCode() | 0x404040);
        g.setColor(colour);
        g.fillRect(0, 0, w, h / 2);
        g.setColor(colour.darker());
        g.fillRect(0, h / 2, w, h - h / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
