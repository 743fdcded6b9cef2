/*
 * Endless-scroll hook that loads the next comments page. When the base listener asks for more, it
 * records the fragment's pageCursor as the last comment on the fragment's scrollListener. It then
 * calls loadPostComments for posts or loadCommentReplies otherwise, with that cursor, the current
 * commentFilter and the filterActive flag.
 */
package com.garsano.breathesportapp.fragments;

import android.support.v7.widget.LinearLayoutManager;

import com.garsano.breathesportapp.utils.EndlessCommentsRecyclerOnScrollListener;

// Paginates the comments list by re-querying the host fragment.
final class CommentsScrollLoader extends EndlessCommentsRecyclerOnScrollListener {
    final CommentFragmentSection fragment;

    CommentsScrollLoader(CommentFragmentSection host, LinearLayoutManager layout) {
        super(layout);
        this.fragment = host;
    }

    @Override
    public void onLoadMore(String token) {
        // The cursor is recorded before the load so the scroll listener holds the same value the
        // request uses.
        fragment.scrollListener.setLastComment(fragment.pageCursor);
        if (fragment.isPost) {
            fragment.loadPostComments(fragment.threadId, fragment.pageCursor, fragment.commentFilter, fragment.filterActive);
        } else {
            fragment.loadCommentReplies(fragment.threadId, fragment.pageCursor, fragment.commentFilter, fragment.filterActive);
        }
    }
}
