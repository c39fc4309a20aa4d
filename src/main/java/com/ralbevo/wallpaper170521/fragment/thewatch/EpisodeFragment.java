/*
 * Lists a title's episodes and lets the user choose between two players, storing the choice in
 * AnimePrefs. onCreateView binds the views and builds the adapter and a Volley queue.
 * onViewCreated then tells a hosting EpisodeListener that the fragment is ready, so the host can
 * call fetchEpisodes once the adapter exists. fetchEpisodes shows the episodes at once for a
 * signed-out user; otherwise it first asks a service which episodes the user has watched and marks
 * them. A tapped episode goes through ActionGate before DetailActivity plays it, and the swap
 * button reverses the list order.
 */
package com.ralbevo.wallpaper170521.fragment.thewatch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androids.AnimePrefs;
import androids.ActionGate;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.ralbevo.wallpaper170521.R;
import com.ralbevo.wallpaper170521.activity.DetailActivity;
import com.ralbevo.wallpaper170521.adapter.AnimeHomeAdapter;
import com.ralbevo.wallpaper170521.model.Anime;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EpisodeFragment extends Fragment {

    @BindView(R.id.rcvEpisode)
    RecyclerView rcvEpisode;

    @BindView(R.id.rg_player)
    RadioGroup rg_player;

    @BindView(R.id.rb_player1)
    RadioButton rb_player1;

    @BindView(R.id.rb_player2)
    RadioButton rb_player2;

    View rootView;
    EpisodeListener listener;
    AnimeHomeAdapter adapter;

    @BindView(R.id.layoutProgressBar)
    RelativeLayout layoutProgressBar;

    RequestQueue requestQueue;


    @OnClick
    void swap() {

        adapter.reverse();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity acts as the listener. onFragmentReady fires after onCreateView, so the
        // adapter and request queue already exist when the host responds.
        if (getContext() instanceof EpisodeListener) {
            listener = (EpisodeListener) getContext();
            listener.onFragmentReady();
        }

        // Each change of radio button stores the matching player value under KEY_SELECT_PLAYER.
        // Any id other than rb_player1 counts as player 2.
        rg_player.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rb_player1.getId()) {
                    AnimePrefs.saveString(getContext(), "KEY_SELECT_PLAYER", RecentAnimeFavoriteFragment.player1Value);
                } else {
                    AnimePrefs.saveString(getContext(), "KEY_SELECT_PLAYER", RecentAnimeFavoriteFragment.player2Value);
                }
            }
        });
    }

    /**
     * Clears the list at once, then adds result back either immediately or when the request
     * finishes. A missing or empty USERNAME skips the network. On an encoding failure, a request
     * error or bad JSON, result is still shown, just without watch marks.
     */
    public void fetchEpisodes(final List<Anime> result, String url) {
        adapter.clear();
        if (AnimePrefs.getString(getContext(), "USERNAME") == null || AnimePrefs.getString(getContext(), "USERNAME").equals("")) {
            adapter.addAll(result);
        } else {
            try {

                String urlString = "http://api.example/v1/athewatch/listepisodes.json?username=" + URLEncoder.encode(AnimePrefs.getString(getContext(), "USERNAME"), "UTF-8") + "&animeUrl=" + URLEncoder.encode(url, "UTF-8");
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, urlString, null, response -> {
                    try {
                        JSONArray episodeArray = response.getJSONArray("data");
                        // For each watched entry, the first episode whose url equals url_episode
                        // is marked and the search stops. Entries that match no episode are
                        // ignored, so n entries against m episodes take up to n times m
                        // comparisons.
                        for (int i = 0; i < episodeArray.length(); i++) {
                            JSONObject jsonObject = episodeArray.getJSONObject(i);
                            for (Anime a : result) {
                                if (a.getUrl().equals(jsonObject.getString("url_episode"))) {
                                    a.setWatch(true);
                                    break;
                                }
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Runs after the loop even when parsing stopped partway, so marks set before a
                    // JSONException are kept.
                    adapter.addAll(result);

                }, error -> {
                    error.printStackTrace();
                    adapter.addAll(result);
                });
                requestQueue.add(request);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                adapter.addAll(result);
            }
        }

    }

    /**
     * Called from onCreateView, so each new view gets a fresh, empty adapter.
     */
    void setupEpisodeList() {
        rcvEpisode.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AnimeHomeAdapter(getContext(), AnimeHomeAdapter.VIEW_TYPE_EPISODE, new AnimeHomeAdapter.OnAnimeClickListener() {
            @Override
            public void onAnimeClick(Anime anime) {

                // playAnime is handed to ActionGate as a callback rather than called directly.
                ActionGate.getInstance().proceed(getActivity(), () -> playAnime(anime));

            }
        });
        rcvEpisode.setAdapter(adapter);
    }

    /**
     * Requires the host activity to be DetailActivity, since the cast fails otherwise.
     */
    private void playAnime(Anime a) {
        ((DetailActivity) getActivity()).openVideoPlayer(a);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_episode, container, false);
        ButterKnife.bind(this, rootView);
        setupEpisodeList();

        // A new request queue is created with each view.
        requestQueue = Volley.newRequestQueue(getContext());

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty KEY_SELECT_PLAYER means no choice has been made yet, so player 1 is checked and
        // saved. Any stored value other than player1Value checks player 2. check() also fires the
        // listener set in onViewCreated, which saves the same value again.
        if (AnimePrefs.getString(getContext(), "KEY_SELECT_PLAYER").equals("")) {
            // set 1
            rg_player.check(rb_player1.getId());
            AnimePrefs.saveString(getContext(), "KEY_SELECT_PLAYER", RecentAnimeFavoriteFragment.player1Value);
        } else {
            if (AnimePrefs.getString(getContext(), "KEY_SELECT_PLAYER").equals(RecentAnimeFavoriteFragment.player1Value))
                rg_player.check(rb_player1.getId());
            else
                rg_player.check(rb_player2.getId());
        }
    }

    /**
     * Implemented by the host activity to learn when the episode list can be filled.
     */
    public interface EpisodeListener {
        void onFragmentReady();
    }
}
