/*
 * Prompt dialog with three choices. The positive button opens the sign-up choice screen. The
 * negative button sets the session's on-board flag, then opens sign-in with the "guest" extra set
 * to true. The neutral button does nothing.
 */
package com.garsano.breathesportapp.utils;

import android.content.Context;
import android.content.Intent;

import com.garsano.breathesportapp.activities.SignInActivity;
import com.garsano.breathesportapp.activities.SignUpChoiceActivity;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.dialogs.PromptDialog;

final class GuestSignInDialog extends PromptDialog {

    final Context context;

    GuestSignInDialog(Context context, int title, String message, int positive, int negative, int neutral, boolean isCancelable, Context activityContext) {
        super(context, title, message, positive, negative, neutral, isCancelable);
        // Activities are started from activityContext, not from the context passed to the
        // PromptDialog superclass.
        this.context = activityContext;
    }

    @Override
    public void onNegativeClick() {
        //Sign in as guest;
        Intent intent = new Intent(context.getApplicationContext(), SignInActivity.class);
        intent.putExtra("guest", true);
        // The on-board flag is set before startActivity, so it is already set when SignInActivity
        // starts.
        UserSession.getInstance().setOnBoard(true);
        this.context.startActivity(intent);
    }

    @Override
    public void onNeutralClick() {
        //Cancel;
    }

    @Override
    public void onPositiveClick() {
        //Sign up
        Intent intent = new Intent(context.getApplicationContext(), SignUpChoiceActivity.class);
        this.context.startActivity(intent);
    }
}
