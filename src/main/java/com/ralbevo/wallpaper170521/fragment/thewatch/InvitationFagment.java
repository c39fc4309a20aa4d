/*
 * Fragment that inflates fragment_invitation, binds it with ButterKnife and keeps the root in
 * rootView; tv_videoclick passes the hosting activity to PromoDialog.showActive.
 */
package com.ralbevo.wallpaper170521.fragment.thewatch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androids.PromoDialog;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.ralbevo.wallpaper170521.R;

/**
 * The VIDEO tab of the wallpaper mode: a text inviting the user to enter an activation code.
 */
public class InvitationFagment extends Fragment {

    View rootView;

    void tv_videoclick() {
        PromoDialog.showActive(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_invitation, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
