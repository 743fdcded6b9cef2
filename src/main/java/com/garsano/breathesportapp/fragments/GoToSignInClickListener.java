/*
 * Switches from the sign-up choice screen to SignInActivity and finishes the current activity, so
 * Back from sign-in does not return here.
 */
package com.garsano.breathesportapp.fragments;

import android.content.Intent;
import android.view.View;

import com.garsano.breathesportapp.activities.SignInActivity;

class GoToSignInClickListener implements View.OnClickListener {

    final SignUpChoiceFragment fragment;

    GoToSignInClickListener(SignUpChoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.intent = new Intent(fragment.getActivity(), SignInActivity.class);
        fragment.startActivity(fragment.intent);
        fragment.getActivity().finish();
    }

}
