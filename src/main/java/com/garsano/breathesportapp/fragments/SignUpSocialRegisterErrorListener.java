/*
 * Handles a failed social sign-up by hiding the progress indicator first. An ApiError with an
 * Email or UserName code is passed to the hosting SignUpSocialActivity, and the fragment then
 * shows its server errors. Other ApiErrors show their code in a dialog and mark the fields whose
 * code text mentions Email or Username. Non-API errors show their exception message.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.SignUpSocialActivity;
import com.garsano.breathesportapp.backend.api.ApiError;
import com.garsano.breathesportapp.utils.Globals;

class SignUpSocialRegisterErrorListener implements Response.ErrorListener {
    final SignUpSocialFragment fragment;

    /**
     * Instantiates a new Sign up social register error listener.
     *
     * @param signUpSocialFragment the sign up social fragment
     */
    SignUpSocialRegisterErrorListener(SignUpSocialFragment signUpSocialFragment) {
        this.fragment = signUpSocialFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideProgress();
        if (error instanceof ApiError) {

            // hasErrorCode here tests "UserName", while the else branch searches the code text for
            // the substring "Username" with a lowercase n.
            if (((ApiError) error).hasErrorCode("Email") ||
                    ((ApiError) error).hasErrorCode("UserName")) {
                ((SignUpSocialActivity)fragment.getActivity()).shareToFacebook(((ApiError) error).getErrorObject());
                fragment.showServerErrors();
            } else {
                fragment.getBaseActivity().showMessage("Error", ((ApiError) error).getErrorCode());
                // The two checks are independent. A code mentioning both Email and Username marks
                // both fields, and focus ends on the username field because its request comes
                // last.
                if (((ApiError) error).getErrorCode().contains("Email")) {
                    Globals.errorInEditText(fragment.emailEditText, fragment.errorIcon,
                            fragment.getResources().getColor(R.color.red_error), "email");
                    // The flag lets SignUpSocialEmailFocusListener clear the red state on the next
                    // tap.
                    fragment.emailError = true;
                    fragment.emailEditText.requestFocus();
                }
                if (((ApiError) error).getErrorCode().contains("Username")) {
                    Globals.errorInEditText(fragment.usernameEditText, fragment.errorIcon,
                            fragment.getResources().getColor(R.color.red_error), "invalid_username");
                    fragment.usernameError = true;
                    fragment.usernameEditText.requestFocus();
                }
            }
        } else {
            fragment.getBaseActivity().showMessage("Error1", error.getMessage());
        }
    }
}
