/*
 * Scrolls the live lounge list so the given position sits at the top edge with zero offset.
 */
package com.garsano.breathesportapp.fragments;

class ScrollToPositionRunnable implements Runnable {

    final LiveLoungeFragment fragment;
    final int position;

    ScrollToPositionRunnable(LiveLoungeFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void run() {
        fragment.layoutManager.scrollToPositionWithOffset(position, 0);
    }
}
