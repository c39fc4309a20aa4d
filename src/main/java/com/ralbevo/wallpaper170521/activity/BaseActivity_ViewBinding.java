package com.ralbevo.wallpaper170521.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androids.BindingUtils;
import androids.DebouncingClickListener;

import butterknife.Unbinder;

import com.ralbevo.wallpaper170521.R;

public class BaseActivity_ViewBinding implements Unbinder {
    private View btnRefreshInternetView;

    public BaseActivity_ViewBinding(final BaseActivity target, View source) {
        View view;
        // The description string names both the field and the click method bound to this view.
        view = BindingUtils.findRequiredView(source, R.id.btnRefreshInternet, "field 'btnRefreshInternet' and method 'btnRefreshInternetClick'");
        target.btnRefreshInternet = BindingUtils.castView(view, R.id.btnRefreshInternet, "field 'btnRefreshInternet'", RelativeLayout.class);
        btnRefreshInternetView = view;
        // Clicks go to target.btnRefreshInternetClick, which repeats the network check and may
        // call onConnected.
        view.setOnClickListener(new DebouncingClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnRefreshInternetClick();
            }
        });
    }
}
