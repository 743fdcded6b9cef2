package com.garsano.breathesportapp.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * A message with a single button, shown as soon as it is built. The button calls onOkClicked,
 * which does nothing unless a subclass overrides it.
 */
public class MessageDialog implements DialogInterface.OnClickListener {

    public MessageDialog(Activity activity, String title, String message, int buttonText) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, this)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        onOkClicked();
    }

    public void onOkClicked() {
    }
}
