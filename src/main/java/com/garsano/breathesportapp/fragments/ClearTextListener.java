/*
 * On tap, passes the reset-password email field and the resolved white color to
 * Globals.cleanEditText.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.utils.Globals;

class ClearTextListener implements View.OnClickListener{

        final ResetPasswordFragment fragment;

        ClearTextListener(ResetPasswordFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // getResources() needs the fragment attached to a context; getColor turns the resource
            // id into an ARGB int.
            Globals.cleanEditText(fragment.emailField, fragment.getResources().getColor(R.color.white));
        }
    }
