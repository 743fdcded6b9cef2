/*
 * Listener for the expand animation. At start it hides the static floating button and turns off
 * nested scrolling on the comments list. At end it fades in the fragment's comments header and
 * fades out the static comment header, each with a listener that completes its visibility change.
 * It then fetches content and shows the add-comment button.
 */
package com.garsano.breathesportapp.fragments;

import android.view.animation.Animation;

// Reacts to fullscreen transition and starts the comment reload.
final class ExpandAnimationListener implements Animation.AnimationListener {
    final ExpandAnimationClickListener listener;

    ExpandAnimationListener(ExpandAnimationClickListener click) {
        this.listener = click;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // hide floating button
        CommentFragmentSection.floatingButton.hide();
        // Nested scrolling is disabled as the expansion begins, so the list does not pass scroll
        // gestures to its parent.
        listener.fragment.commentsRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // fade in comments header, add anim listener and start animation
        listener.fragment.fadeInAnimation.setAnimationListener(new ShowViewsAnimationListener(this));
        listener.fragment.commentsHeader.startAnimation(listener.fragment.fadeInAnimation);
        // hide comment header, add anim listener and start animation
        listener.fragment.fadeOutAnimation.setAnimationListener(new HideViewAnimationListener(this));
        CommentFragmentSection.commentHeader.startAnimation(listener.fragment.fadeOutAnimation);
        // Posts and replies differ only in the load call. If pendingCommentId is set, shareComment
        // runs for it instead of a page load. Otherwise the first page is requested with an empty
        // cursor and filterActive false.
        if (listener.fragment.isPost) {
            if (CommentFragmentSection.pendingCommentId != null) {
                listener.fragment.shareComment(listener.fragment.threadId, CommentFragmentSection.pendingCommentId, CommentFragmentSection.pendingComment);
            } else {
                listener.fragment.loadPostComments(listener.fragment.threadId, "", listener.fragment.commentFilter, false);
            }
        } else {
            if (CommentFragmentSection.pendingCommentId != null) {
                listener.fragment.shareComment(listener.fragment.threadId, CommentFragmentSection.pendingCommentId, CommentFragmentSection.pendingComment);
            } else {
                listener.fragment.loadCommentReplies(listener.fragment.threadId, "", listener.fragment.commentFilter, false);
            }
        }
        // show add comments button
        listener.fragment.addCommentFloatingButton.show();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
