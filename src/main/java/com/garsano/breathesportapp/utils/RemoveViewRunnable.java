/*
 * Wraps one FlipView.removeView call for a given child in a Runnable, so the removal can be posted
 * and run later.
 */
package com.garsano.breathesportapp.utils;

import android.view.View;

class RemoveViewRunnable implements Runnable {

    final FlipView flipView;
    final View childView;

    RemoveViewRunnable(FlipView flipView, View childView) {
        this.flipView = flipView;
        this.childView = childView;
    }

    public void run() {
        flipView.removeView(childView);
    }
}
