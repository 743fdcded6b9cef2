package com.garsano.breathesportapp.utils;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

class FlipViewAnimatorAdapter extends AnimatorListenerAdapter {

    final FlipView flipView;

    FlipViewAnimatorAdapter(FlipView flipView) {
        this.flipView = flipView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Every end of the animation ends the flip through onFlipFinished.
        flipView.onFlipFinished();
    }
}
