package com.garsano.breathesportapp.fragments;

import android.view.View;

import com.garsano.breathesportapp.utils.Globals;

class ShareToggleClickListener implements View.OnClickListener {
    final ActivityFragment fragment;

    ShareToggleClickListener(ActivityFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        // The action bar comes back on every click, but the panel only slides down when visible.
        fragment.actionBar.show();
        if (fragment.shareOverlay.getVisibility() == View.VISIBLE)
            Globals.SlideToDown(fragment.shareOverlay, ActivityFragment.shareBackground);
    }
}
