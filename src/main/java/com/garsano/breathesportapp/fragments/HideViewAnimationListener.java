/*
 * Listener attached to the fade-out of the static comment header: when the fade ends it sets the
 * header GONE so it no longer takes layout space, and start and repeat do nothing.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;
import android.view.animation.Animation;

final class HideViewAnimationListener implements Animation.AnimationListener {
    final ExpandAnimationListener listener;

    HideViewAnimationListener(ExpandAnimationListener click) {
        this.listener = click;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // hide comment header
        CommentFragmentSection.commentHeader.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
