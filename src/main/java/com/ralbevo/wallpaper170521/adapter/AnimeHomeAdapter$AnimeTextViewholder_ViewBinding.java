/*
 * Butter Knife binding for AnimeTextViewholder that assigns tvTitle and btnEpisode from source by
 * id; construction throws if either view is missing or of another type, and unbind clears nothing.
 */
package com.ralbevo.wallpaper170521.adapter;

import android.view.View;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralbevo.wallpaper170521.R;

public class AnimeHomeAdapter$AnimeTextViewholder_ViewBinding implements Unbinder {
    public AnimeHomeAdapter$AnimeTextViewholder_ViewBinding(AnimeHomeAdapter.AnimeTextViewholder target, View source) {
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.btnEpisode = Utils.findRequiredViewAsType(source, R.id.btnEpisode, "field 'btnEpisode'", CardView.class);
    }

    @Override
    public void unbind() {
    }
}
