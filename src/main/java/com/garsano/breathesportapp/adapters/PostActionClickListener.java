/*
 * Click handler for a Latest Posts item. It makes the static MenuActivity.contentFrame visible,
 * then passes the clicked post to the adapter's onPostClicked.
 */
package com.garsano.breathesportapp.adapters;

import android.view.View;

import com.garsano.breathesportapp.activities.MenuActivity;
import com.garsano.breathesportapp.backend.dao.post.PostDAO;

/**
 * This is the onClickListener for posts in Latest Posts section.
 *
 */
class PostActionClickListener implements View.OnClickListener {

    final PostsAdapter adapter;
    final PostDAO post;

    PostActionClickListener(PostsAdapter adapter, PostDAO post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        MenuActivity.contentFrame.setVisibility(View.VISIBLE);
        adapter.onPostClicked(post);
    }

}
