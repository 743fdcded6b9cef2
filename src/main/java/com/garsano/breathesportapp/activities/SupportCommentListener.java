package com.garsano.breathesportapp.activities;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.comment.CommentSourceDAO;
import com.garsano.breathesportapp.backend.dao.event.LiveEventDAO;
import com.garsano.breathesportapp.backend.dao.post.PostDAO;

class SupportCommentListener
        implements Response.Listener<CommentSourceDAO> {
    final SupportActivity supportActivity;
    final String tag;

    SupportCommentListener(SupportActivity paramSupportActivity, String paramString) {
        this.supportActivity = paramSupportActivity;
        this.tag = paramString;
    }

    /**
     * Opens the comment's parent, post first, otherwise live event, passing audience and tag. When
     * neither is present, nothing opens and no error appears.
     */
    @Override
    public void onResponse(CommentSourceDAO paramCommentSourceDAO) {
        if (paramCommentSourceDAO.post != null) {
            PostDAO localPostDAO = paramCommentSourceDAO.post;
            this.supportActivity.showPostScreen(localPostDAO, paramCommentSourceDAO.audience, this.tag);
        } else if (paramCommentSourceDAO.liveEvent != null) {

            LiveEventDAO localLiveEventDAO = paramCommentSourceDAO.liveEvent;
            this.supportActivity.showEventScreen(localLiveEventDAO, paramCommentSourceDAO.audience, this.tag);
        }
    }
}
