/*
 * Floating-button handler that opens the reply composer for a conversation. When the user id is
 * non-null, a CommentFragment replaces the coordinator content and is pushed on the back stack.
 * Otherwise the user is sent to sign-in.
 */
package com.garsano.breathesportapp.fragments;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.utils.Globals;

class OpenReplyClickListener implements View.OnClickListener {
    final ConversationFragment fragment;

    OpenReplyClickListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A null user id is treated as signed out.
        if(UserSession.getInstance().getUserId() != null) {
            GarsaNoApplication.getInstance().analytics.a(("User sent a comment in conversation"), new com.e.a.ak()
                    .a("category", "Comment"));
            // The reply is addressed to the opened comment's author with an @ prefix and targets
            // myId, the id of the conversation's root comment. The remaining values are copied
            // from the fragment.
            CommentFragment newFragment = CommentFragment.newInstance("Reply", 200, "@" + fragment.comment.author.username, fragment.myId, fragment.room, fragment.postUrl, fragment.postId, fragment.talkingPoint, fragment.commentOwner, fragment.commentRecipient, "reply", fragment.screenName, fragment.category);
            FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
            transaction.replace(R.id.coordinator_content, newFragment, "CommentFragmentReply");
            // Putting the transaction on the back stack lets Back return to this conversation. It
            // also raises the stack depth that BackClickListener checks.
            transaction.addToBackStack(newFragment.getClass().getSimpleName());
            transaction.commit();
        } else {
            Globals.showSignIn(fragment.getBaseActivity());
        }
    }
}
