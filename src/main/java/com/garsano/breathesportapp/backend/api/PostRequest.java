/*
 * Fetches one post with a bodyless GET to api/Post/{postId}, reading the reply as a PostWrapper
 * and passing it to the listener.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.post.PostWrapper;

public class PostRequest extends ApiRequest<PostWrapper> {

    public PostRequest(String postId, Response.Listener<PostWrapper> listener,
                      Response.ErrorListener errorListener) {
        super("api/Post/" + postId,
                Request.Method.GET, null, PostWrapper.class, listener, errorListener);
    }
}
