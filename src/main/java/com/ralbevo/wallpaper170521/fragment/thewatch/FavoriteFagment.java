/*
 * Shows the signed-in user's favorite titles in a grid fetched from a web service. Every onResume
 * checks USERNAME: when it is set, the login prompt is hidden and the list reloads; otherwise the
 * prompt is shown and the list is left as it was. The request callbacks build Anime items with
 * urls passed through AppUtils.fixUrl and hide the progress bar. A tap passes through ActionGate
 * before DetailActivity opens with the item's url.
 */
package com.ralbevo.wallpaper170521.fragment.thewatch;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androids.AnimePrefs;
import androids.AppUtils;
import androids.ActionGate;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.ralbevo.wallpaper170521.R;
import com.ralbevo.wallpaper170521.activity.DetailActivity;
import com.ralbevo.wallpaper170521.adapter.AnimeHomeAdapter;
import com.ralbevo.wallpaper170521.model.Anime;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteFagment extends Fragment implements AnimeHomeAdapter.OnAnimeClickListener {

    @BindView(R.id.progressLoadData)
    ProgressBar progressLoadData;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tvNoData)
    TextView tvNoData;

    @BindView(R.id.tv_login)
    TextView tv_login;


    View rootView;
    AnimeHomeAdapter adapter;

    RequestQueue requestQueue;


    public static FavoriteFagment newInstance() {
        FavoriteFagment fragment = new FavoriteFagment();
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dub, container, false);
        ButterKnife.bind(this, rootView);
        // The grid's column count comes from AppUtils for the current activity.
        int column = AppUtils.getColumnCount(getActivity());
        rcv.setLayoutManager(new GridLayoutManager(getContext(), column));
        // Reuses the adapter made in onCreate, so a rebuilt view keeps the last fetched items.
        rcv.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new AnimeHomeAdapter(getContext(), AnimeHomeAdapter.VIEW_TYPE_FAVORITE, this);

        // One queue per fragment instance, created before any view, serves every reload.
        requestQueue = Volley.newRequestQueue(getContext());


    }

    @Override
    public void onAnimeClick(Anime anime) {

        ActionGate.getInstance().proceed(getActivity(), () -> openDetail(anime));

    }

    private void openDetail(Anime a) {

        Intent intent = new Intent(getContext(), DetailActivity.class);
        intent.putExtra("url", a.getUrl());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty USERNAME counts as signed out. Because the reload runs on every resume,
        // returning from DetailActivity fetches the list again.
        if (!AnimePrefs.getString(getContext(), "USERNAME").equals("")) {
            tv_login.setVisibility(View.GONE);
            fetchFavorites();
        } else {
            tv_login.setVisibility(View.VISIBLE);
        }

    }

    private void fetchFavorites() {
        progressLoadData.setVisibility(View.VISIBLE);
        // Clears before the request so a reload never shows items twice. If the request fails, the
        // list stays empty.
        adapter.clear();


        try {


            String urlString = "http://api.example/v1/athewatch/listfavorite.json?username=" + URLEncoder.encode(AnimePrefs.getString(getContext(), "USERNAME"), "UTF-8");


            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, urlString, null, response -> handleFavoritesResponse(response), error -> handleError(error));
            requestQueue.add(request);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    private void handleFavoritesResponse(JSONObject response) {
        // Hidden first, so the progress bar goes away even if parsing fails.
        progressLoadData.setVisibility(View.GONE);
        try {

            // Expects data to be an array of objects with title, url and img. A missing field in
            // any entry throws, and since addAll runs after the loop, nothing from that response
            // is shown.
            JSONArray animeArray = response.getJSONArray("data");
            ArrayList<Anime> animeArrayList = new ArrayList<>();

            for (int i = 0; i < animeArray.length(); i++) {
                JSONObject jsonObject = animeArray.getJSONObject(i);
                Anime anime = new Anime();
                anime.setTitle(jsonObject.getString("title"));
                anime.setUrl(AppUtils.fixUrl(jsonObject.getString("url")));
                anime.setImg(AppUtils.fixUrl(jsonObject.getString("img")));
                animeArrayList.add(anime);
            }
            adapter.addAll(animeArrayList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only hides the progress bar; the list stays as fetchFavorites cleared it.
     */
    private void handleError(VolleyError error) {
        error.printStackTrace();
        progressLoadData.setVisibility(View.GONE);
    }

}
