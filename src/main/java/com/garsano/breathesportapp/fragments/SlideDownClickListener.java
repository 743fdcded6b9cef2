package com.garsano.breathesportapp.fragments;

import android.view.View;

import com.garsano.breathesportapp.utils.Globals;

final class SlideDownClickListener implements View.OnClickListener {
    final ActivityFragment panel;

    SlideDownClickListener(ActivityFragment host) {
        this.panel = host;
    }

    @Override
    public void onClick(View view) {
        // The action bar comes back first even when the overlay is already hidden; the slide
        // runs only while it is visible.
        panel.actionBar.show();
        if (panel.shareOverlay.getVisibility() == View.VISIBLE) {
            Globals.SlideToDown(panel.shareOverlay, ActivityFragment.shareBackground);
        }
    }
}
