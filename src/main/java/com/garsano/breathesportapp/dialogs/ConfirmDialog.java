package com.garsano.breathesportapp.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A yes/no dialog, shown as soon as it is built. The positive button calls onConfirm and the
 * negative one onCancel; closing it with back calls neither.
 */
public abstract class ConfirmDialog implements DialogInterface.OnClickListener {

    public ConfirmDialog(Context context, int titleId, String message, int confirmId, int cancelId, boolean cancelable) {
        this(context, context.getString(titleId), message, context.getString(confirmId), context.getString(cancelId), cancelable);
    }

    public ConfirmDialog(Context context, String title, String message, String confirmText, String cancelText, boolean cancelable) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(confirmText, this)
                .setNegativeButton(cancelText, this)
                .setCancelable(cancelable)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            onConfirm();
        } else {
            onCancel();
        }
    }

    public abstract void onConfirm();

    public abstract void onCancel();
}
