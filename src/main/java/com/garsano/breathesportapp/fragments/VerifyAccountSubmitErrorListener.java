/*
 * Handles a failed verification request by hiding progress first. An ApiError carrying the code
 * key marks the code field through the activity, and one with a general message marks it in red
 * with the stored drawable. Any other ApiError shows its exception message. Non-API errors are
 * passed to the base activity's handleVolleyError.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.api.ApiError;
import com.garsano.breathesportapp.backend.dao.user.VerificationCode;
import com.garsano.breathesportapp.utils.Globals;

class VerifyAccountSubmitErrorListener implements Response.ErrorListener {
    final VerifyAccountSubmitClickListener parent;

    /**
     * Instantiates a new Verify account submit error listener.
     *
     * @param verifyAccountSubmitClickListener the verify account submit click listener
     */
    VerifyAccountSubmitErrorListener(VerifyAccountSubmitClickListener verifyAccountSubmitClickListener) {
        this.parent = verifyAccountSubmitClickListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        parent.fragment.hideProgress();
        if (error instanceof ApiError) {
            // The code-key check comes first, so an error with both a code entry and a general
            // message takes this branch.
            if (((ApiError) error).hasErrorCode(VerificationCode.codeKey)) {
                Globals.errorInEditText(parent.fragment.getBaseActivity(), parent.fragment.codeEditText);
            } else if (((ApiError) error).hasGeneralMessage()) {
                // Uses the drawable the submit listener received in its constructor, with the key
                // "code".
                Globals.errorInEditText(parent.fragment.codeEditText, parent.drawable,
                        parent.fragment.getResources().getColor(R.color.red_error), "code");
            } else {
                parent.fragment.getBaseActivity().showMessage("Error", error.getMessage());
            }
        } else {
            // Non-API Volley errors are passed on with null and false as the remaining arguments.
            parent.fragment.getBaseActivity().handleVolleyError(error, null, false);
        }
    }
}
