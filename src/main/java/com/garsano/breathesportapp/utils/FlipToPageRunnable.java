/*
 * Defers the page-flipped notification: when run, it passes the position and the adapter's item id
 * for it to the FlipView's listener.
 */
package com.garsano.breathesportapp.utils;

class FlipToPageRunnable implements Runnable {

    final FlipView flipView;
    final int position;

    FlipToPageRunnable(FlipView flipView, int position) {
        this.flipView = flipView;
        this.position = position;
    }

    public void run() {
        flipView.listener.onFlippedToPage(flipView, position, flipView.adapter.getItemId
                (position));
    }
}
