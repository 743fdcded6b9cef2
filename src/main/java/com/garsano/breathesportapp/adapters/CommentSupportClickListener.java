/*
 * Click handler for a comment row in the profile list. It opens the support screen for that
 * comment by passing the comment's myId and the type comment to Globals.startSupportActivity.
 */
package com.garsano.breathesportapp.adapters;

import android.view.View;

import com.garsano.breathesportapp.backend.dao.comment.CommentDAO;
import com.garsano.breathesportapp.utils.Globals;

/**
 * This is the clickListener for comment posts that are user replies.
 *
 */
class CommentSupportClickListener implements View.OnClickListener {

    final ProfilePostsAdapter adapter;
    final CommentDAO comment;

    CommentSupportClickListener(ProfilePostsAdapter profilePostsAdapter, CommentDAO comment) {
        this.adapter = profilePostsAdapter;
        this.comment = comment;
    }


    @Override
    public void onClick(View v) {

        Globals.startSupportActivity(comment.myId, "comment");
    }
}
