/*
 * Fetches one page of comments under a given comment of a live event, passing a role filter, a
 * sort field and a sort direction as query parameters.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.comment.CommentsListDAO;
import com.garsano.breathesportapp.backend.dao.user.UserRole;

public class LiveEventCommentsRequest extends ApiRequest<CommentsListDAO> {
    public LiveEventCommentsRequest(String eventId, String commentId, int page, String amount,
                               SortField order, SortDirection direction, UserRole by,
                               Response.Listener<CommentsListDAO> listener, Response.ErrorListener errorListener) {
        // Values are joined without URL encoding, and by, order and direction must not be null;
        // event "e1", comment "c1", page 2, amount "20", Date and Desc give
        // ".../e1/Comment/c1/2/20?skipEvents=true&by=" followed by by's text, then
        // "&order=Date&direction=Desc".
        super("api/LiveEvent/" + eventId + "/Comment/" + commentId + "/" + page + "/" + amount + "?skipEvents=true&by="
                        +by.toString() + "&order=" + order.toString() + "&direction=" + direction.toString(),
                Method.GET,
                null,
                CommentsListDAO.class,
                listener,
                errorListener);
    }
}
