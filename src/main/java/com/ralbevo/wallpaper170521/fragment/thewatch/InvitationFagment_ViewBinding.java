package com.ralbevo.wallpaper170521.fragment.thewatch;

import android.view.View;

import androids.u10a3;
import androids.u51c;

import butterknife.Unbinder;

import com.ralbevo.wallpaper170521.R;

public class InvitationFagment_ViewBinding implements Unbinder {
  private View videoView;

  public InvitationFagment_ViewBinding(final InvitationFagment target, View source) {
    View view;
    view = u10a3.ս(source, R.id.tv_video, "method 'tv_videoclick'");
    videoView = view;
    view.setOnClickListener(new u51c() {
      @Override
   public void ս(View clicked) {
   target.tv_videoclick();
      }
    });
  }
  @Override
  public void unbind() {
  }
}
