package com.garsano.breathesportapp.fragments;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.comment.CommentsListDAO;

final class NewCommentsCheckListener implements Response.Listener<CommentsListDAO> {
    final CommentFragmentSection fragment;

    NewCommentsCheckListener(CommentFragmentSection host) {
        this.fragment = host;
    }

    /**
     * Polling result: compares the newest id with newestCommentId, and on a change stores the new id and
     * shows the banner.
     */
    @Override
    public void onResponse(CommentsListDAO response) {
        try {
            fragment.getBaseActivity().hideProgress();
        } catch (Exception e) {
            Log.i("CommentFragmentSection", "error hide wait: " + e.getMessage());
        }
        int length = response.items.length;
        if (length > 0) {
            // A null newestCommentId means no list has loaded yet, so no banner is shown; an empty
            // response changes nothing.
            if (fragment.newestCommentId != null && !response.items[0].myId.equalsIgnoreCase(fragment.newestCommentId)) {
                fragment.newestCommentId = response.items[0].myId;
                fragment.newCommentsText.setVisibility(View.VISIBLE);

            }
        } else {
            // no comments
            if (length == 0) {

            }
        }
    }

}
