/*
 * Per-frame animation that passes interpolated progress, 0 to 1, with the fragment's screenHeight
 * and headerHeight to setContainerHeight, reaching the fragment through the
 * ExpandAnimationClickListener that started it.
 */
package com.garsano.breathesportapp.fragments;

import android.view.animation.Animation;
import android.view.animation.Transformation;

final class ExpandAnimation extends Animation {
    final ExpandAnimationClickListener listener;

    ExpandAnimation(ExpandAnimationClickListener click) {
        this.listener = click;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // apply transformation for expansion
        listener.fragment.setContainerHeight(interpolatedTime, listener.fragment.screenHeight, listener.fragment.headerHeight);
    }
}
