/*
 * One-shot AsyncTask around a single OkHttp GET. onPreLoad runs first on the main thread, the
 * request runs on a worker thread with the given headers, and onLoaded receives the body text or
 * null. All tasks share one static client and so reuse its connection pool.
 */
package androids;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a wallpaper list (JSON text) off the main thread. Every entry of headers, such as
 * "host", goes along as a request header. The body, or null when the request fails or the server
 * answers with an error status, goes to the result callback on the main thread.
 */
public class WallLoadTask extends AsyncTask<Void, Void, String> {
    private static final OkHttpClient client = new OkHttpClient();

    private final Map<String, String> headers;
    private final String url;
    private final OnPreLoad onPreLoad;
    private final OnLoaded onLoaded;

    public WallLoadTask(Map<String, String> headers, String url, OnPreLoad onPreLoad, OnLoaded onLoaded) {
        this.headers = headers;
        this.url = url;
        this.onPreLoad = onPreLoad;
        this.onLoaded = onLoaded;
    }

    @Override
    protected void onPreExecute() {
        onPreLoad.onPreLoad();
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            Request.Builder builder = new Request.Builder().url(url);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // header replaces any earlier value with the same name, so each key sends exactly
                // one value.
                builder.header(header.getKey(), header.getValue());
            }
            // The try-with-resources closes the response, and with it the connection, on every
            // path, including the early return.
            try (Response response = client.newCall(builder.build()).execute()) {
                if (!response.isSuccessful()) {
                    return null;
                }
                // string() reads the whole body into memory. It can throw IOException partway
                // through the read, which also ends in null.
                return response.body().string();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String body) {
        onLoaded.onLoaded(body);
    }

    public interface OnPreLoad {
        void onPreLoad();
    }

    public interface OnLoaded {
        void onLoaded(String body);
    }
}
