/*
 * Handles a click on a dashboard topic image by calling Globals.startSupportActivity with the
 * post's id and the type "Post". The post is fixed when the listener is created during binding, so
 * each bind makes a new listener for the current post.
 */
package com.garsano.breathesportapp.adapters;

import android.view.View;

import com.garsano.breathesportapp.backend.dao.post.PostDAO;
import com.garsano.breathesportapp.utils.Globals;

class TopicClickListener implements View.OnClickListener {
    final DashboardTopicAdapter adapter;
    final PostDAO post;

    TopicClickListener(DashboardTopicAdapter adapter, PostDAO post) {
        this.adapter = adapter;
        this.post = post;
    }

    @Override
    public void onClick(View v) {
        Globals.startSupportActivity(post.myId, "Post");
    }
}
