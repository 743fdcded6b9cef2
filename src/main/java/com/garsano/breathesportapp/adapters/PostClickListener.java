package com.garsano.breathesportapp.adapters;

import android.view.View;

import com.garsano.breathesportapp.backend.dao.post.PostDAO;

/**
 * Listener that sends a reaction for a post in the Latest Posts section.
 *
 */
class PostClickListener implements View.OnClickListener {

    final PostsAdapter postAdapter;
    final PostDAO post;
    final PostViewHolder holder;

    PostClickListener(PostsAdapter postAdapter, PostDAO post, PostViewHolder holder) {
        this.postAdapter = postAdapter;
        this.post = post;
        this.holder = holder;
    }


    @Override
    public void onClick(View v) {
        // A new LatestPostsTask is made per click. It keeps this listener to reach the post and
        // this holder's buttons and counts.
        new LatestPostsTask(this).cheer(postAdapter.activity, post, false);

    }
}
