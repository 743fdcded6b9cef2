/*
 * Listener that sets a horizontal scroll view to GONE when its slide-out animation ends.
 */
package com.garsano.breathesportapp.utils;

import android.view.View;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;

class SlideOutAnimationListener implements Animation.AnimationListener {
    final SlideOutBottomBehaviour behaviour;
    final HorizontalScrollView view;

    SlideOutAnimationListener(SlideOutBottomBehaviour behaviour, HorizontalScrollView view) {
        this.behaviour = behaviour;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Setting GONE only at the end lets the slide-out play in full, and makes the behaviour
        // choose slide-in on the next app bar change.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
