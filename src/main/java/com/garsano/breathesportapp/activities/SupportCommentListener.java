package com.garsano.breathesportapp.activities;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.comment.CommentSourceDAO;

class SupportCommentListener
        implements Response.Listener<CommentSourceDAO> {
    final SupportActivity supportActivity;
    final String commentId;

    SupportCommentListener(SupportActivity paramSupportActivity, String commentId) {
        this.supportActivity = paramSupportActivity;
        this.commentId = commentId;
    }

    /**
     * Opens the comment's parent, post first, otherwise live event, passing audience and comment id. When
     * neither is present, nothing opens and no error appears.
     */
    @Override
    public void onResponse(CommentSourceDAO paramCommentSourceDAO) {
        if (paramCommentSourceDAO.post != null) {
            this.supportActivity.showPostScreen(paramCommentSourceDAO.post, paramCommentSourceDAO.audience, this.commentId);
        } else if (paramCommentSourceDAO.liveEvent != null) {

            this.supportActivity.showEventScreen(paramCommentSourceDAO.liveEvent, paramCommentSourceDAO.audience, this.commentId);
        }
    }
}
