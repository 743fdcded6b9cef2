/*
 * Enables the new-password field when clicked, without marking changes or refreshing the options
 * menu.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

class EnableFieldClickListener implements View.OnClickListener {

    final EditProfileFragment fragment;

    EnableFieldClickListener(EditProfileFragment editprofile) {
        fragment = editprofile;
    }

    @Override
    public void onClick(View view) {
        fragment.newPasswordInput.setEnabled(true);
    }
}
