/*
 * Fills the four HomeFragment view fields from the inflated layout, one required lookup per id.
 * ButterKnife.bind in onCreateView uses this class to do the binding.
 */
package com.ralbevo.wallpaper170521.fragment.thewatch;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralbevo.wallpaper170521.R;

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        // A missing id or a view of another type fails with an error naming the field, so layout
        // and field types must match.
        target.rcvRecentReleases = Utils.findRequiredViewAsType(source, R.id.rcvRecentReleases, "field 'rcvRecentReleases'", RecyclerView.class);
        target.rcvSeriesRecently = Utils.findRequiredViewAsType(source, R.id.rcvSeriesRecently, "field 'rcvSeriesRecently'", RecyclerView.class);
        target.rcvOngoingPopular = Utils.findRequiredViewAsType(source, R.id.rcvOngoingPopular, "field 'rcvOngoingPopular'", RecyclerView.class);
        target.progressLoadData = Utils.findRequiredViewAsType(source, R.id.progressLoadData, "field 'progressLoadData'", ProgressBar.class);
    }

    /**
     * Nothing is cleared on unbind, so the fragment keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
