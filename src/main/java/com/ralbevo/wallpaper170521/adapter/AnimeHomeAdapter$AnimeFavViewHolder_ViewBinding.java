/*
 * Butter Knife binding for AnimeFavViewHolder: the constructor looks up four views in source by id
 * and assigns them to the holder's fields. findRequiredViewAsType throws IllegalStateException
 * when a view is missing or of the wrong type, and names the field from its description string.
 */
package com.ralbevo.wallpaper170521.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralbevo.wallpaper170521.R;

public class AnimeHomeAdapter$AnimeFavViewHolder_ViewBinding implements Unbinder {
    public AnimeHomeAdapter$AnimeFavViewHolder_ViewBinding(AnimeHomeAdapter.AnimeFavViewHolder target, View source) {
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.imgDrama = Utils.findRequiredViewAsType(source, R.id.imgDrama, "field 'imgDrama'", ImageView.class);
        target.imgFavorite = Utils.findRequiredViewAsType(source, R.id.imgFavorite, "field 'imgFavorite'", ImageView.class);
        target.itemVideo = Utils.findRequiredViewAsType(source, R.id.itemVideo, "field 'itemVideo'", CardView.class);
    }

    @Override
    public void unbind() {
    }
}
