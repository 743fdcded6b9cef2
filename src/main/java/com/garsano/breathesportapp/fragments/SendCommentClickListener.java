/*
 * Sends the typed comment when the send button is clicked. It wraps the edit text's full contents,
 * including any conversation prefix, in a CommentRequestDAO.
 */
package com.garsano.breathesportapp.fragments;

import android.util.Log;
import android.view.View;

import com.garsano.breathesportapp.backend.dao.comment.CommentRequestDAO;

class SendCommentClickListener implements View.OnClickListener{

    final CommentFragment fragment;

    SendCommentClickListener(CommentFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Process the comment.
        CommentRequestDAO comment = new CommentRequestDAO(
                fragment.commentEditText.getText().toString());
        Log.i("", "room send: " + fragment.room);
        // live_match_debate and conversation_event use the live endpoint; every other room, debate
        // and conversation included, uses the regular post request.
        if (fragment.room.equalsIgnoreCase("live_match_debate") || fragment.room.equalsIgnoreCase("conversation_event"))
            fragment.postLiveComment(comment);
        else
            fragment.postComment(comment);
    }
}
