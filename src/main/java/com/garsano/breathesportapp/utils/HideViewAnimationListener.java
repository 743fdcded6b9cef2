/*
 * Animation listener that hides a horizontal scroll view once its animation ends; start and repeat
 * events are ignored.
 */
package com.garsano.breathesportapp.utils;

import android.view.View;
import android.view.animation.Animation;
import android.widget.HorizontalScrollView;

final class HideViewAnimationListener implements Animation.AnimationListener {

    final HorizontalScrollView scrollView;

    HideViewAnimationListener(HorizontalScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the hidden view also stops taking layout space.
        scrollView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
