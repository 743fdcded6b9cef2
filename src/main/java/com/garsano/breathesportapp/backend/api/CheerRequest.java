/*
 * Builds the PUT that records a like (cheer true) or a dislike (false) on a post or comment. It
 * keeps the direction so that isCheer can report it.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.post.PostUserDAO;

public class CheerRequest extends ApiRequest<PostUserDAO> {

    boolean cheer;

    public CheerRequest(String itemId, boolean cheer, boolean isPost, Response.Listener<PostUserDAO> listener,
                         Response.ErrorListener errorListener) {
        // The id targets a post or a comment; itemId "7", cheer true, isPost false gives
        // "api/Comment/7/Like/true".
        super((isPost) ? ("api/Post/" + itemId + "/Like/" + cheer) : ("api/Comment/" + itemId + "/Like/" + cheer),
                Request.Method.PUT, null, PostUserDAO.class, listener, errorListener);

        this.cheer = cheer;
    }

    /**
     * Overrides ApiRequest's isCheer to return the direction that was given to the constructor.
     */
    @Override
    public boolean isCheer() {
        return cheer;
    }
}
