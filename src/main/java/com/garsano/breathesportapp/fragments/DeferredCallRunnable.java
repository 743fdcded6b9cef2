/*
 * Runnable that clears the fragment's busy flag when run; the fragment is reached through its
 * ButtonClickListener parent.
 */
package com.garsano.breathesportapp.fragments;

class DeferredCallRunnable implements Runnable {

    final ButtonClickListener parent;
    DeferredCallRunnable(ButtonClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.fragment.busy = false;
    }

}
