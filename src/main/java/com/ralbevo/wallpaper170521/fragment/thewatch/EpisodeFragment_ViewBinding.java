/*
 * Looks up EpisodeFragment's list, progress layout and player radio views by id, failing at bind
 * time if any is missing or of another type. It also finds btnSwap and routes its clicks to swap,
 * which is where the id-less @OnClick on swap gets its button.
 */
package com.ralbevo.wallpaper170521.fragment.thewatch;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralbevo.wallpaper170521.R;

public class EpisodeFragment_ViewBinding implements Unbinder {
    public EpisodeFragment_ViewBinding(final EpisodeFragment target, View source) {
        target.rcvEpisode = Utils.findRequiredViewAsType(source, R.id.rcvEpisode, "field 'rcvEpisode'", RecyclerView.class);
        target.layoutProgressBar = Utils.findRequiredViewAsType(source, R.id.layoutProgressBar, "field 'layoutProgressBar'", RelativeLayout.class);
        target.rg_player = Utils.findRequiredViewAsType(source, R.id.rg_player, "field 'rg_player'", RadioGroup.class);
        target.rb_player1 = Utils.findRequiredViewAsType(source, R.id.rb_player1, "field 'rb_player1'", RadioButton.class);
        target.rb_player2 = Utils.findRequiredViewAsType(source, R.id.rb_player2, "field 'rb_player2'", RadioButton.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btnSwap, "method 'swap'");
        // DebouncingOnClickListener ignores clicks that arrive too close together, so a fast
        // double tap reverses the list once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.swap();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
