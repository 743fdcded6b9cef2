/*
 * Endless-scroll hook for ConversationFragment. On load-more it ignores the id it is given and
 * requests the page after fragment.lastCommentId for the same conversation.
 */
package com.garsano.breathesportapp.fragments;

import android.support.v7.widget.LinearLayoutManager;

import com.garsano.breathesportapp.utils.EndlessCommentsRecyclerOnScrollListener;

class ConversationScrollListener extends EndlessCommentsRecyclerOnScrollListener {
    final ConversationFragment fragment;

    @Override
    public void onLoadMore(String preLoadCommentId) {
        // Keeps the base listener's record of the last comment in step with the paging cursor.
        fragment.scrollListener.setLastComment(fragment.lastCommentId);
        fragment.loadComments(fragment.myId, fragment.lastCommentId);
    }

    ConversationScrollListener(final ConversationFragment fragment, final LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }
}
