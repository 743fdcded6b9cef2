package com.garsano.breathesportapp.fragments;

import android.content.Context;

import com.garsano.breathesportapp.backend.RequestException;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.api.SignUpRequest;
import com.garsano.breathesportapp.backend.dao.user.RegisterRequest;
import com.garsano.breathesportapp.dialogs.ConfirmDialog;

/**
 * Confirmation dialog that also holds the form values read at submit time. Its success listener
 * reads name, userName and email from here once the server replies.
 */
class SignUpEmailRegisterTask extends ConfirmDialog {
    final SignUpEmailSubmitClickListener parent;
    final String name;
    final String email;
    final String userName;
    final String password;
    final String confirmPassword;

    /**
     * Instantiates a new Sign up email register task.
     *
     * @param signUpEmailSubmitClickListener the sign up email submit click listener
     * @param activity                       the activity
     * @param title                          the title
     * @param body                           the body
     * @param confirmButton                  the confirm button
     * @param cancelButton                   the cancel button
     * @param closeIcon                      the close icon
     * @param name                           the name
     * @param userName                       the user name
     * @param email                          the email
     * @param password                       the password
     * @param confirmPassword                the confirm password
     */
    SignUpEmailRegisterTask(SignUpEmailSubmitClickListener signUpEmailSubmitClickListener, Context activity,
                            String title, String body, String confirmButton, String cancelButton, boolean closeIcon,
                            String name, String userName, String email, String password,
                            String confirmPassword) {
        // The values are copied as they were at submit, so edits made while the dialog is open are
        // not sent.
        super(activity, title, body, confirmButton, cancelButton, closeIcon);
        this.parent = signUpEmailSubmitClickListener;
        this.name = name;
        this.userName = userName;
        this.email = email;
        this.password = password;
        this.confirmPassword = confirmPassword;
    }

    @Override
    public void onCancel() {
        //empty
    }

    @Override
    public void onConfirm() {
        // The request is sent only when validateFields() returns false; otherwise nothing happens
        // and no progress is shown.
        if (!parent.fragment.validateFields()) {
            // The registration id is read before the request is built and goes out inside the
            // RegisterRequest.
            final String gcmId = UserSession.getInstance().getRegistrationId(parent.fragment.getActivity());
            // Progress is shown before queuing, so every exit path (success, error listener or
            // RequestException) must hide it again.
            parent.fragment.showProgress();
            try {
                parent.fragment.getBaseActivity().addToRequestQueue(new SignUpRequest(
                        new RegisterRequest(name, userName, email, password, confirmPassword, gcmId),
                        new SignUpEmailRegisterSuccessListener(this),
                        new SignUpEmailRegisterErrorListener(this)));
            } catch (RequestException exx) {
                // Queuing failed, so no listener will run. Progress must be hidden here or it
                // would stay on screen.
                parent.fragment.hideProgress();
                parent.fragment.getBaseActivity().showNoNetworkError();
            }
        }
    }
}
