/*
 * Listener that makes a horizontal scroll view visible when its slide-in animation ends.
 */
package com.garsano.breathesportapp.utils;

import android.view.View;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;

class SlideInAnimationListener implements Animation.AnimationListener {
    final SlideOutBottomBehaviour behaviour;
    final HorizontalScrollView view;

    SlideInAnimationListener(SlideOutBottomBehaviour behaviour, HorizontalScrollView view) {
        this.behaviour = behaviour;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Visibility changes only at the end, so SlideOutBottomBehaviour sees VISIBLE and chooses
        // slide-out on the app bar's next change.
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
