/*
 * Handles a comment row's share button. It opens the same more-options panel as
 * MoreOptionsListener, through CommentAdapter.showMoreOptions, with the author, comment and
 * message view captured at bind time. No analytics event is recorded.
 */
package com.garsano.breathesportapp.adapters;

import android.view.View;

import com.garsano.breathesportapp.backend.dao.comment.AuthorDAO;
import com.garsano.breathesportapp.backend.dao.comment.CommentDAO;
import com.garsano.breathesportapp.utils.CustomFont;

class ShareClickListener implements View.OnClickListener
{

    final CommentAdapter adapter;
    final AuthorDAO author;
    final CommentDAO comment;
    final CustomFont messageText;


    ShareClickListener(CommentAdapter adapter, AuthorDAO author, CommentDAO comment, CustomFont messageText)
    {
        this.adapter = adapter;
        this.author = author;
        this.comment = comment;
        this.messageText = messageText;
    }


    @Override
    public void onClick(View v)
    {
        adapter.showMoreOptions(author, comment, messageText);
    }
}
