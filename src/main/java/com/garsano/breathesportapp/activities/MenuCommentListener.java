package com.garsano.breathesportapp.activities;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.comment.CommentSourceDAO;

/**
 * Opens the content a comment belongs to, passing its audience and the comment id along. A post wins over
 * a live event. If neither is present, the response is ignored without any error.
 */
class MenuCommentListener
        implements Response.Listener<CommentSourceDAO> {
    final MenuActivity menuActivity;
    final String commentId;

    MenuCommentListener(MenuActivity paramMenuActivity, String commentId) {
        this.menuActivity = paramMenuActivity;
        this.commentId = commentId;
    }

    @Override
    public void onResponse(CommentSourceDAO paramCommentSourceDAO) {
        if (paramCommentSourceDAO.post != null) {
            this.menuActivity.openPostFromDao(paramCommentSourceDAO.post, paramCommentSourceDAO.audience, this.commentId);
        } else if (paramCommentSourceDAO.liveEvent != null) {
            this.menuActivity.openEventOrComment(paramCommentSourceDAO.liveEvent, paramCommentSourceDAO.audience, this.commentId, false);
        }
    }
}
