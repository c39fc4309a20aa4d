/*
 * Shows an item's image, description and genres, which a host fills in. Once the view exists, a
 * host context that implements InfoCallback is told the fragment is ready. The host can then call
 * showAnime, which needs the views bound in onCreateView.
 */
package com.ralbevo.wallpaper170521.fragment.thewatch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbevo.wallpaper170521.R;
import com.ralbevo.wallpaper170521.model.Anime;
import com.bumptech.glide.Glide;

public class InfoFragment extends Fragment {
    @BindView(R.id.tvDes) TextView tvDes;
    @BindView(R.id.tvGenres) TextView tvGenres;
    @BindView(R.id.imgInfo)
    ImageView imgAnime;
    @BindView(R.id.imgNative)
    ImageView imgNative;
    View rootView;

    /**
     * Set only when the context implements the interface; otherwise it stays null and no ready
     * signal is sent.
     */
    InfoCallback callback;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(getContext() instanceof InfoCallback){
            callback= (InfoCallback) getContext();
            callback.onInfoReady();
        }

    }

    public void showAnime(Anime anime){
        // Glide shows the placeholder drawable until the image at the item's image address has
        // loaded.
        Glide.with(getActivity()).load(anime.getImg()).placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.placeholder,null)).into(imgAnime);
        tvDes.setText(anime.getDes());
        tvGenres.setText(anime.getGenres());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragment_info_movie,container,false);
        ButterKnife.bind(this,rootView);

        return rootView;
    }

    /**
     * Implemented by the host context to learn when showAnime may be called.
     */
    public interface InfoCallback{
        void onInfoReady();
    }
}
