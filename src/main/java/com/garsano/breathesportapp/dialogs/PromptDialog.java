/*
 * Builds an AlertDialog from string resource ids and shows it at once, with this object as the
 * click listener for all three buttons. onClick sorts the button code into one of three abstract
 * callbacks, which subclasses implement. With cancelable true, back closes the dialog without
 * calling any of them.
 */
package com.garsano.breathesportapp.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A three-button dialog, shown as soon as it is built. Each button calls its own callback.
 */
public abstract class PromptDialog implements DialogInterface.OnClickListener {

    public PromptDialog(Context context, int titleId, String message, int positiveId, int negativeId, int neutralId, boolean cancelable) {
        new AlertDialog.Builder(context)
                .setTitle(titleId)
                .setMessage(message)
                .setPositiveButton(positiveId, this)
                .setNegativeButton(negativeId, this)
                .setNeutralButton(neutralId, this)
                .setCancelable(cancelable)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any code other than positive or negative goes to the neutral branch.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            onPositiveClick();
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            onNegativeClick();
        } else {
            onNeutralClick();
        }
    }

    public abstract void onPositiveClick();

    public abstract void onNegativeClick();

    public abstract void onNeutralClick();
}
