package com.garsano.breathesportapp.fragments;

class RefreshDataRunnable implements Runnable {

    final EventDetailFragment fragment;

    RefreshDataRunnable(EventDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Reloads facts and then match details, both using the matchId current when this runs.
        fragment.loadEventFacts(fragment.matchId);
        fragment.loadMatchDetails(fragment.matchId);
    }
}
