/*
 * Runnable that slides the fragment's share-success layout down. If the static floating button is
 * visible, it also resets the button's bottom margin to 20 through the layout params passed in.
 */
package com.garsano.breathesportapp.fragments;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.garsano.breathesportapp.utils.Globals;

final class ShareHideRunnable implements Runnable {
    final CommentFragmentSection fragment;
    final ViewGroup.MarginLayoutParams layoutParams;

    ShareHideRunnable(CommentFragmentSection host, ViewGroup.MarginLayoutParams params) {
        this.fragment = host;
        this.layoutParams = params;
    }

    @Override
    public void run() {
        Log.i("CommentFragmentSection", "share successfull hide view");
        Globals.SlideToDown(fragment.shareSuccessLayout, null);
        if (CommentFragmentSection.floatingButton.getVisibility() == View.VISIBLE) {
            // The 20 is in pixels, as margin layout params are; setLayoutParams is needed so the
            // changed margin triggers a new layout.
            layoutParams.bottomMargin = 20;
            CommentFragmentSection.floatingButton.setLayoutParams(layoutParams);
        }
    }
}
