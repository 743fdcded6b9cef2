/*
 * Slides the sharing option view down when the view registered with this listener is clicked.
 */
package com.garsano.breathesportapp.views;

import android.view.View;

import com.garsano.breathesportapp.utils.Globals;

class SharingSlideListener implements View.OnClickListener {
    final SharingOptionView view;

    SharingSlideListener(SharingOptionView sharingOptionView) {
        this.view = sharingOptionView;
    }

    @Override
    public void onClick(final View v) {
        // The whole SharingOptionView is passed, along with null as the second argument.
        Globals.SlideToDown(view, null);
    }
}
