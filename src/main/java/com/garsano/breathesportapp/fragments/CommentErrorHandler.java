package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garsano.breathesportapp.backend.api.ApiError;

final class CommentErrorHandler implements Response.ErrorListener {
    final CommentFragmentSection fragment;

    CommentErrorHandler(CommentFragmentSection host) {
        this.fragment = host;
    }

    /**
     * Hides the progress and stops the pull-to-refresh spinner first, then sends an ApiError to the
     * API handler and any other error to a message built from its toString.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.getBaseActivity().hideProgress();
        fragment.swipeRefreshLayout.setRefreshing(false);
        if (error instanceof ApiError) {
            fragment.getBaseActivity().handleApiError((ApiError) error);
        } else {
            fragment.getBaseActivity().handleErrorMessage(error.toString(), false);
        }
    }
}
