/*
 * Routes clicks on the tv_video view to the target's tv_videoclick method. It uses ButterKnife's
 * debouncing listener, so taps that come in quick succession run the method once.
 */
package com.ralbevo.wallpaper170521.fragment.thewatch;

import android.view.View;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import com.ralbevo.wallpaper170521.R;

public class InvitationFagment_ViewBinding implements Unbinder {
  private View videoView;

  public InvitationFagment_ViewBinding(final InvitationFagment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.tv_video, "method 'tv_videoclick'");
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
   public void doClick(View clicked) {
   target.tv_videoclick();
      }
    });
  }
  @Override
  public void unbind() {
  }
}
