/*
 * Success callback for a posted comment: it records the returned id with the fragment's category
 * through trackComment, then passes the id and the original request to finishAndSubmit.
 */
package com.garsano.breathesportapp.fragments;

import com.garsano.breathesportapp.backend.dao.comment.CommentIdDAO;
import com.garsano.breathesportapp.backend.dao.comment.CommentRequestDAO;

class CommentPostSuccessListener implements com.android.volley.Response.Listener<CommentIdDAO> {


    CommentPostSuccessListener(CommentFragment fragment, CommentRequestDAO request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void onResponse(CommentIdDAO response) {
        String commentId = response.commentId;
        this.fragment.trackComment(commentId, this.fragment.category);
        this.fragment.finishAndSubmit(commentId, this.request);
    }

    final CommentFragment fragment ;
    /**
     * Kept from construction so finishAndSubmit receives the same request object that was posted.
     */
    final CommentRequestDAO request;
}
