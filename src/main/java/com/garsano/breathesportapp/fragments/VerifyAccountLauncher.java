/*
 * ConfirmDialog whose confirm action starts VerifyAccountActivity from the fragment held by the
 * given CommentPostErrorListener, with the boolean extra is_from_wf set to false. Cancel does
 * nothing, and the title, message, button texts and yes/no flag go straight to ConfirmDialog.
 */
package com.garsano.breathesportapp.fragments;

import android.content.Context;
import android.content.Intent;

import com.garsano.breathesportapp.activities.VerifyAccountActivity;
import com.garsano.breathesportapp.dialogs.ConfirmDialog;

// Launches account verification via VerifyAccountActivity.
final class VerifyAccountLauncher extends ConfirmDialog {
    final CommentPostErrorListener listener;

    VerifyAccountLauncher(CommentPostErrorListener listener,
                          Context context, int title, String message,
                          int yesText, int noText, boolean useYesNo) {
        super(context, title, message, yesText, noText, useYesNo);
        this.listener = listener;
    }

    @Override
    public void onCancel() {}

    @Override
    public void onConfirm() {
        // The fragment must still be attached to an activity here, since both getActivity and
        // Fragment.startActivity depend on it.
        Intent intent = new Intent(listener.fragment.getActivity(), VerifyAccountActivity.class);
        intent.putExtra("is_from_wf", false);
        listener.fragment.startActivity(intent);
    }
}
