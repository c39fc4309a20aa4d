/*
 * Wires ImageDetailedCardFragment's views and click handlers from the inflated layout. Plain
 * fields are found with findRequiredViewAsType. Views that are both a field and a click target are
 * found once with findRequiredView and then cast. The back button has no field, so it only gets a
 * listener. A missing id or a wrong view type throws, and the quoted text names the field or
 * method.
 */
package com.ralbevo.wallpaper170521.fragment.wallpaper;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.ralbevo.wallpaper170521.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Binds the fields and the three click handlers of ImageDetailedCardFragment. Every handler is a
 * DebouncingOnClickListener.
 */
public class ImageDetailedCardFragment_ViewBinding implements Unbinder {
  private View backView;

  private View setWallpaperView;

  private View favoriteView;

  public ImageDetailedCardFragment_ViewBinding(final ImageDetailedCardFragment target, View source) {
    target.ivDetailedCard = Utils.findRequiredViewAsType(source, R.id.iv_detailed_card, "field 'ivDetailedCard'", PhotoView.class);
    target.ivDetailedCardBlur = Utils.findRequiredViewAsType(source, R.id.blur_bg, "field 'ivDetailedCardBlur'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.progress_wall = Utils.findRequiredViewAsType(source, R.id.progress_wall, "field 'progress_wall'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.image_setwallpaper, "field 'image_setwallpaper' and method 'image_setwallpaperClick'");
    target.image_setwallpaper = Utils.castView(view, R.id.image_setwallpaper, "field 'image_setwallpaper'", Button.class);
    setWallpaperView = view;
    // DebouncingOnClickListener drops a click that comes before the main thread has handled the
    // previous one, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.image_setwallpaperClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFavorite, "field 'imgFavorite' and method 'imgFavoriteClick'");
    target.imgFavorite = Utils.castView(view, R.id.imgFavorite, "field 'imgFavorite'", ImageView.class);
    favoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.imgFavoriteClick();
      }
    });
    // The back view has no matching field, so its lookup message names only the method.
    view = Utils.findRequiredView(source, R.id.detailed_back, "method 'detailed_backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.detailed_backClick();
      }
    });
  }


  @Override
  public void unbind() {
  }
}
