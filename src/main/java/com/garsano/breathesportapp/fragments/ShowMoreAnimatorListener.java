/*
 * Makes the dashboard's "swipe for more" hint visible once the slide-in started by
 * ShowMoreRunnable finishes; the other callbacks do nothing.
 */
package com.garsano.breathesportapp.fragments;

import android.animation.Animator;
import android.view.View;

class ShowMoreAnimatorListener implements Animator.AnimatorListener {


    final ShowMoreRunnable runnable;

    ShowMoreAnimatorListener(ShowMoreRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Animator calls onAnimationEnd after a cancel as well, so the hint also becomes visible
        // when the slide is cut short.
        runnable.fragment.loadMoreLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
