/*
 * Uploads the stored favorites for the stored user, then opens the main screen. When a non-empty
 * USERNAME is stored, a background task reads the cartoon and episode JSON arrays from
 * AnimeFileStore and posts them with the username as a form. onPostExecute then starts
 * MainActivity and finishes this screen. With no stored username, nothing is started and this
 * screen stays open.
 */
package com.ralbevo.wallpaper170521.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import androids.AnimeFileStore;
import androids.AnimePrefs;
import okhttp3.OkHttpClient;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import androidx.appcompat.app.AppCompatActivity;

import com.ralbevo.wallpaper170521.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SyncActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sync);
        if (!AnimePrefs.getString(this, "USERNAME").equals("")) {
            final String username = AnimePrefs.getString(this, "USERNAME");
            // Upload the stored favorites, then open the main screen
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    final Intent intent = new Intent(SyncActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                protected Void doInBackground(Void... voids) {
                    OkHttpClient client = new OkHttpClient();
                    MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
                    try {
                        // Each value is URL-encoded as UTF-8 into the fields data, username and
                        // dataepi, so characters such as &, = and spaces in the JSON do not break
                        // the form.
                        RequestBody body = RequestBody.create(mediaType, "data=" +
                                URLEncoder.encode(AnimeFileStore.readJsonArray(AnimeFileStore.CARTOON_FILE_NAME).toString(), "UTF-8")
                                + "&username=" + URLEncoder.encode(username, "UTF-8")
                                + "&dataepi=" + URLEncoder.encode(AnimeFileStore.readJsonArray(AnimeFileStore.EPISODE_FILE_NAME).toString(), "UTF-8"));
                        Request request = new Request.Builder()
                                .url("http://api.example/v1/app/addListFavorite.json")
                                .post(body)
                                .addHeader("content-type", "application/x-www-form-urlencoded")
                                .build();
                        // try-with-resources closes the response. Only its summary is logged, and
                        // the body is never read.
                        try (Response response = client.newCall(request).execute()) {
                            Log.e("lskdjfs", "" + response.toString());
                        }


                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        }
    }

}
