/*
 * Confirmation dialog owned by a MenuActivity. Confirming finishes that activity, while cancelling
 * does nothing and leaves the menu open. The other six constructor arguments pass straight to
 * ConfirmDialog.
 */
package com.garsano.breathesportapp.activities;

import android.content.Context;

import com.garsano.breathesportapp.dialogs.ConfirmDialog;

class ExitDialog extends ConfirmDialog {
    final MenuActivity menuActivity;

    ExitDialog(MenuActivity paramMenuActivity, Context paramContext, String paramString1, String paramString2, String paramString3, String paramString4, boolean paramBoolean) {
        super(paramContext, paramString1, paramString2, paramString3, paramString4, paramBoolean);
        this.menuActivity = paramMenuActivity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        this.menuActivity.finish();
    }
}
