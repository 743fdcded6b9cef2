/*
 * End listener for the commentsHeader fade-out started by HideViewsAnimationListener. It reaches
 * CommentFragmentSection through parent.parent.fragment and sets commentsHeader to GONE once the
 * fade finishes.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationEndListener implements Animation.AnimationListener {
    final HideViewsAnimationListener parent;

    HideAnimationEndListener(HideViewsAnimationListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        parent.parent.fragment.commentsHeader.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
