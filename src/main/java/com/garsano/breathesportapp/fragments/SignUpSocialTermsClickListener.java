package com.garsano.breathesportapp.fragments;

import android.view.View;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.WebViewScreenActivity;

/**
 * Opens the same terms and conditions page as the email sign-up screen, titled from the
 * terms_and_conditions resource.
 */
class SignUpSocialTermsClickListener implements View.OnClickListener {
    final SignUpSocialFragment fragment;

    /**
     * Instantiates a new Sign up social terms click listener.
     *
     * @param signUpSocialFragment the sign up social fragment
     */
    SignUpSocialTermsClickListener(SignUpSocialFragment signUpSocialFragment) {
        this.fragment = signUpSocialFragment;
    }

    @Override
    public void onClick(View v) {
        //Used to open up the Terms and conditions web view
        WebViewScreenActivity.start(fragment.getBaseActivity(), "http://app.example/terms-conditions/", fragment.getResources()
                .getString(R.string.terms_and_conditions));
    }
}
