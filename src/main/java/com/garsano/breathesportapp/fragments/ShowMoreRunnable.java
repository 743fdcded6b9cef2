/*
 * Posted with a two-second delay by DashboardFragment.showPosts, this runnable slides the "swipe
 * for more" hint up by the action bar height while fading it in.
 */
package com.garsano.breathesportapp.fragments;

import android.animation.Animator;

class ShowMoreRunnable implements Runnable {

    final DashboardFragment fragment;

    ShowMoreRunnable(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {

        Animator animator = fragment.createSlideAnimator(fragment.loadMoreLayout, -fragment.actionBarSize);

        // Visibility is set only when the animation ends, because onRefresh may have left the hint
        // GONE.
        animator.addListener(new ShowMoreAnimatorListener(this));

        animator.start();
    }
}
