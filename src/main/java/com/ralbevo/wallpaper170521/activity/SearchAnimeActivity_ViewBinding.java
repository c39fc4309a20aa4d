package com.ralbevo.wallpaper170521.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androids.BindingUtils;
import androids.DebouncingOnClickListener;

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
        target.toolbar = BindingUtils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = BindingUtils.findRequiredView(source, R.id.edtSearch, "field 'edtSearch' and method 'edtSearchTextChanged'");
        target.edtSearch = BindingUtils.castView(view, R.id.edtSearch, "field 'edtSearch'", EditText.class);
        edtSearchView = view;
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
        view = BindingUtils.findRequiredView(source, R.id.imgRemove, "field 'imgRemove' and method 'imgRemoveClick'");
        target.imgRemove = BindingUtils.castView(view, R.id.imgRemove, "field 'imgRemove'", ImageView.class);
        imgRemoveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.imgRemoveClick();
            }
        });
        target.rcvBase = BindingUtils.findRequiredViewAsType(source, R.id.rcvBase, "field 'rcvBase'", RecyclerView.class);
        view = BindingUtils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'btnSearchClick'");
        target.btnSearch = BindingUtils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
        btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnSearchClick();
            }
        });
        target.layoutProgressBar = BindingUtils.findRequiredViewAsType(source, R.id.layoutProgressBar, "field 'layoutProgressBar'", RelativeLayout.class);
        target.frameAds = BindingUtils.findRequiredViewAsType(source, R.id.frameAds, "field 'frameAds'", RelativeLayout.class);
    }
}
