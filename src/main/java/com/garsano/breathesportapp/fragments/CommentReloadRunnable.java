/*
 * Runnable that re-queries the host fragment's thread with an empty cursor and the current
 * commentFilter. It calls refreshPostComments when isPost is set and refreshCommentReplies
 * otherwise, and does nothing while threadId is null.
 */
package com.garsano.breathesportapp.fragments;

final class CommentReloadRunnable implements Runnable {
    final CommentFragmentSection fragment;

    CommentReloadRunnable(CommentFragmentSection host) {
        this.fragment = host;
    }

    @Override
    public void run() {
        // check if new comments are available / reach out to rest endpoint
        if (fragment.threadId != null) {
            if (fragment.isPost) {
                fragment.refreshPostComments(fragment.threadId, "", fragment.commentFilter);
            } else {
                fragment.refreshCommentReplies(fragment.threadId, "", fragment.commentFilter);
            }
        }
    }
}
