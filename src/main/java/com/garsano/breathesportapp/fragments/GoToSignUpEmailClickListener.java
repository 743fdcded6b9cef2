/*
 * Opens SignUpEmailActivity from the sign-up choice screen. Unlike the sign-in link, it keeps the
 * current activity, so Back returns to the choice screen.
 */
package com.garsano.breathesportapp.fragments;

import android.content.Intent;
import android.view.View;

import com.garsano.breathesportapp.activities.SignUpEmailActivity;

class GoToSignUpEmailClickListener implements View.OnClickListener {

    final SignUpChoiceFragment fragment;

    GoToSignUpEmailClickListener(SignUpChoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.intent = new Intent(fragment.getActivity(), SignUpEmailActivity.class);
        fragment.startActivity(fragment.intent);
    }

}
