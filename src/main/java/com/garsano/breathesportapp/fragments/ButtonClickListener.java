/*
 * Refresh tap handler: it marks the fragment busy, shows its loader, asks it to fetch the score,
 * then schedules a deferred call.
 */
package com.garsano.breathesportapp.fragments;

import android.os.Handler;
import android.view.View;

class ButtonClickListener implements View.OnClickListener {

    final ActivityFragment fragment;

    ButtonClickListener(ActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // show custom loader
        fragment.busy = true;
        fragment.showProgress();
        // Trigger a refresh
        fragment.fetchScore();
        // A Handler created without arguments binds to the calling thread's looper, which is the
        // UI thread inside onClick, so the runnable runs there 1000 ms later.
        new Handler().postDelayed(new DeferredCallRunnable(this), 1000);
    }
}
