/*
 * Listener for the commentHeader fade-in started by HideViewsAnimationListener. As the fade
 * begins, it makes CommentFragmentSection's static app bar and comment header visible and shows
 * its floating button. Its other hooks do nothing.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;
import android.view.animation.Animation;

class ShowReplyAnimationListener implements Animation.AnimationListener {
    final HideViewsAnimationListener parent;

    ShowReplyAnimationListener(HideViewsAnimationListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        CommentFragmentSection.appBarLayout.setVisibility(View.VISIBLE);
        CommentFragmentSection.commentHeader.setVisibility(View.VISIBLE);
        CommentFragmentSection.floatingButton.show();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
