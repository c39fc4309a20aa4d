/*
 * Connects DetailActivity's annotated view fields to the inflated layout. The constructor first
 * lets the base binding handle shared views. It then looks up each id in source and assigns the
 * view to the matching field, throwing with the quoted field name if the view is missing or of the
 * wrong type. The favorite icon also gets a click listener that forwards to imgFavoriteClick, and
 * that view is kept in imgFavoriteView.
 */
package com.ralbevo.wallpaper170521.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.ralbevo.wallpaper170521.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class DetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the favorite icon view that carries the click listener.
   */
  private View imgFavoriteView;

  public DetailActivity_ViewBinding(DetailActivity target, View source) {
    super(target, source);

    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.layoutProgressBar = Utils.findRequiredViewAsType(source, R.id.layoutProgressBar, "field 'layoutProgressBar'", RelativeLayout.class);
    View view;
    // The view is looked up once and serves both the field and the click handler. The description
    // names both uses, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.imgFavorite, "field 'imgFavorite' and method 'imgFavoriteClick'");
    target.imgFavorite = Utils.castView(view, R.id.imgFavorite, "field 'imgFavorite'", ImageView.class);
    imgFavoriteView = view;
    // The debouncing listener blocks a second click until the first has been handled, so a quick
    // double tap on the heart does not fire two sync requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgFavoriteClick();
      }
    });
    target.loading_favorite = Utils.findRequiredViewAsType(source, R.id.loading_favorite, "field 'loading_favorite'", ProgressBar.class);
    target.banner_container = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'banner_container'", FrameLayout.class);
  }
}
