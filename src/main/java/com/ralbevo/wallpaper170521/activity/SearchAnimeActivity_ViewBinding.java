/*
 * Binds SearchAnimeActivity's views from the inflated layout and routes their events to its
 * handlers. The base binding runs first, then each view is looked up by id, cast and stored on the
 * target. Text changes in the search field call edtSearchTextChanged, and clicks on the clear icon
 * and the search button call imgRemoveClick and btnSearchClick. The listened views and the text
 * watcher are also held in fields of this binding.
 */
package com.ralbevo.wallpaper170521.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbevo.wallpaper170521.R;

public class SearchAnimeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private View edtSearchView;

    private TextWatcher edtSearchTextWatcher;

    private View imgRemoveView;

    private View btnSearchView;

    public SearchAnimeActivity_ViewBinding(final SearchAnimeActivity target, View source) {
        super(target, source);

        View view;
        // Required lookups throw if the id is missing from the layout, and the given description
        // names the field in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.edtSearch, "field 'edtSearch' and method 'edtSearchTextChanged'");
        target.edtSearch = Utils.castView(view, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        edtSearchView = view;
        // Only onTextChanged forwards to the activity; the before and after hooks do nothing.
        edtSearchTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.edtSearchTextChanged(s);
            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            
            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(edtSearchTextWatcher);
        view = Utils.findRequiredView(source, R.id.imgRemove, "field 'imgRemove' and method 'imgRemoveClick'");
        target.imgRemove = Utils.castView(view, R.id.imgRemove, "field 'imgRemove'", ImageView.class);
        imgRemoveView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
        // reset, so a quick double tap triggers the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.imgRemoveClick();
            }
        });
        // rcvBase, layoutProgressBar and frameAds are bound as fields only, with no listeners.
        target.rcvBase = Utils.findRequiredViewAsType(source, R.id.rcvBase, "field 'rcvBase'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'btnSearchClick'");
        target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
        btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnSearchClick();
            }
        });
        target.layoutProgressBar = Utils.findRequiredViewAsType(source, R.id.layoutProgressBar, "field 'layoutProgressBar'", RelativeLayout.class);
        target.frameAds = Utils.findRequiredViewAsType(source, R.id.frameAds, "field 'frameAds'", RelativeLayout.class);
    }
}
