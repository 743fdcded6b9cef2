/*
 * Click handler for a post row in the profile list. It passes the post's myId and the type chosen
 * by the adapter, event or post, to Globals.startSupportActivity.
 */
package com.garsano.breathesportapp.adapters;

import android.view.View;

import com.garsano.breathesportapp.backend.dao.post.PostDAO;
import com.garsano.breathesportapp.utils.Globals;

/**
 * The onClickListener for user post.
 *
 */
class PostSupportClickListener implements View.OnClickListener {

    final ProfilePostsAdapter adapter;
    final PostDAO post;
    final String type;

    PostSupportClickListener(ProfilePostsAdapter profilePostsAdapter, PostDAO post, String type) {
        this.adapter = profilePostsAdapter;
        this.post = post;
        this.type = type;
    }


    @Override
    public void onClick(View v) {
        Globals.startSupportActivity(post.myId, type);
    }
}
