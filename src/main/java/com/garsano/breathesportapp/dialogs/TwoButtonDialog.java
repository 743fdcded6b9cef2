/*
 * Builds an AlertDialog from string resource ids and shows it at once, with this object listening
 * to both buttons. Each tap goes to one of the two abstract callbacks, and back, when allowed,
 * calls neither.
 */
package com.garsano.breathesportapp.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A two-button dialog built from string resources, shown as soon as it is built.
 */
public abstract class TwoButtonDialog implements DialogInterface.OnClickListener {

    public TwoButtonDialog(Context context, int titleId, String message, int positiveId, int negativeId, boolean cancelable) {
        new AlertDialog.Builder(context)
                .setTitle(titleId)
                .setMessage(message)
                .setPositiveButton(positiveId, this)
                .setNegativeButton(negativeId, this)
                .setCancelable(cancelable)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every code but the positive one, the negative button included, ends up in
        // onNegativeClicked.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            onPositiveClicked();
        } else {
            onNegativeClicked();
        }
    }

    public abstract void onPositiveClicked();

    public abstract void onNegativeClicked();
}
