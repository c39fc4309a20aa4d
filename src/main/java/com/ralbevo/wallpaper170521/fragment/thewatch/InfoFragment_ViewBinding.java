package com.ralbevo.wallpaper170521.fragment.thewatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androids.u10a3;

import butterknife.Unbinder;

import com.ralbevo.wallpaper170521.R;

public class InfoFragment_ViewBinding implements Unbinder {
    public InfoFragment_ViewBinding(InfoFragment target, View source) {
        target.tvDes = u10a3.ų(source, R.id.tvDes, "field 'tvDes'", TextView.class);
        target.tvGenres = u10a3.ų(source, R.id.tvGenres, "field 'tvGenres'", TextView.class);
        target.imgAnime = u10a3.ų(source, R.id.imgInfo, "field 'imgAnime'", ImageView.class);
        target.imgNative = u10a3.ų(source, R.id.imgNative, "field 'imgNative'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
