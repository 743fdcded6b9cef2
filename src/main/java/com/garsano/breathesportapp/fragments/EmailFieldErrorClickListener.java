/*
 * On click, resets fullNameField with errorColor when Globals.checkIfErrorEditText finds it marked
 * with redErrorColor. Only that one field is touched.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

import com.garsano.breathesportapp.utils.Globals;

class EmailFieldErrorClickListener implements View.OnClickListener {

    final SignUpEmailFragment fragment;

    EmailFieldErrorClickListener(SignUpEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (Globals.checkIfErrorEditText(fragment.fullNameField, fragment.redErrorColor)) {
            Globals.cleanEditText(fragment.fullNameField, fragment.errorColor);
        }
    }

}
