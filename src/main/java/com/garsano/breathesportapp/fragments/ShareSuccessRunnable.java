/*
 * Dismisses the activity page's success overlay with a slide-down animation. It passes null where
 * ShareToggleClickListener passes shareBackground.
 */
package com.garsano.breathesportapp.fragments;

import android.util.Log;

import com.garsano.breathesportapp.utils.Globals;

class ShareSuccessRunnable implements Runnable {
    final ActivityFragment fragment;

    ShareSuccessRunnable(ActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Log.i("", "share successfull hide view");
        Globals.SlideToDown(fragment.successOverlay, null);

    }
}
