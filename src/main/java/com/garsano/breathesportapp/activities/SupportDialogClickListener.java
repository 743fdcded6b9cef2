/*
 * Dialog button handler that finishes the SupportActivity whichever button was pressed. Neither
 * the dialog nor the button index is checked.
 */
package com.garsano.breathesportapp.activities;

import android.content.DialogInterface;

class SupportDialogClickListener
        implements DialogInterface.OnClickListener {
    final SupportActivity supportActivity;

    SupportDialogClickListener(SupportActivity paramSupportActivity) {
        this.supportActivity = paramSupportActivity;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        supportActivity.finish();
    }
}
