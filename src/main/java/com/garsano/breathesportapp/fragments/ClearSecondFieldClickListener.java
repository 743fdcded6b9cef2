/*
 * Clears the confirm-password field, flags the profile as changed and asks the activity to rebuild
 * its options menu.
 */
package com.garsano.breathesportapp.fragments;

import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.utils.Globals;

class ClearSecondFieldClickListener implements View.OnClickListener {

    final EditProfileFragment fragment;

    ClearSecondFieldClickListener(EditProfileFragment editprofile) {
        fragment = editprofile;
    }

    @Override
    public void onClick(View view) {
        // Unlike ClearFieldClickListener, the menu refresh here is requested before hasChanges is
        // set.
        ActivityCompat.invalidateOptionsMenu(fragment.getActivity());
        fragment.hasChanges = true;
        Globals.cleanEditText(fragment.confirmPasswordInput, fragment.getResources().getColor(R.color.black));
    }
}
