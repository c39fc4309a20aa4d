package com.ralbevo.wallpaper170521.fragment.thewatch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androids.AnimePrefs;
import androids.ClickActionHandler;
import androids.HttpRequestQueue;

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

    HttpRequestQueue requestQueue;


    @OnClick
    void swap() {

        adapter.reverse();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (ழ() instanceof EpisodeListener) {
            listener = (EpisodeListener) ழ();
            listener.onFragmentReady();
        }

        rg_player.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rb_player1.getId()) {
                    AnimePrefs.saveString(ழ(), "KEY_SELECT_PLAYER", RecentAnimeFavoriteFragment.PLAYER_ONE);
                } else {
                    AnimePrefs.saveString(ழ(), "KEY_SELECT_PLAYER", RecentAnimeFavoriteFragment.PLAYER_TWO);
                }
            }
        });
    }

    public void fetchEpisodes(final List<Anime> result, String url) {
        adapter.clear();
        if (AnimePrefs.getString(ழ(), "USERNAME") == null || AnimePrefs.getString(ழ(), "USERNAME").equals("")) {
            adapter.addAll(result);
        } else {
            try {

                String urlString = "http://api.example/v1/athewatch/listepisodes.json?username=" + URLEncoder.encode(AnimePrefs.getString(ழ(), "USERNAME"), "UTF-8") + "&animeUrl=" + URLEncoder.encode(url, "UTF-8");
                JsonObjectRequest request = new JsonObjectRequest(0, urlString, null, response -> {
                    try {
                        JSONArray episodeArray = response.getJSONArray("data");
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

    void setupEpisodeList() {
        rcvEpisode.setLayoutManager(new LinearLayoutManager(ழ()));
        adapter = new AnimeHomeAdapter(ழ(), AnimeHomeAdapter.VIEW_TYPE_EPISODE, new AnimeHomeAdapter.OnAnimeClickListener() {
            @Override
            public void onAnimeClick(Anime anime) {

                ClickActionHandler.getInstance().handleEpisodeClick(Ǹ(), () -> playAnime(anime));

            }
        });
        rcvEpisode.setAdapter(adapter);
    }

    private void playAnime(Anime a) {
        ((DetailActivity) Ǹ()).openVideoPlayer(a);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_episode, container, false);
        ButterKnife.bind(this, rootView);
        setupEpisodeList();

        requestQueue = Volley.newRequestQueue(ழ());

        return rootView;
    }

    @Override
    public void ಡ() {
        super.ಡ();
        if (AnimePrefs.getString(ழ(), "KEY_SELECT_PLAYER").equals("")) {
            // set 1
            rg_player.check(rb_player1.getId());
            AnimePrefs.saveString(ழ(), "KEY_SELECT_PLAYER", RecentAnimeFavoriteFragment.PLAYER_ONE);
        } else {
            if (AnimePrefs.getString(ழ(), "KEY_SELECT_PLAYER").equals(RecentAnimeFavoriteFragment.PLAYER_ONE))
                rg_player.check(rb_player1.getId());
            else
                rg_player.check(rb_player2.getId());
        }
    }

    public interface EpisodeListener {
        void onFragmentReady();
    }
}
