/*
 * Fills the four InfoFragment view fields by id; the image field imgAnime is bound from the
 * imgInfo id, so the field name and the id differ.
 */
package com.ralbevo.wallpaper170521.fragment.thewatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ralbevo.wallpaper170521.R;

public class InfoFragment_ViewBinding implements Unbinder {
    public InfoFragment_ViewBinding(InfoFragment target, View source) {
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
        target.tvGenres = Utils.findRequiredViewAsType(source, R.id.tvGenres, "field 'tvGenres'", TextView.class);
        target.imgAnime = Utils.findRequiredViewAsType(source, R.id.imgInfo, "field 'imgAnime'", ImageView.class);
        target.imgNative = Utils.findRequiredViewAsType(source, R.id.imgNative, "field 'imgNative'", ImageView.class);
    }

    /**
     * The references stay in place after unbind.
     */
    @Override
    public void unbind() {
    }
}
