/*
 * Connects RegisterActivity to its layout. The constructor looks up seven views by id, stores them
 * in the activity's fields, and attaches listeners that call the close, sign-in and sign-up
 * handlers. unbind undoes this exactly once: it clears those fields and removes the listeners, and
 * any further call throws. Every lookup throws if its id is missing or the view is of another
 * type, so the layout must provide all ten ids.
 */
package com.ralbevo.wallpaper170521.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import com.ralbevo.wallpaper170521.R;
import com.google.android.material.textfield.TextInputLayout;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private RegisterActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners directly.
   */
  private View viewImgClose;

  private View viewBtnSignin;

  private View viewBtnSignup;

  /**
   * target is final because the anonymous listeners capture it.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.textinput_username = Utils.findRequiredViewAsType(source, R.id.textinput_username, "field 'textinput_username'", TextInputLayout.class);
    target.textinput_password = Utils.findRequiredViewAsType(source, R.id.textinput_password, "field 'textinput_password'", TextInputLayout.class);
    target.frame_loading = Utils.findRequiredViewAsType(source, R.id.frame_loading, "field 'frame_loading'", FrameLayout.class);
    target.edt_username = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edt_username'", EditText.class);
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
    target.textinput_confirm = Utils.findRequiredViewAsType(source, R.id.textinput_confirm, "field 'textinput_confirm'", TextInputLayout.class);
    target.edt_confirm = Utils.findRequiredViewAsType(source, R.id.edt_confirm, "field 'edt_confirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'img_closeClick'");
    viewImgClose = view;
    // The listener drops rapid repeat taps before it calls the handler, which limits duplicate
    // sign-up requests from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_closeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_signin, "method 'btn_signinClick'");
    viewBtnSignin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_signinClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_signup, "method 'btn_signupClick'");
    viewBtnSignup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_signupClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken so this.target can be cleared first while the activity's fields are
    // still reachable.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textinput_username = null;
    target.textinput_password = null;
    target.frame_loading = null;
    target.edt_username = null;
    target.edt_password = null;
    target.textinput_confirm = null;
    target.edt_confirm = null;

    // Removing each listener drops the captured activity reference from the view, and nulling the
    // field drops this object's reference to the view.
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewBtnSignin.setOnClickListener(null);
    viewBtnSignin = null;
    viewBtnSignup.setOnClickListener(null);
    viewBtnSignup = null;
  }
}
