/*
 * Fetches the bitmap for imageUrl in three steps on AsyncTask's threads: onPreExecute calls
 * onPreLoad on the main thread, doInBackground opens and decodes the stream on a worker thread,
 * and onPostExecute passes the result to onLoaded back on the main thread. A null callback throws
 * when its step is reached.
 */
package androids;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads one image off the main thread and hands the decoded bitmap (null when the download
 * or the decoding fails) to the callback on the main thread; the caller sets it as the wallpaper.
 * The plain download needs nothing from the context.
 */
public class WallpaperTask extends AsyncTask<Void, Void, Bitmap> {
    private final String imageUrl;
    private final WallLoadTask.OnPreLoad onPreLoad;
    private final OnLoaded onLoaded;

    public WallpaperTask(Context context, String imageUrl, WallLoadTask.OnPreLoad onPreLoad, OnLoaded onLoaded) {
        this.imageUrl = imageUrl;
        this.onPreLoad = onPreLoad;
        this.onLoaded = onLoaded;
    }

    @Override
    protected void onPreExecute() {
        onPreLoad.onPreLoad();
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        // A malformed URL also ends in the catch, since MalformedURLException is an IOException.
        try (InputStream in = new URL(imageUrl).openStream()) {
            // decodeStream returns null for data it cannot decode, without throwing, so that null
            // also reaches onLoaded.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        onLoaded.onLoaded(bitmap);
    }

    public interface OnLoaded {
        void onLoaded(Bitmap bitmap);
    }
}
