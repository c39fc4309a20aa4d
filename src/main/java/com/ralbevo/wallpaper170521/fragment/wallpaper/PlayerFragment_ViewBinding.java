/*
 * Binds PlayerFragment's rcv field and attaches fabClick to the fab through a
 * DebouncingOnClickListener, so a quick double tap calls it once. A missing id or a wrong view
 * type throws, and the quoted text names the field or method. unbind does nothing.
 */
package com.ralbevo.wallpaper170521.fragment.wallpaper;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralbevo.wallpaper170521.R;

public class PlayerFragment_ViewBinding implements Unbinder {
  private View fabView;

  public PlayerFragment_ViewBinding(final PlayerFragment target, View source) {
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fab, "method 'fabClick'");
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.fabClick();
      }
    });
  }


  @Override
  public void unbind() {
  }
}
