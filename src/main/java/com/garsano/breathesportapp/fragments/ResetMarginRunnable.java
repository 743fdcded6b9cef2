/*
 * Delayed task posted by ConversationFragment.showMessage. It slides the success banner down and,
 * if the add button is visible, restores the button's bottom margin.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;
import android.view.ViewGroup;

import com.garsano.breathesportapp.utils.Globals;

class ResetMarginRunnable implements Runnable{
    ResetMarginRunnable(final ConversationFragment fragment, final ViewGroup.MarginLayoutParams marginLayoutParams){
        this.fragment = fragment;
        this.marginLayoutParams = marginLayoutParams;
    }
    @Override
    public void run() {
        Globals.SlideToDown(fragment.successLayout, null);
        if (fragment.addCommentButton.getVisibility() == View.VISIBLE) {
            // Undoes the 130 set by showMessage. If the button was hidden in the meantime, the
            // raised value stays on the shared params.
            marginLayoutParams.bottomMargin = 20;
            fragment.addCommentButton.setLayoutParams(marginLayoutParams);
        }
    }
    final ConversationFragment fragment;
    final ViewGroup.MarginLayoutParams marginLayoutParams;
}
