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
        // The dismiss listener is told first even when the content is already hidden; the slide
        // runs only while it is visible.
        panel.dismissListener.onDismiss();
        if (panel.contentView.getVisibility() == View.VISIBLE) {
            Globals.SlideToDown(panel.contentView, ActivityFragment.slideDownListener);
        }
    }
}
