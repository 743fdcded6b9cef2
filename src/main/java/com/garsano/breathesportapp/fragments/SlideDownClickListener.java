package com.garsano.breathesportapp.fragments;

import android.view.View;

import com.garsano.breathesportapp.utils.Globals;

final class SlideDownClickListener implements View.OnClickListener {
    final ActivityFragment fragment;

    SlideDownClickListener(ActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The action bar comes back first even when the overlay is already hidden; the slide
        // runs only while it is visible.
        fragment.actionBar.show();
        if (fragment.shareOverlay.getVisibility() == View.VISIBLE) {
            Globals.SlideToDown(fragment.shareOverlay, ActivityFragment.shareBackground);
        }
    }
}
