/*
 * Handles a failed flag request sent by SharingOptionView.flagComment, and routes the error by its
 * type and by the Android API level.
 */
package com.garsano.breathesportapp.views;

import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.api.ApiError;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.utils.Globals;

class FlagErrorListener implements Response.ErrorListener{
	final SharingOptionView outerView;

	FlagErrorListener(SharingOptionView outerView) {
		this.outerView = outerView;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// ApiError goes to the activity's handler. On API level 18, other errors are checked
		// against the login state. Every remaining error goes to handleVolleyError with a fixed
		// message.
		if (error instanceof ApiError) {
            ApiError apiError = (ApiError) error;
            outerView.activity.handleApiError(apiError);
            error.printStackTrace();
        } else if (Build.VERSION.SDK_INT == 18) {
            // A signed-in user whose error text contains "No authentication challenges found" gets
            // a VerifyAccountDialog built for them. A signed-in user with any other message gets
            // no action here, and a signed-out user is sent to sign-in.
            if (UserSession.getInstance().getUserId() != null) {
                if (error.toString().contains("No authentication challenges found")) {
            		new VerifyAccountDialog(this, outerView.activity, R.string.not_verified, outerView.activity.getString(R.string.verify_account_message_flag), R.string.verify_btn, R.string.cancel_btn, true);
                }
            } else {
                Globals.showSignIn(outerView.activity);
            }
        } else {
            outerView.activity.handleVolleyError(error, "Error while posting message!", false);
        }
	}
	
	
}
