/*
 * Confirm dialog built after an avatar upload fails. Confirming calls signUp on the sign-up
 * fragment again; cancelling moves on to openVerifyAccount.
 */
package com.garsano.breathesportapp.fragments;

import android.content.Context;

import com.garsano.breathesportapp.dialogs.ConfirmDialog;

class AvatarRetryDialog2 extends ConfirmDialog {

    /**
     * Used only to reach the sign-up fragment.
     */
    final AvatarUploadRetryErrorListener parent;

    AvatarRetryDialog2(AvatarUploadRetryErrorListener parent, Context context, String title, String message, String okText, String cancelText, boolean showCancel) {
        super(context, title, message, okText, cancelText,showCancel);
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        parent.fragment.signUp();
    }

    @Override
    public void onCancel() {
        parent.fragment.openVerifyAccount();
    }

}
