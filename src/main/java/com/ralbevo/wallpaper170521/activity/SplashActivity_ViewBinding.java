/*
 * Binds SplashActivity's progress view by id after the base binding, and throws if the layout
 * lacks it.
 */
package com.ralbevo.wallpaper170521.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.ralbevo.wallpaper170521.R;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        super(target, source);

        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    }
}
