package com.garsano.breathesportapp.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * An update notice with a single OK button, shown as soon as it is built. Note that the message
 * comes before the title.
 */
public abstract class UpdateDialog implements DialogInterface.OnClickListener {

    public UpdateDialog(Context context, String message, String title, boolean cancelable) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, this)
                .setCancelable(cancelable)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        onPositiveClick();
    }

    public abstract void onPositiveClick();
}
