/*
 * Handles a failed notification read request by passing ApiError failures to the base activity's
 * handleApiError and printing the stack trace. Any other VolleyError is ignored.
 */
package com.garsano.breathesportapp.adapters;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garsano.breathesportapp.backend.api.ApiError;

class NotificationErrorListener implements Response.ErrorListener {
    final NotificationClickListener owner;

    NotificationErrorListener(NotificationClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error instanceof ApiError) {
            ApiError api = (ApiError) error;
            owner.adapter.getBaseActivity().handleApiError(api);
            error.printStackTrace();
        }
    }
}
