/*
 * Close-button click handler for ConversationFragment that pops the activity's back stack one
 * entry, and leaves it alone when one entry or fewer remain.
 */
package com.garsano.breathesportapp.fragments;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ConversationFragment fragment;

    BackClickListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
            fragment.getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
