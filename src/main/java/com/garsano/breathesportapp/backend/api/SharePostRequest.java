/*
 * Sends a PUT with no body to a post's share path; post id "p1" gives "api/Post/p1/Share", and the
 * reply is parsed as PostSettingsDAO.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.post.PostSettingsDAO;

public class SharePostRequest extends ApiRequest<PostSettingsDAO> {
    public SharePostRequest(String postId, Response.Listener<PostSettingsDAO> listener,
                                Response.ErrorListener errorListener) {
        super("api/Post/" + postId + "/Share",
                Method.PUT,
                null,
                PostSettingsDAO.class,
                listener,
                errorListener);
    }
}
