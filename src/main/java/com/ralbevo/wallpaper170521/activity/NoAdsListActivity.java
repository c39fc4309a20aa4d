/*
 * Shows three premium price tiers and fills each price label from the app's config once
 * BaseActivity calls onConnected; the close button ends the screen.
 */
package com.ralbevo.wallpaper170521.activity;

import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralbevo.wallpaper170521.MyApp;
import com.ralbevo.wallpaper170521.R;
import com.ralbevo.wallpaper170521.model.config.ConfigData;

public class NoAdsListActivity extends BaseActivity {


    @BindView(R.id.tv30days)
    TextView tv30days;
    @BindView(R.id.tv60days)
    TextView tv60days;
    @BindView(R.id.tv90days)
    TextView tv90days;
    @BindView(R.id.btn30days)
    CardView btn30days;
    @BindView(R.id.btn60days)
    CardView btn60days;
    @BindView(R.id.btn90days)
    CardView btn90days;

    @OnClick(R.id.btn_close)
    void btn_closeClick() {
        finish();
    }

    /**
     * Stays null until onConnected runs, so nothing may read config.premium before then.
     */
    ConfigData config;
    @Override
    protected void onConnected() {
       config = MyApp.getConfigData(this);
        // Each label is a dollar sign followed by the string form of the config value, so a for30
        // of 2.99 shows "$2.99".
        tv30days.setText("$" + config.premium.for30);
        tv60days.setText("$" + config.premium.for60);
        tv90days.setText("$" + config.premium.for90);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_ads_list;
    }
}
