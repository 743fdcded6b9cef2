/*
 * Error callback for posting a reply through CommentFragment, following the same three-way split
 * as CommentErrorListener. An "Unverified" ApiError opens an UnverifiedReplyDialog, and on API
 * 16–18 a signed-in user hitting the authentication-challenge error gets a VerifyAccountLauncher.
 */
package com.garsano.breathesportapp.fragments;

import android.os.Build;
import android.util.Log;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.api.ApiError;
import com.garsano.breathesportapp.utils.Globals;

class CommentPostErrorListener implements Response.ErrorListener {

    /**
     * Package-visible so that UnverifiedReplyDialog can reach the fragment through this listener.
     */
    final CommentFragment fragment ;

    CommentPostErrorListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        this.fragment.hideProgress();
        Log.i("COMMENT ERROR ", "error : " + error.toString());
        Log.i("COMMENT ERROR ", "is error instance of VolleyError : " + (error instanceof ApiError));
        // The error code must be non-null and contain "Unverified" (case-sensitive); any other
        // ApiError falls through to the version check.
        if ((error instanceof ApiError) && (((ApiError)error).getErrorCode() != null) && (((ApiError)error).getErrorCode().indexOf("Unverified") != -1)) {
            new UnverifiedReplyDialog(this, this.fragment.getBaseActivity(), R.string.not_verified, this.fragment.getBaseActivity().getString(R.string.not_verified_message_comment), R.string.verify_btn, R.string.cancel_btn, true);
            return;
        }

        // On API 16 to 18, errors whose text contains "No authentication challenges found"
        // get a special response: signed-in users are prompted to verify, others are sent to sign in.
        // All other errors go to handleVolleyError.
        if ((Build.VERSION.SDK_INT == 18) || (Build.VERSION.SDK_INT == 16) || (Build.VERSION.SDK_INT == 17))
        {

            if (error.toString().contains("No authentication challenges found"))
            {

                if (UserSession.getInstance().getUserId() != null) {
                    // Only the construction happens here; the object keeps this listener and the
                    // same title, message and buttons as the "Unverified" dialog above.
                    new VerifyAccountLauncher (this, this.fragment.getBaseActivity(), R.string.not_verified, this.fragment.getBaseActivity().getString(R.string.not_verified_message_comment), R.string.verify_btn, R.string.cancel_btn, true);
                }
                else
                    Globals.showSignIn(this.fragment.getBaseActivity());
            }
            else this.fragment.getBaseActivity().handleVolleyError(error, "Error while posting message!", false);
        }
        else this.fragment.getBaseActivity().handleVolleyError(error, "Error while posting message!", false);
    }
}
