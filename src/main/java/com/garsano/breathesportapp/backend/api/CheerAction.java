/*
 * Sends a like or dislike for a post or comment and keeps the caller's view in step with the
 * server. cheer optionally plays a click sound, then queues a CheerRequest whose success listener
 * updates the item's vote flags and calls refresh, and whose error listener calls revertCheer.
 * Subclasses supply revertCheer and refresh. Requests go onto the application's shared Volley
 * queue only when the network is available.
 */
package com.garsano.breathesportapp.backend.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.activities.BaseActionBarActivity;
import com.garsano.breathesportapp.backend.RequestException;
import com.garsano.breathesportapp.backend.dao.Likeable;
import com.garsano.breathesportapp.utils.ClickSounds;
import com.garsano.breathesportapp.utils.Preferences;

public abstract class CheerAction {

    public void cheer(BaseActionBarActivity activity, Likeable likeable, boolean isPositive) {

        try {

            // Repeating a vote the item already holds first calls revertCheer, and the request is
            // still sent afterwards.
            if ((isPositive && likeable.hasLiked()) || (!isPositive && likeable.hasDisliked()))
                revertCheer();

            System.out.println("cheer " + isPositive);

            if (isSoundEnabled(activity)) {
                if (isPositive) {
                    ClickSounds.play(1, activity);
                } else {
                    ClickSounds.play(0, activity);
                }
            }

            // Both listeners keep a reference to this action, so the vote can be applied on
            // success or undone on failure once the server answers.
            sendRequest(activity, new CheerRequest(
                    likeable.getMyId(),
                    isPositive,
                    likeable.isPost(),
                    new CheerSuccessListener(this, isPositive, likeable),
                    new CheerErrorListener(this, activity, isPositive))
            );

        } catch (RequestException e) {
            // sendRequest throws this when there is no network, so nothing has been queued at this
            // point.
            activity.showNoNetworkError();
            e.printStackTrace();
        }
    }

    public abstract void revertCheer();

    private static void sendRequest(Context context, Request request) throws RequestException {

        if (!BaseActionBarActivity.isNetworkAvailable(context)) {
            throw new RequestException();
        }
        getRequestQueue().add(request);
    }

    private static RequestQueue getRequestQueue() {
        return GarsaNoApplication.getInstance().getRequestQueue();
    }

    public abstract void refresh();


    /**
     * Preferences are initialized from the activity if they are not set up yet. Sound counts as on
     * unless the SOUND preference is stored as false.
     */
    private boolean isSoundEnabled(BaseActionBarActivity activity) {

        if (Preferences.mPreferences == null)
            Preferences.initialize(activity);

        if (Preferences.mPreferences.contains(Preferences.SOUND)) {

            return Preferences.mPreferences.getBoolean(Preferences.SOUND, true);
        }

        return true;
    }
}
