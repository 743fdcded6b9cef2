/*
 * Volley success callback that hands a fetched post to MenuActivity.openPostFromDao. It passes
 * null for both audience and comment id, unlike MenuCommentListener.
 */
package com.garsano.breathesportapp.activities;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.dao.post.PostWrapper;

class MenuPostListener
        implements Response.Listener<PostWrapper> {
    final MenuActivity menuActivity;

    MenuPostListener(MenuActivity paramMenuActivity) {
        this.menuActivity = paramMenuActivity;
    }

    @Override
    public void onResponse(PostWrapper paramPostWrapper) {
        this.menuActivity.openPostFromDao(paramPostWrapper.post, null, null);
    }
}
