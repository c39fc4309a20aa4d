/*
 * Binds FavoriteFagment's grid, empty-state text, progress bar and login prompt by id for
 * ButterKnife.bind. It uses the ids of fragment_dub plus tv_login, and a missing or mistyped view
 * fails at bind time.
 */
package com.ralbevo.wallpaper170521.fragment.thewatch;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralbevo.wallpaper170521.R;

public class FavoriteFagment_ViewBinding implements Unbinder {
    public FavoriteFagment_ViewBinding(FavoriteFagment target, View source) {
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        target.progressLoadData = Utils.findRequiredViewAsType(source, R.id.progressLoadData, "field 'progressLoadData'", ProgressBar.class);
        target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
