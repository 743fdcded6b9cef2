/*
 * Resets the activity fragment's error flag, hides its progress indicator and starts a score
 * fetch. It then posts a DelayedClickRunnable one second later on the Handler of the calling
 * thread.
 */
package com.garsano.breathesportapp.fragments;

import android.os.Handler;
import android.view.View;

class DelayedClickListener implements View.OnClickListener {

    final ActivityFragment fragment;

    DelayedClickListener(ActivityFragment activityfragment) {
        fragment = activityfragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showingError = false;
        fragment.hideProgress();
        fragment.fetchScore();
        (new Handler()).postDelayed(new DelayedClickRunnable(this), 1000L);
    }
}
