/*
 * Connects NoAdsListActivity to its layout. After the BaseActivity binding runs, the constructor
 * looks up the three price cards and three price labels by id and stores them in the activity's
 * fields. It then sends taps on the close button to btn_closeClick. Each lookup throws if its id
 * is missing or the view has another type, so the layout must contain all seven ids.
 */
package com.ralbevo.wallpaper170521.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import androidx.cardview.widget.CardView;

import com.ralbevo.wallpaper170521.R;

public class NoAdsListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the close button that received the listener.
   */
  private View viewBtnClose;

  public NoAdsListActivity_ViewBinding(NoAdsListActivity target, View source) {
    // The superclass binding runs first, so BaseActivity's own view fields are set before this
    // class sets the activity's fields.
    super(target, source);

    target.btn30days = Utils.findRequiredViewAsType(source, R.id.btn30days, "field 'btn30days'", CardView.class);
    target.btn60days = Utils.findRequiredViewAsType(source, R.id.btn60days, "field 'btn60days'", CardView.class);
    target.btn90days = Utils.findRequiredViewAsType(source, R.id.btn90days, "field 'btn90days'", CardView.class);
    target.tv30days = Utils.findRequiredViewAsType(source, R.id.tv30days, "field 'tv30days'", TextView.class);
    target.tv60days = Utils.findRequiredViewAsType(source, R.id.tv60days, "field 'tv60days'", TextView.class);
    target.tv90days = Utils.findRequiredViewAsType(source, R.id.tv90days, "field 'tv90days'", TextView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'btn_closeClick'");
    viewBtnClose = view;
    // The listener passes a tap on to the handler only after filtering out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_closeClick();
      }
    });
  }

}
