/*
 * Requests one page of posts with a GET. The path holds the offset before the page size. The query
 * always carries category, order and direction, and adds keyword, date, video and recommended only
 * when they are set.
 */
package com.garsano.breathesportapp.backend.api;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.post.PostCategoryList;
import com.garsano.breathesportapp.backend.dao.post.PostPageDAO;

public class PostListRequest extends ApiRequest<PostPageDAO> {

    public PostListRequest(int pageSize, int pageOffset,
                           PostCategoryList category, String keyword, String date,
                           boolean videoOnly, boolean recommendedOnly,
                           SortField sortField, SortDirection sortDirection,
                           Response.Listener<PostPageDAO> listener,
                           Response.ErrorListener errorListener ) {
        // Only the keyword is encoded with Uri.encode, and date is appended as given. For example,
        // pageOffset 2, pageSize 10, keyword "a b", date null, videoOnly true and recommendedOnly
        // false give api/Post/2/10?category=…&keyword=a%20b&video=true&order=…&direction=…, where
        // each … is the toString of the category or sort value.
        super("api/Post/" + pageOffset + "/" + pageSize
                + "?category=" + category.toString()
                + ((keyword != null && keyword.length() > 0) ? "&keyword=" + Uri.encode(keyword) : "")
                + ((date != null) ? "&date=" + date : "")
                + ((videoOnly) ? "&video=" + videoOnly : "")
                + ((recommendedOnly) ? "&recommended=" + recommendedOnly : "")
                + "&order=" + sortField.toString()
                + "&direction=" + sortDirection.toString()
                ,
                Request.Method.GET, null, PostPageDAO.class, listener, errorListener);
    }
}
