/*
 * Rejects a whole typed or pasted insertion if any character in it is not a letter or digit.
 * Otherwise the edit is accepted unchanged.
 */
package com.garsano.breathesportapp.fragments;

import android.text.InputFilter;
import android.text.Spanned;

final class AlphanumericInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int index = start; index < end; index++) {
            if (!Character.isLetterOrDigit(source.charAt(index))) {
                // One bad character drops the entire inserted range, so pasting "ab-c" adds
                // nothing at all rather than "abc".
                return "";
            }
        }
        // Null keeps the edit as given. A deletion has start equal to end, so it skips the loop
        // and lands here.
        return null;
    }
}
