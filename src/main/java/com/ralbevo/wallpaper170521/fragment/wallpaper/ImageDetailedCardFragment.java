/*
 * Shows one wallpaper at full size with its title, and lets the user set it as the system
 * wallpaper or toggle it as a favorite. onViewCreated takes the item from the hosting
 * DetailActivity, loads the large image and picks the heart icon from the saved favorites. The
 * set-wallpaper click goes through ActionGate. WallpaperTask then downloads the large image while
 * the spinner shows, and onWallpaperLoaded applies the bitmap and restores the button.
 */
package com.ralbevo.wallpaper170521.fragment.wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androids.AnimePrefs;
import androidx.core.content.res.ResourcesCompat;
import androids.ActionGate;
import androids.WallpaperTask;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbevo.wallpaper170521.R;
import com.ralbevo.wallpaper170521.activity.DetailActivity;
import com.ralbevo.wallpaper170521.model.Anime;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

public class ImageDetailedCardFragment extends Fragment {

    View rootView;
    /**
     * Set in onViewCreated. Every click handler reads it.
     */
    Anime anime;

    @BindView(R.id.iv_detailed_card)
    PhotoView ivDetailedCard;
    @BindView(R.id.blur_bg)
    ImageView ivDetailedCardBlur;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.progress_wall)
    ProgressBar progress_wall;
    @BindView(R.id.image_setwallpaper)
    Button image_setwallpaper;
    @BindView(R.id.imgFavorite)
    ImageView imgFavorite;



    /**
     * Hiding the button while the download runs stops a second press on this screen.
     */
    private void showLoading(){
        progress_wall.setVisibility(View.VISIBLE);
        image_setwallpaper.setVisibility(View.GONE);
    }


    private void setWallpaper(){
        // Passes the large image URL, not the thumbnail. The third argument shows the spinner, and
        // the fourth gets the bitmap, which onWallpaperLoaded treats as a failure when it is null.
        new WallpaperTask(getContext(), anime.getImgLarge(),
                () -> showLoading(),
                bitmap -> onWallpaperLoaded(bitmap)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Any exception from setBitmap is caught before the success toast, so the button and spinner
     * are still restored afterwards.
     */
    private void onWallpaperLoaded(Bitmap bitmap){
        if(bitmap != null){
            WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getContext());
            try {
                // setBitmap replaces the current system wallpaper and can throw, for example an
                // IOException.
                myWallpaperManager.setBitmap(bitmap);
                Toast.makeText(getContext(), "Success", Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            image_setwallpaper.setVisibility(View.VISIBLE);
            progress_wall.setVisibility(View.GONE);
        } else {
            // a failed download gives the button back, so the user can try again
            image_setwallpaper.setVisibility(View.VISIBLE);
            progress_wall.setVisibility(View.GONE);
        }
    }



    @OnClick(R.id.detailed_back)
    void detailed_backClick() {
        // Leaves through the activity's back handling instead of removing the fragment itself.
        getActivity().onBackPressed();
    }


    @OnClick(R.id.image_setwallpaper)
    void image_setwallpaperClick() {
        // The wallpaper is set from the callback handed to ActionGate.
        ActionGate.getInstance().proceed(getActivity(), () -> setWallpaper());
    }


    @OnClick(R.id.imgFavorite)
    void imgFavoriteClick() {
        int result = AnimePrefs.toggleFavorite(getContext(), anime)  ;
        // a result of 2 shows the filled heart
        if(result == 2){
            imgFavorite.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_white_24dp));
        } else {
            imgFavorite.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_border_white_24dp));
        }
    }




    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Casts the host to DetailActivity, so any other host activity makes this throw
        // ClassCastException.
        anime = ((DetailActivity) getActivity()).getAnime();
        tv_title.setText(anime.getTitle());
        // Using the application context ties the Glide request to the app's lifecycle rather than
        // this fragment's. The placeholder shows until the large image arrives.
        Glide.with(getActivity().getApplicationContext())
                .load(anime.getImgLarge())
                .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.placeholder, null))
                .into(ivDetailedCard);
        // Starts the heart in the state matching the saved favorites, using the same two icons as
        // the toggle.
        if(AnimePrefs.isFavorite(getContext(), anime)){
            imgFavorite.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_white_24dp));
        } else {
            imgFavorite.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_border_white_24dp));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_image_detailed_card, container, false);
        // Binding here lets ImageDetailedCardFragment_ViewBinding wire the views and the three
        // click handlers before onViewCreated uses them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
