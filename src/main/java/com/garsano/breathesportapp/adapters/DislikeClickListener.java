/*
 * Sends a boo for one comment when its boo button is tapped. It logs the comment's current dislike
 * state and starts a DislikeRequestCallback with false as the reaction flag. The callback gets
 * this listener so it can reach the adapter, the comment and the row views.
 */
package com.garsano.breathesportapp.adapters;

import android.util.Log;
import android.view.View;

import com.garsano.breathesportapp.backend.dao.comment.CommentDAO;

class DislikeClickListener implements View.OnClickListener {
    final CommentDAO comment;
    final PersonalityViewHolder holder;
    final CustomCommentAdapter adapter;

    DislikeClickListener(CustomCommentAdapter adapter, CommentDAO comment, PersonalityViewHolder holder) {
        this.adapter = adapter;
        this.comment = comment;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Log.i("", "unliked onclick: " + comment.hasDisliked());
        new DislikeRequestCallback(this).cheer(adapter.getActivity(), comment, false);
    }
}
