/*
 * Start listener used by CollapseClickListener to return from a conversation to
 * CommentFragmentSection. When the triggering animation starts, it hides the floating button,
 * refresh list, close button and filter, and clears comments. It then cross-fades the two headers:
 * the static commentHeader fades in while the section's commentsHeader fades out.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;
import android.view.animation.Animation;

class HideViewsAnimationListener implements Animation.AnimationListener {
    final CollapseClickListener parent;

    HideViewsAnimationListener(CollapseClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        parent.fragment.addCommentFloatingButton.hide();
        parent.fragment.swipeRefreshLayout.setVisibility(View.GONE);

        CommentFragmentSection.commentHeader.setVisibility(View.VISIBLE);
        parent.fragment.commentsHeader.setVisibility(View.VISIBLE);
        parent.fragment.closeHeaderButton.setVisibility(View.GONE);

        parent.fragment.filterView.setVisibility(View.GONE);

        parent.fragment.comments = null;
        // The listener is attached before startAnimation so that its onAnimationStart, which shows
        // the app bar and floating button, fires for this run.
        parent.fragment.fadeInAnimation.setAnimationListener(new ShowReplyAnimationListener(this));
        CommentFragmentSection.commentHeader.startAnimation(parent.fragment.fadeInAnimation);

        // commentsHeader stays VISIBLE above so the fade-out shows. The end listener sets GONE once
        // the fade-out finishes, so it ends hidden whatever the animation did.
        parent.fragment.fadeOutAnimation.setAnimationListener(new HideAnimationEndListener(this));
        parent.fragment.commentsHeader.startAnimation(parent.fragment.fadeOutAnimation);


    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
