package com.garsano.breathesportapp.fragments;

/**
 * Posted one second after a retry click: ends the busy state, as DeferredCallRunnable does for
 * ButtonClickListener.
 */
class DelayedClickRunnable implements Runnable {

    final DelayedClickListener parent;

    DelayedClickRunnable(DelayedClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.fragment.busy = false;
    }
}
