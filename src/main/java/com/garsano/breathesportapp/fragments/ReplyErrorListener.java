/*
 * Volley error listener for CommentFragmentSection requests. An ApiError goes to handleApiError,
 * and any other error's toString text goes to handleErrorMessage with false. Unlike
 * ConversationErrorListener, it changes no progress or refresh state.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garsano.breathesportapp.backend.api.ApiError;

class ReplyErrorListener implements Response.ErrorListener {
    final CommentFragmentSection fragment;

    ReplyErrorListener(CommentFragmentSection fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error instanceof ApiError) {
            fragment.getBaseActivity().handleApiError((ApiError) error);
        } else {
            fragment.getBaseActivity().handleErrorMessage(error.toString(), false);
        }
    }
}
