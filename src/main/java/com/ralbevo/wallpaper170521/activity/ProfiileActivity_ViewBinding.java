/*
 * Connects ProfiileActivity to its layout. The constructor looks up six views by id, stores them
 * in the activity's fields, and attaches listeners that call the close, save and logout handlers.
 * unbind undoes this exactly once: it nulls the activity's view fields and removes each listener,
 * and any later call throws. Each lookup throws if its id is missing or the view has another type.
 */
package com.ralbevo.wallpaper170521.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import com.ralbevo.wallpaper170521.R;
import com.google.android.material.textfield.TextInputLayout;

public class ProfiileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private ProfiileActivity target;

  /**
   * The three clicked views are kept so unbind can remove their listeners without looking them up
   * again.
   */
  private View viewImgClose;

  private View viewBtnSave;

  private View viewBtnLogout;

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public ProfiileActivity_ViewBinding(final ProfiileActivity target, View source) {
    this.target = target;

    View view;
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
    target.edt_confirm = Utils.findRequiredViewAsType(source, R.id.edt_confirm, "field 'edt_confirm'", EditText.class);
    target.textinput_confirm = Utils.findRequiredViewAsType(source, R.id.textinput_confirm, "field 'textinput_confirm'", TextInputLayout.class);
    target.textinput_password = Utils.findRequiredViewAsType(source, R.id.textinput_password, "field 'textinput_password'", TextInputLayout.class);
    target.frame_loading = Utils.findRequiredViewAsType(source, R.id.frame_loading, "field 'frame_loading'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'img_closeClick'");
    viewImgClose = view;
    // The listener filters out rapid repeat taps before it calls the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.img_closeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'btn_saveClick'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_saveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'btn_logoutClick'");
    viewBtnLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_logoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the method clear the field first and still null the activity's views
    // afterwards.
    ProfiileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_username = null;
    target.edt_password = null;
    target.edt_confirm = null;
    target.textinput_confirm = null;
    target.textinput_password = null;
    target.frame_loading = null;

    // Removing each listener drops the views' references to the activity, and nulling the field
    // drops this object's reference to the view.
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnLogout.setOnClickListener(null);
    viewBtnLogout = null;
  }
}
