/*
 * Binds MainActivity's toolbar, title text and banner container, after first letting
 * BaseActivity_ViewBinding bind the views that the base class declares.
 */
package com.ralbevo.wallpaper170521.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import androidx.appcompat.widget.Toolbar;

import com.ralbevo.wallpaper170521.R;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // The superclass binding runs first, so the base activity's fields are set before these
    // lookups; a missing id makes binding fail here with the field description.
    super(target, source);

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", FrameLayout.class);
  }
}
