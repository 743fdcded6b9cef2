/*
 * On tap, opens the sign-up choice screen and keeps the Intent in the fragment's intent field
 * before starting it from that fragment.
 */
package com.garsano.breathesportapp.fragments;

import android.content.Intent;
import android.view.View;

import com.garsano.breathesportapp.activities.SignUpChoiceActivity;

class SignUpClickListener implements  View.OnClickListener {
        final ResetPasswordFragment fragment;

        SignUpClickListener(ResetPasswordFragment fragment) {
            this.fragment = fragment;

        }

        @Override
        public void onClick(View v) {
            // The fragment must be attached; otherwise getActivity() returns null.
            fragment.intent = new Intent(fragment.getActivity(), SignUpChoiceActivity.class);
            fragment.startActivity(fragment.intent);
        }
    }
