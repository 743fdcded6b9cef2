/*
 * Requests one page of a post's comments with a GET. The path carries the offset, page size and
 * field, and the query carries the role, sort field and direction.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Request;
import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.comment.CommentsListDAO;
import com.garsano.breathesportapp.backend.dao.user.UserRole;

public class CommentListRequest extends ApiRequest<CommentsListDAO> {

    public CommentListRequest(String postId, String offset, int numItems,
                          String field, SortField sortField, SortDirection sortDirection, UserRole role,
                          Response.Listener<CommentsListDAO> listener,
                          Response.ErrorListener errorListener) {
        // For example, postId "5", offset "0", numItems 20 and field "all" give
        // api/Post/5/Comment/0/20/all, followed by ?by=, &order= and &direction= with the toString
        // of role, sortField and sortDirection, so none of those three may be null.
        super("api/Post/" + postId + "/Comment/" + offset + "/" + numItems + "/" + field
                        + "?by=" + role.toString()
                        + "&order=" + sortField.toString()
                        + "&direction=" + sortDirection.toString()
                ,
                Request.Method.GET, null, CommentsListDAO.class, listener, errorListener);
    }


}
