/*
 * Volley error listener for conversation loads. It hides progress, sends an ApiError to the
 * activity's API-error handling and shows a generic connection message for any other error.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garsano.breathesportapp.backend.api.ApiError;

class ConversationErrorListener implements Response.ErrorListener {
    final ConversationFragment fragment;

    ConversationErrorListener(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.getBaseActivity().hideProgress();
        if (error instanceof ApiError) {
            fragment.getBaseActivity().handleApiError((ApiError) error);
        } else {
            fragment.getBaseActivity().showError("Could not load comments. Make sure you have data connection and try again.");
        }
        // Runs on both branches so that a failed pull-to-refresh doesn't leave the spinner
        // running.
        fragment.refreshLayout.setRefreshing(false);
    }
}
