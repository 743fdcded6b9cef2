/*
 * Keeps the comment box's character counter, send button and conversation reply prefix in step
 * with what the user types.
 */
package com.garsano.breathesportapp.fragments;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

class CommentTextWatcher implements TextWatcher {
    final CommentFragment fragment;
    CommentTextWatcher(CommentFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

        String text = String.valueOf(s);
        int length = text.length();

        // The count includes any conversation prefix, so after the first edit send stays enabled
        // while only the prefix remains.
        fragment.charCountView.setText(length + "/"
                + fragment.maxChars);

        fragment.sendButton.setEnabled(length > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {

        if (fragment.room.equalsIgnoreCase("conversation") || fragment.room.equalsIgnoreCase("conversation_event")) {

            // An edit that breaks the hint-plus-space prefix replaces the whole text with the
            // prefix and moves the cursor to the end; backspacing abc hello into abchello leaves
            // abc and a space. The setText re-enters this watcher, but the new text passes the
            // check, so it stops.
            if (!s.toString().startsWith(fragment.hint.concat(" "))) {

                //set default text to hint.
                fragment.commentEditText.setText(fragment.hint.concat(" "));
                Selection.setSelection(fragment.commentEditText.getText(),
                        fragment.commentEditText.getText().length());
            }
        }
    }
}
