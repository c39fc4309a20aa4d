/*
 * Searches content and shows the matches in a grid, choosing one of two paths by the stored
 * "TYPE_APP" preference. With "TYPE_APP_ANIME", the keyword goes to a remote search through
 * DocumentLoadTask, and the returned document is parsed into Anime items. With any other value,
 * the full album list is fetched through WallLoadTask and filtered here by title. The search
 * button and the keyboard's search action both write the shared keyword field before calling
 * either path. onConnected must run first, because it creates the adapter that every path clears
 * and fills, and onDestroy cancels whichever task is still running.
 */
package com.ralbevo.wallpaper170521.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androids.WallLoadTask;
import androids.ActionGate;
import androids.AnimePrefs;
import androids.AnimeParser;
import androids.AppUtils;
import androids.DocumentLoadTask;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ralbevo.wallpaper170521.MyApp;
import com.ralbevo.wallpaper170521.R;
import com.ralbevo.wallpaper170521.adapter.AnimeHomeAdapter;
import com.ralbevo.wallpaper170521.model.Anime;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.nodes.Document;

public class SearchAnimeActivity extends BaseActivity {


    @BindView(R.id.edtSearch)
    public EditText edtSearch;
    @BindView(R.id.imgRemove)
    ImageView imgRemove;
    @BindView(R.id.btnSearch)
    TextView btnSearch;

    @BindView(R.id.rcvBase)
    RecyclerView rcvBase;

    @BindView(R.id.layoutProgressBar)
    protected RelativeLayout layoutProgressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.frameAds)
    RelativeLayout frameAds;


    /**
     * Created in onConnected. searchAnime, showLoading and filterAlbums all call into it, so none
     * of them may run before that.
     */
    AnimeHomeAdapter adapter;

    /**
     * Only the latest album load is kept: searchAlbum cancels the previous one before starting
     * another, and onDestroy cancels it.
     */
    WallLoadTask albumTask;




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home arrow, enabled in setupToolbar, does anything, yet every item is
        // reported as handled by returning true.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * getSupportActionBar() is read right after setSupportActionBar, so the toolbar binding must
     * already be in place.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
    }

    /**
     * Last submitted search text, already trimmed. filterAlbums reads it only when the album list
     * arrives, so a newer submission changes the filter applied to an older load's result.
     */
    public String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_anime;
    }

    @OnTextChanged(R.id.edtSearch)
    void edtSearchTextChanged(CharSequence s) {
        // Any non-empty text, even only spaces, shows both the clear icon and the search button.
        if (s.toString().equals("")) {
            imgRemove.setVisibility(View.GONE);
            btnSearch.setVisibility(View.GONE);
        } else {
            imgRemove.setVisibility(View.VISIBLE);
            btnSearch.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btnSearch)
    void btnSearchClick() {
        // The check uses the untrimmed text, so "  " passes and leaves keyword empty. The anime
        // path then only clears the list, while the album path matches every title, since every
        // string contains "".
        if (!edtSearch.getText().toString().equals("")) {
            keyword = edtSearch.getText().toString().trim();
            // Any stored type other than "TYPE_APP_ANIME" takes the album path.
            if (!AnimePrefs.getString(this, "TYPE_APP").equals("TYPE_APP_ANIME")) {
                searchAlbum();
                return;
            }
            searchAnime(true);
        }

    }

    @OnClick(R.id.imgRemove)
    void imgRemoveClick() {
        // Setting empty text fires edtSearchTextChanged, which hides the clear icon and the search
        // button again.
        edtSearch.setText("");
    }

    /**
     * Current remote search, replaced on each searchAnime call and cancelled on destroy.
     */
    DocumentLoadTask searchTask;
    @Override
    protected void onDestroy() {
        // Running loads are cancelled so that a late result does not reach the views of a
        // destroyed screen.
        if (searchTask != null) {
            searchTask.cancel(true);
        }
        if (albumTask != null) {
            albumTask.cancel(true);
        }
        super.onDestroy();
    }

    /**
     * Starts a new remote search for keyword. Results are appended to the emptied adapter once the
     * document arrives.
     */
    public void searchAnime(boolean isShowProcess) {
        adapter.clear();
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
        // Cancelling the earlier search stops its late result from being appended after the list
        // has been cleared for this one.
        if (searchTask != null) {
            searchTask.cancel(true);
        }
        rcvBase.setVisibility(View.VISIBLE);
        // An empty keyword leaves the grid empty and starts nothing.
        if(!keyword.equals("")) {
            // The search address comes from the loaded config. The progress overlay is shown
            // before loading and hidden after the parsed items are added.
            searchTask = new DocumentLoadTask(MyApp.getConfigData(this).config_site.theWatch.url_search,keyword, new DocumentLoadTask.Callback() {
                @Override
                public void onPreLoad() {
                    layoutProgressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoaded(Document doc) {

                    adapter.addAll(AnimeParser.parseAnimes(doc));

                    layoutProgressBar.setVisibility(View.GONE);
                }
            });
            // Runs on the shared thread pool rather than AsyncTask's serial executor, so it does
            // not wait behind other tasks.
            searchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

    }


    /**
     * Used as the album task's start step: it shows progress and empties the grid so that only
     * filtered results appear.
     */
    private void showLoading() {
        layoutProgressBar.setVisibility(View.VISIBLE);
        adapter.clear();
    }

    @Override
    protected void onConnected() {
        setupToolbar();

        int spanCount = AppUtils.getColumnCount(this);

        rcvBase.setLayoutManager(new GridLayoutManager(this, spanCount));
        // Every click passes through ActionGate's proceed, with openDetail as the action handed to
        // it.
        adapter = new AnimeHomeAdapter(this, AnimeHomeAdapter.VIEW_TYPE_ANIME, new AnimeHomeAdapter.OnAnimeClickListener() {
            @Override
            public void onAnimeClick(final Anime anime) {
                ActionGate.getInstance().proceed(SearchAnimeActivity.this,() -> openDetail(anime));

            }

            // Both branches pass the same extras, the page url and the whole Anime as Gson JSON.
            // Only the target screen differs, chosen by the same "TYPE_APP" value the search paths
            // use.
            private void openDetail(Anime anime) {
                // Launch detail screen
                if (AnimePrefs.getString(SearchAnimeActivity.this, "TYPE_APP").equals("TYPE_APP_ANIME")) {
                    Intent intent = new Intent(SearchAnimeActivity.this, DetailActivity.class);
                    intent.putExtra("url", anime.getUrl());
                    intent.putExtra("anime", new Gson().toJson(anime));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(SearchAnimeActivity.this, WallDetailAlbumActivity.class);
                    intent.putExtra("url", anime.getUrl());
                    intent.putExtra("anime", new Gson().toJson(anime));
                    startActivity(intent);
                }
            }
        });
        rcvBase.setAdapter(adapter);


        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Unlike the button, this path has no empty check, so an empty field still runs a
                // search with keyword "". Other editor actions return false and keep their default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = v.getText().toString().trim();
                    if (AnimePrefs.getString(SearchAnimeActivity.this, "TYPE_APP").equals("TYPE_APP_ANIME")) {
                        searchAnime(true);
                    } else {
                        searchAlbum();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Loads the full album list and filters it locally against keyword when it arrives.
     */
    public void searchAlbum() {
        keyword = keyword.trim();
        if (albumTask != null) {
            albumTask.cancel(true);
        }
        // The task receives a one-entry map keyed "host" and the album address, both from config,
        // plus showLoading as its start step and filterAlbums as its result step.
        albumTask = new WallLoadTask(new HashMap<String, String>() {{
            put("host", MyApp.getConfigData(SearchAnimeActivity.this).config_site.wall.host);
        }}, MyApp.getConfigData(this).config_site.wall.url_album, () -> showLoading(), s -> filterAlbums(s));
        albumTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);// run multiple
    }

    /**
     * Keeps albums whose title contains keyword, ignoring case. For example, keyword "sky" matches
     * "Blue Sky" because both are lowercased before contains is called.
     */
    private void filterAlbums(String jsonArray) {
        // A null result adds nothing, but the progress overlay is still hidden below.
        if (jsonArray != null) {
            try {
                JSONArray json = new JSONArray(jsonArray);
                ArrayList<Anime> animes = new ArrayList<>();
                for (int i = 0; i < json.length(); i++) {
                    JSONObject obj = json.getJSONObject(i);
                        if (obj.getString("title").toLowerCase().contains(keyword.toLowerCase())) {
                            Anime anime = new Anime();
                            anime.setTitle(obj.getString("title"));
                            anime.setImg(obj.getString("link_thumb"));
                            anime.setDes(obj.getString("description"));
                            anime.setIdalbum(obj.getString("id_album"));
                            animes.add(anime);
                        }
                }
                // Items are added only after the whole array is read, so a JSONException on any
                // element, such as a missing "link_thumb", adds none of them.
                adapter.addAll(animes);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // Reached on success, on null input and on parse failure alike, so the progress overlay
        // never stays visible.
        layoutProgressBar.setVisibility(View.GONE);

    }
}
