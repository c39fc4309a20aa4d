/*
 * Assigns GenresActivity's five annotated view fields from the inflated layout after the base
 * binding has run. Each lookup throws with the quoted field name if the id is missing or the view
 * has another type. No click handlers are attached here.
 */
package com.ralbevo.wallpaper170521.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevo.wallpaper170521.R;

public class GenresActivity_ViewBinding extends BaseActivity_ViewBinding {
  public GenresActivity_ViewBinding(GenresActivity target, View source) {
    super(target, source);

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcvBase, "field 'rcvBase'", RecyclerView.class);
    target.layoutProgressBar = Utils.findRequiredViewAsType(source, R.id.layoutProgressBar, "field 'layoutProgressBar'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.frameAds = Utils.findRequiredViewAsType(source, R.id.frameAds, "field 'frameAds'", RelativeLayout.class);
  }
}
