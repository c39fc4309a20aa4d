/*
 * Fills AlbumWallFragment's three package-private view fields from the inflated layout when
 * ButterKnife.bind runs. Each lookup throws if the id is missing or the view has another type, and
 * the quoted text names the field in that error. unbind does nothing.
 */
package com.ralbevo.wallpaper170521.fragment.wallpaper;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralbevo.wallpaper170521.R;

public class AlbumWallFragment_ViewBinding implements Unbinder {
    public AlbumWallFragment_ViewBinding(AlbumWallFragment target, View source) {
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        target.progressLoadData = Utils.findRequiredViewAsType(source, R.id.progressLoadData, "field 'progressLoadData'", ProgressBar.class);
    }

    @Override
    public void unbind() {
    }
}
