/*
 * Per-frame animation that hands the interpolated progress, from 0 to 1, with the host fragment's
 * screenHeight and headerHeight to setContainerOffset, reaching the fragment through its creating
 * CollapseClickListener.
 */
package com.garsano.breathesportapp.fragments;

import android.view.animation.Animation;
import android.view.animation.Transformation;

final class CollapseAnimation extends Animation {
    final CollapseClickListener listener;

    CollapseAnimation(CollapseClickListener click) {
        this.listener = click;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // apply transformation for collapsing
        listener.fragment.setContainerOffset(interpolatedTime, listener.fragment.screenHeight, listener.fragment.headerHeight);
    }
}
