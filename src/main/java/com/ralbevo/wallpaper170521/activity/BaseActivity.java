/*
 * Shared base for screens that depend on the network. Each subclass supplies its layout and an
 * onConnected callback, and the base shows a retry button while offline. onCreate sets the layout,
 * binds views, then checks connectivity; tapping the button checks again, and pause and resume are
 * forwarded to IronSource.
 */
package com.ralbevo.wallpaper170521.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androids.NetworkUtils;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbevo.wallpaper170521.R;
import com.ironsource.mediationsdk.IronSource;

/**
 * Base activity
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Every subclass layout must contain this id, since the generated binding requires it.
     */
    @BindView(R.id.btnRefreshInternet)
    RelativeLayout btnRefreshInternet;

    private void refreshInternetState() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            btnRefreshInternet.setVisibility(View.GONE);
            onConnected();
        } else {
            btnRefreshInternet.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btnRefreshInternet)
    void btnRefreshInternetClick() {
        refreshInternetState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Must come after bind, because the check touches btnRefreshInternet.
        refreshInternetState();
    }

    protected abstract int getLayoutId();

    /**
     * Runs at creation if the network is up; otherwise it runs when a retry tap finds the network,
     * since the button is hidden once connected.
     */
    protected abstract void onConnected();

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("BaseActivity", "onresume");
        IronSource.onResume(this);
    }
}
