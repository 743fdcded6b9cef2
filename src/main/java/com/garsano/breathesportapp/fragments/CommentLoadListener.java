/*
 * Volley success listener that takes the comment out of a loaded CommentListDAO and passes it to
 * CommentFragmentSection.openConversation. It does nothing else with the response.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.comment.CommentListDAO;

class CommentLoadListener implements Response.Listener<CommentListDAO> {
    final CommentFragmentSection fragment;

    CommentLoadListener(CommentFragmentSection fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(CommentListDAO response) {
        fragment.openConversation(response.comment);
    }
}
