/*
 * Sort key for pager children, read from their PagerLayoutParams.
 */
package com.garsano.breathesportapp.views;

import android.view.View;

import java.util.Comparator;

/**
 * Orders non-decor views before decor views, then by position.
 */
class DecorViewComparator implements Comparator<View> {
    @Override
    public int compare(View lhs, View rhs) {
        // Both children must carry PagerLayoutParams, or the cast throws ClassCastException.
        final PagerLayoutParams llp = (PagerLayoutParams) lhs.getLayoutParams();
        final PagerLayoutParams rlp = (PagerLayoutParams) rhs.getLayoutParams();
        if (llp.isDecor != rlp.isDecor) {
            return llp.isDecor ? 1 : -1;
        }
        // Positions are subtracted directly: 2 and 5 give -3, which places position 2 first.
        return llp.position - rlp.position;
    }
}
