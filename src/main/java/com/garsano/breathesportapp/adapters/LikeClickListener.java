package com.garsano.breathesportapp.adapters;

import android.util.Log;
import android.view.View;

import com.garsano.breathesportapp.backend.dao.comment.CommentDAO;

/**
 * * The class uses these fields to access the following:
 * * 1. comment -> Access all the comment related methods
 * * 2. holder -> Access the holder view for cheer and boo buttons and other relevant views to the comment
 * * *
 */
class LikeClickListener implements View.OnClickListener {
    final CommentDAO comment;
    final PersonalityViewHolder holder;
    final CustomCommentAdapter adapter;

    LikeClickListener(CustomCommentAdapter adapter, CommentDAO comment, PersonalityViewHolder holder) {
        this.adapter = adapter;
        this.comment = comment;
        this.holder = holder;
    }

    /**
     * Passing true to cheer marks a cheer. The holder is kept so the callback restyles this same
     * row.
     */
    @Override
    public void onClick(View view) {
        Log.i("", "liked onclick: " + comment.hasLiked());
        new LikeRequestCallback(this).cheer(adapter.getActivity(), comment, true);
    }
}
