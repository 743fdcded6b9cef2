package com.garsano.breathesportapp.activities;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.comment.CommentSourceDAO;
import com.garsano.breathesportapp.backend.dao.event.LiveEventDAO;
import com.garsano.breathesportapp.backend.dao.post.PostDAO;

/**
 * Opens the content a comment belongs to, passing its audience and the tag along. A post wins over
 * a live event. If neither is present, the response is ignored without any error.
 */
class MenuCommentListener
        implements Response.Listener<CommentSourceDAO> {
    final MenuActivity menuActivity;
    final String tag;

    MenuCommentListener(MenuActivity paramMenuActivity, String paramString) {
        this.menuActivity = paramMenuActivity;
        this.tag = paramString;
    }

    @Override
    public void onResponse(CommentSourceDAO paramCommentSourceDAO) {
        if (paramCommentSourceDAO.post != null) {
            PostDAO localPostDAO = paramCommentSourceDAO.post;
            this.menuActivity.openPostFromDao(localPostDAO, paramCommentSourceDAO.audience, this.tag);
        } else if (paramCommentSourceDAO.liveEvent != null) {
            LiveEventDAO localLiveEventDAO = paramCommentSourceDAO.liveEvent;
            this.menuActivity.openEventOrComment(localLiveEventDAO, paramCommentSourceDAO.audience, this.tag, false);
        }
    }
}
