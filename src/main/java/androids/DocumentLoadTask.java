/*
 * One-shot AsyncTask around a jsoup GET. onPreLoad runs on the main thread before the request, the
 * fetch and parse run on a worker thread, and onLoaded receives the document back on the main
 * thread, or null on any failure. As with any AsyncTask, an instance can be executed only once.
 */
package androids;

import android.os.AsyncTask;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import java.io.IOException;
import java.net.URLEncoder;

/**
 * Loads one HTML page with jsoup off the main thread. With a keyword the page is a search: the
 * keyword is appended to a url that ends with '=', otherwise sent as the query parameter
 * "keyword". A cancelled task calls back nothing.
 */
public class DocumentLoadTask extends AsyncTask<Void, Void, Document> {
    private final String url;
    private final String keyword;
    private final Callback callback;

    public DocumentLoadTask(String url, String keyword, Callback callback) {
        this.url = url;
        this.keyword = keyword;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onPreLoad();
    }

    @Override
    protected Document doInBackground(Void... voids) {
        try {
            // With no keyword, the url is fetched exactly as given.
            if (keyword.equals("")) {
                return Jsoup.connect(url).get();
            }
            if (url.endsWith("=")) {
                // The keyword is percent-encoded as UTF-8, so "one piece" is appended after the
                // '=' as "one+piece".
                return Jsoup.connect(url + URLEncoder.encode(keyword, "UTF-8")).get();
            }
            // data adds keyword as a query parameter of this GET, and jsoup encodes it.
            return Jsoup.connect(url).data("keyword", keyword).get();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Document document) {
        callback.onLoaded(document);
    }

    public interface Callback {
        void onPreLoad();

        /**
         * document is null when the page could not be loaded.
         */
        void onLoaded(Document document);
    }
}
