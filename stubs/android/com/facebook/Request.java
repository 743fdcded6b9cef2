// Stand-in for Facebook SDK 3's Graph requests, which can't be had here: a sign-in and sharing
// service. Only /me is asked for: it answers, on the main thread, with the test account when the
// session is open, else with an error.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;

public class Request {
    final Session session;
    final GraphUserCallback callback;

    Request(Session session, GraphUserCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    public static Request newMeRequest(Session session, GraphUserCallback callback) {
        return new Request(session, callback);
    }

    public static void executeBatchAsync(Request... requests) {
        for (final Request request : requests) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    request.complete();
                }
            });
        }
    }

    void complete() {
        if (session.isOpened() && Session.accountId != null) {
            callback.onCompleted(new GraphUser(Session.accountId, Session.accountName, Session.accountEmail),
                    new Response(null));
        } else {
            callback.onCompleted(null, new Response(new FacebookException("Not signed in")));
        }
    }

    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }
}
