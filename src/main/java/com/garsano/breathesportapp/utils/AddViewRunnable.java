/*
 * Wraps one FlipView.addView call for a given child in a Runnable, so the add can be posted and
 * run later.
 */
package com.garsano.breathesportapp.utils;

import android.view.View;

class AddViewRunnable implements Runnable {

    final FlipView flipView;
    final View childView;

    AddViewRunnable(FlipView flipView, View childView) {
        this.flipView = flipView;
        this.childView = childView;
    }

    public void run() {
        flipView.addView(childView);
    }
}
