/*
 * Volley error listener that forwards failures to the base activity: an ApiError to
 * handleApiError, any other error as its toString to handleErrorMessage with false. Progress and
 * the swipe spinner are left as they are.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garsano.breathesportapp.backend.api.ApiError;

final class CommentVolleyErrorListener implements Response.ErrorListener {
    final CommentFragmentSection fragment;

    CommentVolleyErrorListener(CommentFragmentSection host) {
        this.fragment = host;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (volleyError instanceof ApiError) {
            fragment.getBaseActivity().handleApiError((ApiError) volleyError);
        } else {
            fragment.getBaseActivity().handleErrorMessage(volleyError.toString(), false);
        }
    }
}
