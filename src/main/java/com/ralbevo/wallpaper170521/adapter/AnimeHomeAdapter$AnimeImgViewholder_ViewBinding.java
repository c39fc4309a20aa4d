/*
 * Butter Knife binding for AnimeImgViewholder that assigns tvTitle, imgAnime and itemVideo from
 * source by id. A missing or mistyped view makes findRequiredViewAsType throw, and because unbind
 * is empty the holder keeps its views.
 */
package com.ralbevo.wallpaper170521.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralbevo.wallpaper170521.R;

public class AnimeHomeAdapter$AnimeImgViewholder_ViewBinding implements Unbinder {
    public AnimeHomeAdapter$AnimeImgViewholder_ViewBinding(AnimeHomeAdapter.AnimeImgViewholder target, View source) {
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.imgAnime = Utils.findRequiredViewAsType(source, R.id.imgAnime, "field 'imgAnime'", ImageView.class);
        target.itemVideo = Utils.findRequiredViewAsType(source, R.id.itemVideo, "field 'itemVideo'", CardView.class);
    }

    @Override
    public void unbind() {
    }
}
