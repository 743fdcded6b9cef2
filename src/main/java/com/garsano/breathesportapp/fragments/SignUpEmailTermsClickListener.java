package com.garsano.breathesportapp.fragments;

import android.view.View;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.activities.WebViewScreenActivity;

/**
 * Opens the terms and conditions page in the in-app web view. The title comes from the
 * terms_and_conditions string resource.
 */
class SignUpEmailTermsClickListener implements View.OnClickListener {
    final SignUpEmailFragment fragment;

    /**
     * Instantiates a new Sign up email terms click listener.
     *
     * @param signUpEmailFragment the sign up email fragment
     */
    SignUpEmailTermsClickListener(SignUpEmailFragment signUpEmailFragment) {
        this.fragment = signUpEmailFragment;
    }

    @Override
    public void onClick(View v) {
        //Used to open up the Terms and conditions web view
        WebViewScreenActivity.start(fragment.getBaseActivity(), "http://app.example/terms-conditions/", fragment.getResources()
                .getString(R.string.terms_and_conditions));
    }
}
