/*
 * Success callback for a posted comment: it records the returned id with the fragment's category,
 * sends an extra analytics event when the fragment is in Talking Point mode, and then calls
 * finishAndSubmit with the id and the stored request.
 */
package com.garsano.breathesportapp.fragments;

import android.util.Log;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.backend.dao.comment.CommentIdDAO;
import com.garsano.breathesportapp.backend.dao.comment.CommentRequestDAO;

class TalkingPointCommentSuccessListener implements com.android.volley.Response.Listener<CommentIdDAO> {


    TalkingPointCommentSuccessListener(CommentFragment fragment, CommentRequestDAO request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void onResponse(CommentIdDAO response) {
        String commentId = response.commentId;
        this.fragment.trackComment(commentId, this.fragment.category);
        // talkingPoint is read when the response arrives, not when the listener was created, so a
        // change in between is picked up.
        if (this.fragment.talkingPoint) {
            Log.i("", "isTalkingPoint");
            GarsaNoApplication.getInstance().analytics.a("User sent a comment in a Talking Point conversation", new com.e.a.ak().a("category", "Comment"));
        }
        this.fragment.finishAndSubmit(commentId, this.request);
    }

    final CommentFragment fragment;
    /**
     * Kept from construction so finishAndSubmit receives the same request object that was posted.
     */
    final CommentRequestDAO request;
}
