/*
 * Copies each animation frame's value into the FlipView's flip progress and asks for a redraw, so
 * the view draws the flip at that progress.
 */
package com.garsano.breathesportapp.utils;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener;

class FlipViewAnimatorListener implements AnimatorUpdateListener {

    final FlipView flipView;

    FlipViewAnimatorListener(FlipView flipView) {
        this.flipView = flipView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values, because any other value type fails this cast.
        flipView.flipProgress = (Float) animation.getAnimatedValue();
        flipView.invalidate();
    }
}
