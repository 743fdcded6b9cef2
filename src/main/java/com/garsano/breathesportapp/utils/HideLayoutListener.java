/*
 * Animation listener that sets a RelativeLayout to GONE when the animation ends, so the layout
 * stops taking space. Start and repeat events do nothing.
 */
package com.garsano.breathesportapp.utils;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

/**
 * Hides the layout once its slide-out finishes.
 */
final class HideLayoutListener implements Animation.AnimationListener {

    final RelativeLayout layout;

    HideLayoutListener(RelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Runs after the last frame, so the layout is not cut off mid-animation.
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
