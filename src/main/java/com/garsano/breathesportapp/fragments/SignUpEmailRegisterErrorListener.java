/*
 * Handles a failed email sign-up request by hiding the progress indicator and then reporting the
 * failure. For an ApiError it marks the first form field whose error code matches in red, or it
 * shows the server's message in a dialog. Any other Volley error is shown in a dialog with its
 * exception message. The fragment is reached in two hops: through the register task, then through
 * the submit click listener that created that task.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.api.ApiError;
import com.garsano.breathesportapp.utils.Globals;

class SignUpEmailRegisterErrorListener implements Response.ErrorListener {
    /**
     * The register task whose confirm queued the request; its parent is the submit click listener,
     * and that listener's fragment holds the form fields.
     */
    final SignUpEmailRegisterTask parent;

    /**
     * Instantiates a new Sign up email register error listener.
     *
     * @param signUpEmailRegisterRunnable the sign up email register task
     */
    SignUpEmailRegisterErrorListener(SignUpEmailRegisterTask signUpEmailRegisterRunnable) {
        this.parent = signUpEmailRegisterRunnable;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Progress is hidden before any branch runs, so every outcome removes the indicator that
        // onConfirm showed.
        parent.parent.fragment.hideProgress();
        if (error instanceof ApiError) {
            // The codes are tested in form order with else-if, so only one field is flagged per
            // response; an error carrying both Name and Email codes marks only the full-name
            // field.
            if (((ApiError) error).hasErrorCode("Name")) {
                Globals.errorInEditText(parent.parent.fragment.fullNameField, parent.parent.fragment.errorDrawable,
                        parent.parent.fragment.getResources().getColor(R.color.red_error), "fullname");
            } else if (((ApiError) error).hasErrorCode("UserName")) {
                Globals.errorInEditText(parent.parent.fragment.usernameField, parent.parent.fragment.errorDrawable,
                        parent.parent.fragment.getResources().getColor(R.color.red_error), "username");
            } else if (((ApiError) error).hasErrorCode("Email")) {
                Globals.errorInEditText(parent.parent.fragment.emailField, parent.parent.fragment.errorDrawable,
                        parent.parent.fragment.getResources().getColor(R.color.red_error), "email");
            } else if (((ApiError) error).hasErrorCode("Password")) {
                // Both password fields pass an empty string as the last argument, where the other
                // fields pass a key such as "email".
                Globals.errorInEditText(parent.parent.fragment.passwordField, parent.parent.fragment.errorDrawable,
                        parent.parent.fragment.getResources().getColor(R.color.red_error), "");
            } else if (((ApiError) error).hasErrorCode("ConfirmPassword")) {
                Globals.errorInEditText(parent.parent.fragment.confirmPasswordField, parent.parent.fragment.errorDrawable,
                        parent.parent.fragment.getResources().getColor(R.color.red_error), "");
            } else if (((ApiError) error).hasGeneralMessage()) {
                parent.parent.fragment.getBaseActivity().showMessage("Error", ((ApiError) error).getErrorMessage());
            } else {
                // An ApiError with neither a field code nor a general message falls back to the
                // exception's own message.
                parent.parent.fragment.getBaseActivity().showMessage("Error", error.getMessage());
            }
        } else {
            parent.parent.fragment.getBaseActivity().showMessage("Error", error.getMessage());
        }
    }
}
