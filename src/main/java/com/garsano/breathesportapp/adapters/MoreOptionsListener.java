/*
 * Handles the more-options button of a comment row. It passes the author, comment and message view
 * captured when getView bound the row to CommentAdapter.showMoreOptions. It then records a
 * more-options press in the app's analytics under the Option category.
 */
package com.garsano.breathesportapp.adapters;

import android.util.Log;
import android.view.View;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.backend.dao.comment.AuthorDAO;
import com.garsano.breathesportapp.backend.dao.comment.CommentDAO;
import com.garsano.breathesportapp.utils.CustomFont;
import com.e.a.ak;

class MoreOptionsListener implements View.OnClickListener
{

    final CommentAdapter adapter;
    final AuthorDAO author;
    final CommentDAO comment;
    final CustomFont messageText;


    MoreOptionsListener(CommentAdapter adapter, AuthorDAO author, CommentDAO comment, CustomFont messageText)
    {
        this.adapter = adapter;
        this.author = author;
        this.comment = comment;
        this.messageText = messageText;
    }


    @Override
    public void onClick(View v)
    {
        Log.i("Adapter", "more options");
        // The panel is filled before the analytics call. If showMoreOptions throws, the press is
        // not recorded.
        adapter.showMoreOptions(author, comment, messageText);

        GarsaNoApplication.getInstance().analytics.a("User pressed on more options", new ak().a("category", "Option"));
    }
}
