/*
 * Animation listener that sets a SharingOptionView to GONE when the animation ends, so the panel
 * stops taking space and touches. Start and repeat events do nothing.
 */
package com.garsano.breathesportapp.utils;

import android.view.View;
import android.view.animation.Animation;

import com.garsano.breathesportapp.views.SharingOptionView;

/**
 * Hides the sharing panel once its slide-out finishes.
 */
final class HideSharingOptionListener implements Animation.AnimationListener {

    final SharingOptionView view;

    HideSharingOptionListener(SharingOptionView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs after the last frame, so the panel stays drawn for the whole animation.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
