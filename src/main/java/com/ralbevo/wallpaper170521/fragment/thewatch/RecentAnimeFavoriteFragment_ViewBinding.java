package com.ralbevo.wallpaper170521.fragment.thewatch;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androids.u10a3;
import androids.u51c;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralbevo.wallpaper170521.R;

public class RecentAnimeFavoriteFragment_ViewBinding implements Unbinder {
  private View swapView;

  public RecentAnimeFavoriteFragment_ViewBinding(final RecentAnimeFavoriteFragment target,
      View source) {
    View view;
    target.rcvEpisode = u10a3.ų(source, R.id.rcvEpisode, "field 'rcvEpisode'", RecyclerView.class);
    target.layoutProgressBar = u10a3.ų(source, R.id.layoutProgressBar, "field 'layoutProgressBar'", RelativeLayout.class);
    target.tvTitle = u10a3.ų(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rg_player = u10a3.ų(source, R.id.rg_player, "field 'rg_player'", RadioGroup.class);
    target.rb_player1 = u10a3.ų(source, R.id.rb_player1, "field 'rb_player1'", RadioButton.class);
    target.rb_player2 = u10a3.ų(source, R.id.rb_player2, "field 'rb_player2'", RadioButton.class);
    view = u10a3.ս(source, R.id.btnSwap, "method 'swap'");
    swapView = view;
    view.setOnClickListener(new u51c() {
      @Override
   public void ս(View clicked) {
   target.swap();
      }
    });
  }
  @Override
  public void unbind() {
  }
}
