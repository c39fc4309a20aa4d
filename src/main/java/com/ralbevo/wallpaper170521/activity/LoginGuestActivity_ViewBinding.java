/*
 * Connects the four buttons of the guest layout to LoginGuestActivity's click methods. It keeps
 * only the looked-up views and none of the activity's fields, and every click passes through a
 * debouncing listener before it reaches the handler.
 */
package com.ralbevo.wallpaper170521.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ralbevo.wallpaper170521.R;

public class LoginGuestActivity_ViewBinding implements Unbinder {
  private View btnGuestView;
  private View btnSigninView;
  private View btnSignupView;
  private View imgCloseView;

  public LoginGuestActivity_ViewBinding(final LoginGuestActivity target, View source) {
    // Each lookup fails at once with its description if the layout lacks that id, so all four ids
    // must exist in the guest layout.
    btnGuestView = Utils.findRequiredView(source, R.id.btn_guest, "method 'btn_guestClick'");
    btnGuestView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_guestClick();
      }
    });
    btnSigninView = Utils.findRequiredView(source, R.id.btn_signin, "method 'btn_signinClick'");
    btnSigninView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_signinClick();
      }
    });
    btnSignupView = Utils.findRequiredView(source, R.id.btn_signup, "method 'btn_signupClick'");
    btnSignupView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_signupClick();
      }
    });
    imgCloseView = Utils.findRequiredView(source, R.id.img_close, "method 'img_closeClick'");
    imgCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.img_closeClick();
      }
    });
  }

  /**
   * Nothing is released here: the listeners stay attached and the view fields stay set.
   */
  @Override
  public void unbind() {
  }
}
