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
        // Options reset on every click, but the panel only slides down when it is visible.
        fragment.shareOptions.reset();
        if (fragment.sharePanel.getVisibility() == View.VISIBLE)
            Globals.SlideToDown(fragment.sharePanel, ActivityFragment.slideDownEndListener);
    }
}
