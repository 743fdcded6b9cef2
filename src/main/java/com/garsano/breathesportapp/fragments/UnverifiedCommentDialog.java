/*
 * Confirmation dialog built by CommentErrorListener for an "Unverified" error. Confirming starts
 * VerifyAccountActivity from that listener's fragment with "is_from_wf" set to false; cancelling
 * runs no code of its own.
 */
package com.garsano.breathesportapp.fragments;

import android.content.Context;
import android.content.Intent;

import com.garsano.breathesportapp.activities.VerifyAccountActivity;
import com.garsano.breathesportapp.dialogs.ConfirmDialog;

class UnverifiedCommentDialog extends ConfirmDialog {

    UnverifiedCommentDialog(CommentErrorListener listener, Context context, int title, String message, int positiveButton, int negativeButton, boolean cancelable)
    {
        super(context, title, message, positiveButton, negativeButton, cancelable);
        this.listener =  listener;
    }

    @Override
    public void onCancel()
    {

    }

    @Override
    public void onConfirm()
    {
        // The fragment's activity supplies the context, and the fragment itself launches the
        // intent, so it must still be attached.
        Intent intent = new Intent(this.listener.fragment.getActivity(), VerifyAccountActivity.class);
        intent.putExtra("is_from_wf", false);
        this.listener.fragment.startActivity(intent);
    }

    /**
     * Kept only to reach its fragment field when the user confirms.
     */
    final CommentErrorListener listener ;
}
