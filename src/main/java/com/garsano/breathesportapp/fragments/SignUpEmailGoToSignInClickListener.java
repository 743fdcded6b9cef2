/*
 * From the email sign-up screen, opens SignInActivity and finishes the current activity, so Back
 * does not return to email sign-up.
 */
package com.garsano.breathesportapp.fragments;

import android.content.Intent;
import android.view.View;

import com.garsano.breathesportapp.activities.SignInActivity;

class SignUpEmailGoToSignInClickListener implements View.OnClickListener {

    final SignUpEmailFragment fragment;

    SignUpEmailGoToSignInClickListener(SignUpEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.intent = new Intent(fragment.getActivity(), SignInActivity.class);
        fragment.startActivity(fragment.intent);
        fragment.getActivity().finish();
    }

}
