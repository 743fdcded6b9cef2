/*
 * Volley success listener that passes the response's comment field straight to the host fragment's
 * openConversation, keeping no state of its own.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.comment.CommentListDAO;

final class CommentCountListener implements Response.Listener<CommentListDAO> {
    final CommentFragmentSection fragment;

    CommentCountListener(CommentFragmentSection host) {
        this.fragment = host;
    }


    @Override
    public void onResponse(CommentListDAO response) {
        fragment.openConversation(response.comment);
    }
}
