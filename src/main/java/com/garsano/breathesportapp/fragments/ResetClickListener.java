/*
 * Reset-password button handler: it logs an analytics event and validates the typed email. A valid
 * email shows progress and queues a ResetPasswordRequest whose listeners get this object as
 * parent, giving them the fragment. An invalid one marks the field with an error icon and color
 * instead.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.RequestException;
import com.garsano.breathesportapp.backend.api.ResetPasswordRequest;
import com.garsano.breathesportapp.backend.dao.user.EmailRequest;
import com.garsano.breathesportapp.utils.Globals;
import com.e.a.ak;

class ResetClickListener implements View.OnClickListener {
        final ResetPasswordFragment fragment;

        ResetClickListener(ResetPasswordFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {

            String userEmail = fragment.emailField.getText().toString();
            // The event is recorded before validation, so every tap is logged, including taps with
            // an invalid email.
            GarsaNoApplication.getInstance().analytics.
                    a(fragment.getResources().getString(R.string.user_request_reset_password),
                            new ak().
                                    a("category", "Login"));
            if (Globals.isEmailValid(userEmail)) {
                fragment.showProgress();
                try {

                    ResetPasswordRequest request = new ResetPasswordRequest(new EmailRequest(userEmail),
                            new ResetSuccessListener(this),
                            new ResetErrorListener(this));
                    fragment.getBaseActivity().addToRequestQueue(request);

                } catch (RequestException e) {
                    fragment.hideProgress();
                    fragment.getBaseActivity().showNoNetworkError();

                }

            } else {
                // The drawable and color are stored on the fragment before the field is marked.
                fragment.errorDrawable = fragment.getResources().getDrawable(R.drawable.ic_error);
                fragment.errorColor = fragment.getResources().getColor(R.color.red_error);
                Globals.errorInEditText(fragment.emailField, fragment.errorDrawable, fragment.errorColor, "email");
            }

        }
    }
