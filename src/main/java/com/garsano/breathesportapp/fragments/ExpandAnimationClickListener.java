/*
 * Click handler that acts only while commentsLoaded is false: it starts periodic refresh and plays
 * a 500 ms ExpandAnimation on the fragment's root view. ExpandAnimationListener loads comments
 * when it ends. While commentsLoaded is true, clicks do nothing.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;
import android.view.animation.Animation;

final class ExpandAnimationClickListener implements View.OnClickListener {
    final CommentFragmentSection fragment;

    ExpandAnimationClickListener(CommentFragmentSection host) {
        this.fragment = host;
    }

    @Override
    public void onClick(View view) {
        if (!fragment.commentsLoaded) {
            fragment.startPeriodicRefresh();
            // expand comments to full screen
            Animation anim = new ExpandAnimation(this);
            anim.setDuration(500);
            anim.setAnimationListener(new ExpandAnimationListener(this));
            // Any animation still running on the root view is cancelled first, so a collapse and
            // an expand do not overlap.
            fragment.getView().clearAnimation();
            fragment.getView().startAnimation(anim);
        }
    }
}
