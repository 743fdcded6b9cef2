/*
 * Keeps the bio counter label and the static EditBioFragment.bioText in step with every change to
 * the bio input, and marks the profile screen to save when it next resumes.
 */
package com.garsano.breathesportapp.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

class BioTextWatcher implements TextWatcher {


    final TextView counter;
    final EditBioFragment fragment;

    BioTextWatcher(EditBioFragment fragment, TextView counterLabel) {
        this.fragment = fragment;
        this.counter = counterLabel;
    }

    public void beforeTextChanged(CharSequence s, int start, int
            count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

        int charLength = String.valueOf(s).length();

        // The counter reads as the new length over the fragment's limit, for example "37/200".
        counter.setText(charLength + "/" + fragment.maxChars);
        // Reads the static bioInput rather than s, so bioText holds the field's full current text.
        EditBioFragment.bioText = EditBioFragment.bioInput.getText().toString();
        EditProfileFragment.saveOnResume = true;
    }

    public void afterTextChanged(Editable s) {
    }
}
