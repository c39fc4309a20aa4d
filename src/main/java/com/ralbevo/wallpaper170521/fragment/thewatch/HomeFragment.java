/*
 * Loads one page, given when the fragment is created, and fills three lists from it. newInstance
 * stores the url in the arguments, and onCreate reads it back. onCreate also builds three adapters
 * that outlive the view, each with its own click target. onCreateView binds the views and attaches
 * those adapters, and onViewCreated starts a background page load. The load's callback toggles the
 * progress bar, then clears and refills each adapter with items parsed from the page. The adapters
 * must exist before onCreateView runs, which is why they are built in onCreate, and onDestroy
 * cancels a load still running.
 */
package com.ralbevo.wallpaper170521.fragment.thewatch;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androids.AnimeParser;
import androids.DocumentLoadTask;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbevo.wallpaper170521.R;
import com.ralbevo.wallpaper170521.activity.DetailActivity;
import com.ralbevo.wallpaper170521.activity.Video1Activity;
import com.ralbevo.wallpaper170521.adapter.AnimeHomeAdapter;
import com.ralbevo.wallpaper170521.model.Anime;
import com.google.gson.Gson;

import org.jsoup.nodes.Document;

public class HomeFragment extends Fragment {

 String url;

 /**
  * Created once in onCreate and reattached to each new view, so their contents survive view
  * recreation until the next successful load replaces them.
  */
 AnimeHomeAdapter seriesAdapter,recentAdapter,ongoingAdapter;

 /**
  * The running page load, kept so onDestroy can cancel it.
  */
 DocumentLoadTask loadTask;

 @BindView(R.id.rcvRecentReleases) RecyclerView rcvRecentReleases;
 @BindView(R.id.rcvSeriesRecently) RecyclerView rcvSeriesRecently;
 @BindView(R.id.rcvOngoingPopular) RecyclerView rcvOngoingPopular;

 @BindView(R.id.progressLoadData) ProgressBar progressLoadData;

 View rootView;

 /**
  * Passes the url through the arguments bundle under the "url" key, the same key onCreate reads
  * back.
  */
 public static HomeFragment newInstance(String url){
  HomeFragment homeFragment=new HomeFragment();
  Bundle args=new Bundle();
  args.putString("url",url);
  homeFragment.setArguments(args);
  return homeFragment;
 }



 private void loadData() {
  loadTask=new DocumentLoadTask(url, "", new DocumentLoadTask.Callback() {
   @Override
   public void onPreLoad() {
    progressLoadData.setVisibility(View.VISIBLE);
   }

   @Override
   public void onLoaded(Document document) {
    // Hidden whether or not a document arrived; a null document leaves the previous list contents
    // in place.
    progressLoadData.setVisibility(View.GONE);
    if(document==null)
     return;
    // a view made anew loads again into the kept adapters
    recentAdapter.clear();
    seriesAdapter.clear();
    ongoingAdapter.clear();
    // All three lists come from different parses of the same downloaded document.
    recentAdapter.addAll(AnimeParser.parseRecentReleases(document));
    seriesAdapter.addAll(AnimeParser.parseSeriesRecently(document));
    ongoingAdapter.addAll(AnimeParser.parseOngoingPopular(document));
   }
  });
  // Runs on the shared thread pool rather than AsyncTask's serial executor, so this load does not
  // queue behind other AsyncTasks.
  loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

 }

 @Override
 public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
  super.onViewCreated(view, savedInstanceState);
  // Loading starts only once the view and its bound fields exist, because the callback touches
  // progressLoadData.
  loadData();
 }

 @Nullable
 @Override
 public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
  rootView=inflater.inflate(R.layout.fragment_home_anime,container,false);
  ButterKnife.bind(this,rootView);

  // Two lists scroll horizontally; the third uses the default vertical layout together with the
  // text view type.
  rcvRecentReleases.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
  rcvRecentReleases.setAdapter(recentAdapter);

  rcvSeriesRecently.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
  rcvSeriesRecently.setAdapter(seriesAdapter);

  rcvOngoingPopular.setLayoutManager(new LinearLayoutManager(getContext()));
  rcvOngoingPopular.setAdapter(ongoingAdapter);

  return rootView;
 }

 @Override
 public void onCreate(@Nullable Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  // getArguments() is null unless the fragment was made through newInstance or given arguments
  // some other way, so this line needs that.
  url=getArguments().getString("url");

  // Recent releases open the player directly with url and title; the other two lists open
  // DetailActivity with the url and the whole item serialized by Gson.
  recentAdapter=new AnimeHomeAdapter(getContext(), AnimeHomeAdapter.VIEW_TYPE_ANIME, new AnimeHomeAdapter.OnAnimeClickListener() {
   @Override
   public void onAnimeClick(Anime anime) {
    Intent intent=new Intent(getContext(),Video1Activity.class);
    intent.putExtra("url",anime.getUrl());
    intent.putExtra("title",anime.getTitle());
    startActivity(intent);
   }
  });
  seriesAdapter=new AnimeHomeAdapter(getContext(), AnimeHomeAdapter.VIEW_TYPE_ANIME, new AnimeHomeAdapter.OnAnimeClickListener() {
   @Override
   public void onAnimeClick(Anime anime) {
    Intent intent=new Intent(getContext(),DetailActivity.class);
    intent.putExtra("url",anime.getUrl());
    intent.putExtra("anime",new Gson().toJson(anime));
    startActivity(intent);
   }
  });
  ongoingAdapter=new AnimeHomeAdapter(getContext(), AnimeHomeAdapter.VIEW_TYPE_TEXT, new AnimeHomeAdapter.OnAnimeClickListener() {
   @Override
   public void onAnimeClick(Anime anime) {
    Intent intent=new Intent(getContext(),DetailActivity.class);
    intent.putExtra("url",anime.getUrl());
    intent.putExtra("anime",new Gson().toJson(anime));
    startActivity(intent);
   }
  });

 }

 @Override
 public void onDestroy() {
  // Stops a load still in flight when the fragment itself is destroyed.
  if(loadTask!=null)
   loadTask.cancel(true);
  super.onDestroy();
 }
}
