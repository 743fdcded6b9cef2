package com.garsano.breathesportapp.fragments;

import android.view.View;

final class RefreshButtonListener implements View.OnClickListener {
    final CommentFragmentSection fragment;

    RefreshButtonListener(CommentFragmentSection host) {
        this.fragment = host;
    }

    @Override
    public void onClick(View view) {
        /**
         * Show refreshed comments
         * Set filtered to false to get all comments
         */
        fragment.filterActive = false;
        // Cleared before onRefresh, which reloads with it; the new-comments banner is hidden once
        // the reload is requested.
        fragment.onRefresh();
        fragment.newCommentsText.setVisibility(View.GONE);
    }
}
