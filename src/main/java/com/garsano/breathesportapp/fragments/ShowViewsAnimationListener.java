/*
 * Listener for the comments-header fade-in. As soon as the fade starts, it shows the close button,
 * the comments header and the filter view, and hides the static app bar, so the header is visible
 * while it fades in. End and repeat do nothing. It reaches the fragment through
 * ExpandAnimationListener and that listener's click listener.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;
import android.view.animation.Animation;

final class ShowViewsAnimationListener implements Animation.AnimationListener {
    final ExpandAnimationListener listener;

    ShowViewsAnimationListener(ExpandAnimationListener click) {
        this.listener = click;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // show close header, comments header and filter view
        listener.listener.fragment.closeHeaderButton.setVisibility(View.VISIBLE);
        listener.listener.fragment.commentsHeader.setVisibility(View.VISIBLE);
        listener.listener.fragment.filterView.setVisibility(View.VISIBLE);
        // hide app bar container
        CommentFragmentSection.appBarLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
