/*
 * Handles a failed cheer request. It logs the error, asks the CheerAction to undo the vote through
 * revertCheer, then passes the error and the vote direction to the activity's handleVolleyError.
 */
package com.garsano.breathesportapp.backend.api;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garsano.breathesportapp.activities.BaseActionBarActivity;

class CheerErrorListener implements Response.ErrorListener {

    final CheerAction handler;
    final BaseActionBarActivity activity;
    final boolean cheer;

    CheerErrorListener(CheerAction handler, BaseActionBarActivity activity, boolean cheer) {
        this.handler = handler;
        this.activity = activity;
        this.cheer = cheer;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        System.out.println("Cheer/Boo error : " + error);

        // The vote is undone for every kind of error, before the activity reacts to it.
        handler.revertCheer();

        activity.handleVolleyError(error, null, cheer);

        error.printStackTrace();
    }
}
