/*
 * Bottom-sheet version of the guest prompt. The positive button starts the sign-up choice screen,
 * the negative button sets the session's on-board flag and starts sign-in with the "guest" extra
 * true, and the neutral button only cancels.
 */
package com.garsano.breathesportapp.utils;

import android.content.Context;
import android.content.Intent;

import com.garsano.breathesportapp.activities.SignInActivity;
import com.garsano.breathesportapp.activities.SignUpChoiceActivity;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.dialogs.PromptSheet;

final class GuestSignInSheet extends PromptSheet {

        final Context context;

        GuestSignInSheet(Context context, int title, String message, int positive, int negative, int neutral, boolean isCancelable, Context activityContext) {
        super(context, title, message, positive, negative, neutral, isCancelable);
        // Intents are built and started from activityContext, which is kept apart from the context
        // given to PromptSheet.
        this.context = activityContext;
    }

        @Override
        public void onNegativeClick() {
            //Sign in as guest;
            Intent intent = new Intent(this.context.getApplicationContext(), SignInActivity.class);
            intent.putExtra("guest", true);
            // The flag is set before the sign-in activity is started.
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
            Intent intent = new Intent(this.context.getApplicationContext(), SignUpChoiceActivity.class);
            this.context.startActivity(intent);
        }
}
