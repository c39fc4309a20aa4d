/*
 * Connects LoginActivity to its layout. The constructor looks up each required view by id, stores
 * it in the activity's bound fields, and attaches click listeners that forward to the activity's
 * handler methods. It has to run before any handler or field is used, and LoginActivity makes sure
 * of this by calling ButterKnife.bind in onCreate right after setContentView.
 */
package com.ralbevo.wallpaper170521.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ralbevo.wallpaper170521.R;
import com.google.android.material.textfield.TextInputLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private View imgCloseView;
  private View btnSignupView;
  private View btnSigninView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // If the id is missing or the view has the wrong type, the lookup fails here with this
    // description, so a layout change shows up at bind time instead of as a later null field.
    target.textinput_username = Utils.findRequiredViewAsType(source, R.id.textinput_username, "field 'textinput_username'", TextInputLayout.class);
    target.textinput_password = Utils.findRequiredViewAsType(source, R.id.textinput_password, "field 'textinput_password'", TextInputLayout.class);
    target.frame_loading = Utils.findRequiredViewAsType(source, R.id.frame_loading, "field 'frame_loading'", FrameLayout.class);
    target.edt_username = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edt_username'", EditText.class);
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
    imgCloseView = Utils.findRequiredView(source, R.id.img_close, "method 'img_closeClick'");
    // The debouncing listener ignores a rapid repeat click, so a double tap on a button reaches
    // the handler only once.
    imgCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.img_closeClick();
      }
    });
    btnSignupView = Utils.findRequiredView(source, R.id.btn_signup, "method 'btn_signupClick'");
    btnSignupView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_signupClick();
      }
    });
    btnSigninView = Utils.findRequiredView(source, R.id.btn_signin, "method 'btn_signinClick'");
    btnSigninView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_signinClick();
      }
    });
  }

  /**
   * Empty, so the listeners and field references are never cleared and last as long as the views
   * do.
   */
  @Override
  public void unbind() {
  }
}
