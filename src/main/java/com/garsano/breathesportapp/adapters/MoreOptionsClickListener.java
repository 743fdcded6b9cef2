/*
 * Opens the comment options for one row. It passes the author's username, the comment id, the
 * displayed message and the flagged state to reportListener.showCommentOptions, then hands the
 * message User pressed on more options to the application's analytics object. comment.userActivity
 * and adapter.reportListener must be non-null.
 */
package com.garsano.breathesportapp.adapters;

import android.util.Log;
import android.view.View;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.backend.dao.comment.AuthorDAO;
import com.garsano.breathesportapp.backend.dao.comment.CommentDAO;
import com.e.a.ak;

class MoreOptionsClickListener implements View.OnClickListener {
    final AuthorDAO author;
    final CommentDAO comment;
    final PersonalityViewHolder holder;
    final CustomCommentAdapter adapter;

    MoreOptionsClickListener(CustomCommentAdapter adapter, AuthorDAO author, CommentDAO comment, PersonalityViewHolder holder) {
        this.adapter = adapter;
        this.author = author;
        this.comment = comment;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Log.i("Adapter", "more options");
        // The text comes from commentHeaderText, which holds the HTML-stripped form set by
        // setFormattedText rather than the raw message.
        adapter.reportListener.showCommentOptions(author.username, comment.myId, holder.commentHeaderText.getText().toString(), comment.userActivity.hasFlagged);
        GarsaNoApplication.getInstance().analytics.a("User pressed on more options", new ak().a("category", "Option"));
    }
}
