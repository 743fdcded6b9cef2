/*
 * Starts a password change on click, using the view and user captured at construction.
 */
package com.garsano.breathesportapp.fragments;

import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.backend.dao.user.UserDAO;

class PasswordFieldClickListener implements View.OnClickListener {

    final EditProfileFragment fragment;
    final TextView label;
    final View view;
    final UserDAO userDao;

    PasswordFieldClickListener(EditProfileFragment editprofile, TextView textview, View view1, UserDAO userdao) {
        fragment = editprofile;
        label = textview;
        view = view1;
        userDao = userdao;
    }

    @Override
    public void onClick(View clickview) {
        // The existing input is enabled and relabelled as the old password before the new and
        // confirm fields are set up.
        fragment.passwordInput.setEnabled(true);
        ActivityCompat.invalidateOptionsMenu(fragment.getActivity());
        label.setText(fragment.getActivity().getResources().getString(R.string.old_password));
        // changingPassword is set before setupNewPassword and setupConfirmPassword run. After
        // them, hasChanges marks the profile as edited.
        fragment.changingPassword = true;
        fragment.setupNewPassword(view, userDao);
        fragment.setupConfirmPassword(view, userDao);
        fragment.hasChanges = true;
    }
}
