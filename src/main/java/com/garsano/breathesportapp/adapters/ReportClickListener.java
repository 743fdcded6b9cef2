/*
 * Wired to a row's share button, it opens the same comment-options callback as
 * MoreOptionsClickListener with the author username, comment id, displayed text and flagged state,
 * but makes no analytics call.
 */
package com.garsano.breathesportapp.adapters;

import android.view.View;

import com.garsano.breathesportapp.backend.dao.comment.AuthorDAO;
import com.garsano.breathesportapp.backend.dao.comment.CommentDAO;

class ReportClickListener implements View.OnClickListener {
    final AuthorDAO author;
    final CommentDAO comment;
    final PersonalityViewHolder holder;
    final CustomCommentAdapter adapter;

    ReportClickListener(CustomCommentAdapter adapter, AuthorDAO author, CommentDAO comment, PersonalityViewHolder holder) {
        this.adapter = adapter;
        this.author = author;
        this.comment = comment;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Reading comment.userActivity.hasFlagged requires userActivity to be non-null at click
        // time.
        adapter.reportListener.showCommentOptions(author.username, comment.myId, holder.commentHeaderText.getText().toString(), comment.userActivity.hasFlagged);
    }
}
