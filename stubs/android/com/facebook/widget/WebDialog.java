// Stand-in for Facebook SDK 3's web feed dialog, which can't be had here: a sign-in and sharing
// service. Shown with an open session it reports, on the main thread, a post made by the test
// account; otherwise a cancel.
package com.facebook.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;

public class WebDialog {
    final Session session;
    final OnCompleteListener listener;

    WebDialog(Session session, OnCompleteListener listener) {
        this.session = session;
        this.listener = listener;
    }

    public void show() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Bundle values = new Bundle();
                if (session != null && session.isOpened()) {
                    values.putString("post_id", "post" + System.currentTimeMillis());
                    listener.onComplete(values, null);
                } else {
                    listener.onComplete(values, new FacebookOperationCanceledException("Share cancelled"));
                }
            }
        });
    }

    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    public static class FeedDialogBuilder {
        final Session session;
        OnCompleteListener listener;

        public FeedDialogBuilder(Context context, Session session, Bundle parameters) {
            this.session = session;
        }

        public FeedDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
            this.listener = listener;
            return this;
        }

        public WebDialog build() {
            return new WebDialog(session, listener);
        }
    }
}
