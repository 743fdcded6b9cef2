/*
 * Volley error listener that ignores every error; the host fragment reference it keeps is not
 * read.
 */
package com.garsano.breathesportapp.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class NoOpErrorListener implements Response.ErrorListener {
    final CommentFragmentSection fragment;

    NoOpErrorListener(CommentFragmentSection host) {
        this.fragment = host;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
