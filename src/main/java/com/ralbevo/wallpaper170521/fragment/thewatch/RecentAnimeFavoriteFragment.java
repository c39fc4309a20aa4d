/*
 * Shows the episode list of the item whose url is stored under RECENT_ANIME_FAVORITE, marks the
 * episodes the signed-in user has watched, and plays one in whichever of two player activities is
 * chosen. onViewCreated reads the stored url, wires the player radio group to a preference, and
 * starts a background page load. Its callback parses the detail, sets the title and, 100 ms later,
 * calls loadEpisodes. loadEpisodes fills the adapter directly, or asks a remote service for
 * watched episodes first when a username is stored. Tapping an episode goes through ActionGate,
 * which records the episode remotely and launches the player.
 */
package com.ralbevo.wallpaper170521.fragment.thewatch;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androids.ActionGate;
import androids.AnimeParser;
import androids.AnimePrefs;
import androids.DocumentLoadTask;
import com.android.volley.VolleyError;
import com.android.volley.RequestQueue;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.ralbevo.wallpaper170521.R;
import com.ralbevo.wallpaper170521.activity.Video1Activity;
import com.ralbevo.wallpaper170521.activity.Video2Activity;
import com.ralbevo.wallpaper170521.adapter.AnimeHomeAdapter;
import com.ralbevo.wallpaper170521.model.Anime;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.nodes.Document;

public class RecentAnimeFavoriteFragment extends Fragment {

 Anime anime;
 String recentAnimeUrl;

 /**
  * Stored under KEY_SELECT_PLAYER; any stored value other than player1Value selects the second
  * player.
  */
 public static String player1Value="PLAYER1";
 public static String player2Value="PLAYER2";



 AnimeHomeAdapter episodeAdapter;

 @BindView(R.id.rcvEpisode) RecyclerView rcvEpisode;
 @BindView(R.id.layoutProgressBar) RelativeLayout layoutProgressBar;
 @BindView(R.id.tvTitle) TextView tvTitle;
 @BindView(R.id.rg_player)RadioGroup rg_player;
 @BindView(R.id.rb_player1)RadioButton rb_player1;
 @BindView(R.id.rb_player2)RadioButton rb_player2;


 View rootView;

 DocumentLoadTask loadTask;
 /**
  * Bound to the looper of the thread that constructs the fragment; used only to delay the episode
  * load.
  */
 Handler handler=new Handler();

 /**
  * Flips the order of the episodes currently held by the adapter.
  */
 @OnClick(R.id.btnSwap) void swap() {
  episodeAdapter.reverse();
 }
 @Override
 public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
  super.onViewCreated(view, savedInstanceState);
  recentAnimeUrl=AnimePrefs.getString(getContext(),"RECENT_ANIME_FAVORITE");
  // Each change writes the choice at once, so playEpisode reads the player from preferences rather
  // than from the radio group.
  rg_player.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
   @Override
   public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    if(checkedId==rb_player1.getId())
     AnimePrefs.saveString(getContext(),"KEY_SELECT_PLAYER",player1Value);
    else
     AnimePrefs.saveString(getContext(),"KEY_SELECT_PLAYER",player2Value);
   }
  });
  loadAnimeDetails(recentAnimeUrl);
 }

 /**
  * Clears first so a reload never appends to the old list. With no username it shows the parsed
  * list unchanged. Otherwise the adapter stays empty until the request answers, with marks or
  * without.
  */
 public void loadEpisodes(List<Anime> listEp,String animeUrl){
  episodeAdapter.clear();
  if(!AnimePrefs.getString(getContext(),"USERNAME").equals("")){
   try{
    // Both query values are URL-encoded as UTF-8; the encoding exception branch falls back to
    // showing the unmarked list.
    String url="http://api.example/v1/athewatch/listepisodes.json?username="+ URLEncoder.encode(AnimePrefs.getString(getContext(),"USERNAME"),"UTF-8")+ "&animeUrl="+URLEncoder.encode(animeUrl,"UTF-8");
    JsonObjectRequest request=new JsonObjectRequest(JsonObjectRequest.Method.GET,url,null,
     response -> markWatchedEpisodes(listEp,response),
     error -> onEpisodeListError(listEp,error)
    );
    requestQueue.add(request);
   }catch (UnsupportedEncodingException e){
    e.printStackTrace();
    episodeAdapter.addAll(listEp);
   }
  }else{
   episodeAdapter.addAll(listEp);
  }
 }
 /**
  * A failed request still shows the episodes, just without watched marks.
  */
 private void onEpisodeListError(List<Anime> listEp,VolleyError error){
  error.printStackTrace();
  episodeAdapter.addAll(listEp);
 }
 /**
  * For each entry in the response's data array, marks the first episode whose url equals
  * url_episode. Example: data holds entries matching episodes 3 and 5 of ten, so those two get
  * watch=true and all ten are added. Malformed JSON stops marking at the failing entry, but the
  * list is still added.
  */
 private void markWatchedEpisodes(List<Anime> listEp,JSONObject object){
  try{
   JSONArray listEpSOnline=object.getJSONArray("data");
   for(int i=0;i<listEpSOnline.length();i++){
    JSONObject epOnLine=listEpSOnline.getJSONObject(i);
    for(Anime ep:listEp){
     if(ep.getUrl().equals(epOnLine.getString("url_episode"))){
      ep.setWatch(true);
      break;
     }
    }
   }
  }catch (JSONException e){
   e.printStackTrace();
  }
  episodeAdapter.addAll(listEp);
 }
 @Override
 public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
  rootView= inflater.inflate(R.layout.fragment_recent_anime_favorite,container,false);
  ButterKnife.bind(this,rootView);
  setupEpisodeList();

  // Created here, before onViewCreated starts the load, so the queue exists before this view's
  // load or clicks queue any request.
  requestQueue=Volley.newRequestQueue(getContext());

  return  rootView;
 }

 void setupEpisodeList(){
  rcvEpisode.setLayoutManager(new LinearLayoutManager(getContext()));
  // Built anew with each view, unlike HomeFragment's adapters, so a recreated view starts empty
  // until the load refills it.
  episodeAdapter =new AnimeHomeAdapter(getContext(), AnimeHomeAdapter.VIEW_TYPE_EPISODE, new AnimeHomeAdapter.OnAnimeClickListener() {
   @Override
   public void onAnimeClick(Anime anime) {
    // Playback is handed to ActionGate with the activity and a callback rather than started
    // directly.
    ActionGate.getInstance().proceed(getActivity(),() -> playEpisode(anime));
   }

   private void playEpisode(Anime anime){
    // Only an unwatched episode is reported. The flag is then set locally, so a second tap on the
    // same episode sends no requests.
    if(!anime.isWatch()){
     loadUserEpisodesSum();
     // Qualified with the outer class because the parameter anime shadows the field; the field
     // holds the loaded detail, whose url identifies the series.
     saveEpisode(RecentAnimeFavoriteFragment.this.anime.getUrl(),
      anime.getUrl());
    }
    anime.setWatch(true);
    Intent intent;
    // Only player1Value picks Video1Activity; any other stored value opens Video2Activity.
    if(AnimePrefs.getString(getContext(),"KEY_SELECT_PLAYER").equals(player1Value)){
       intent=new Intent(getContext(), Video1Activity.class);
    }else{
       intent=new Intent(getContext(), Video2Activity.class);
    }
    intent.putExtra("url",anime.getUrl());
    startActivity(intent);
   }
  });
  rcvEpisode.setAdapter(episodeAdapter);
 }

 // always loads the stored recent anime url; the parameter is not used
 public void loadAnimeDetails(String url) {
  loadTask=new DocumentLoadTask(recentAnimeUrl, "", new DocumentLoadTask.Callback() {
   @Override
   public void onPreLoad() {
    layoutProgressBar.setVisibility(View.VISIBLE);
   }

   @Override
   public void onLoaded(Document document) {

    if(document!=null){
     // Replaces the field that playEpisode later reads for the series url, and overwrites the
     // parsed url with the stored one.
     anime=AnimeParser.parseDetail(document,recentAnimeUrl);
     anime.setUrl(recentAnimeUrl);
     tvTitle.setText(anime.getTitle());
     // The 100 ms post is removed in onDestroyView, so it cannot run after the view is gone.
     handler.postDelayed(new Runnable() {
      @Override
      public void run() {
       loadEpisodes(anime.listEpisode,recentAnimeUrl);
      }
     },100);
    }
    // Hidden whether or not a document arrived; with no document the title and list keep their
    // previous state.
    layoutProgressBar.setVisibility(View.GONE);
   }
  });
  loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
 }

 @Override
 public void onDestroyView() {
  // the page load and its delayed episode load are tied to the view; onViewCreated starts them again
  if(loadTask!=null)
   loadTask.cancel(true);
  handler.removeCallbacksAndMessages(null);
  super.onDestroyView();
 }

 @Override
 public void onResume() {
  super.onResume();
  // An empty preference defaults to the first player and stores that default. Checking a button
  // also fires the listener from onViewCreated, which writes the same value again.
  if(AnimePrefs.getString(getContext(),"KEY_SELECT_PLAYER").equals("")){
   rg_player.check(rb_player1.getId());
   AnimePrefs.saveString(getContext(),"KEY_SELECT_PLAYER",player1Value);
  }else{
   if(AnimePrefs.getString(getContext(),"KEY_SELECT_PLAYER").equals(player1Value)){
    rg_player.check(rb_player1.getId());
   }else{
    rg_player.check(rb_player2.getId());
   }
  }

 }
 /**
  * Reports one played episode to the remote service. It is skipped when no username is stored, and
  * the success handler is empty.
  */
 private void saveEpisode(String animeUrl,String episode){
  if(AnimePrefs.getString(getContext(),"USERNAME").equals("")){
   return ;
  }
  try{
   String url="http://api.example/v1/athewatch/saveepisode.json?username="+URLEncoder.encode(AnimePrefs.getString(getContext(),"USERNAME"),"UTF-8")+ "&animeUrl="+URLEncoder.encode(animeUrl,"UTF-8")+"&episodeUrl="+URLEncoder.encode(episode,"UTF-8");
   JsonObjectRequest request=new JsonObjectRequest(JsonObjectRequest.Method.GET,url,null,
    response -> {

    },
    error -> error.printStackTrace()
   );
   requestQueue.add(request);
  }catch (UnsupportedEncodingException e){
   e.printStackTrace();
  }
 }
 RequestQueue requestQueue;
 /**
  * Sends a request for the user's episode totals when a username is stored; the success handler
  * does nothing and errors are only printed.
  */
 private void loadUserEpisodesSum(){
  if(AnimePrefs.getString(getContext(),"USERNAME").equals("")){
   return ;
  }
  try{
   String url="http://api.example/v1/users/userepisodessum.json?username="+URLEncoder.encode(AnimePrefs.getString(getContext(),"USERNAME"),"UTF-8");
   JsonObjectRequest request=new JsonObjectRequest(JsonObjectRequest.Method.GET,url,null,
    response -> {
    },
    error -> error.printStackTrace()
   );
   requestQueue.add(request);

  }catch (UnsupportedEncodingException e){
   e.printStackTrace();
  }
 }
}
