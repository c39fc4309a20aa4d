/*
 * Wires BaseActivity's retry button. The constructor finds the view by id in source, casts it and
 * stores it in the target's field, then attaches a debounced click listener that calls
 * btnRefreshInternetClick.
 */
package com.ralbevo.wallpaper170521.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import butterknife.Unbinder;

import com.ralbevo.wallpaper170521.R;

public class BaseActivity_ViewBinding implements Unbinder {
    private View btnRefreshInternetView;

    public BaseActivity_ViewBinding(final BaseActivity target, View source) {
        View view;
        // Throws when the layout lacks this id, naming both the field and the method in the
        // message.
        view = Utils.findRequiredView(source, R.id.btnRefreshInternet, "field 'btnRefreshInternet' and method 'btnRefreshInternetClick'");
        target.btnRefreshInternet = Utils.castView(view, R.id.btnRefreshInternet, "field 'btnRefreshInternet'", RelativeLayout.class);
        btnRefreshInternetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.btnRefreshInternetClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
