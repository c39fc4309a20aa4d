package com.ralbevo.wallpaper170521.activity;

import android.view.View;
import android.widget.TextView;

import androids.ViewFinder;
import androids.DebouncingClickListener;

import androidx.cardview.widget.CardView;

import com.ralbevo.wallpaper170521.R;

public class NoAdsListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private View viewBtnClose;

  public NoAdsListActivity_ViewBinding(NoAdsListActivity target, View source) {
    super(target, source);

    target.btn30days = ViewFinder.findRequiredViewAsType(source, R.id.btn30days, "field 'btn30days'", CardView.class);
    target.btn60days = ViewFinder.findRequiredViewAsType(source, R.id.btn60days, "field 'btn60days'", CardView.class);
    target.btn90days = ViewFinder.findRequiredViewAsType(source, R.id.btn90days, "field 'btn90days'", CardView.class);
    target.tv30days = ViewFinder.findRequiredViewAsType(source, R.id.tv30days, "field 'tv30days'", TextView.class);
    target.tv60days = ViewFinder.findRequiredViewAsType(source, R.id.tv60days, "field 'tv60days'", TextView.class);
    target.tv90days = ViewFinder.findRequiredViewAsType(source, R.id.tv90days, "field 'tv90days'", TextView.class);

    View view;
    view = ViewFinder.findRequiredView(source, R.id.btn_close, "method 'btn_closeClick'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_closeClick();
      }
    });
  }

}
