// Stand-in for Facebook SDK 3's activity helper, which can't be had here: a sign-in and sharing
// service. It keeps an active session, routes session changes to the resumed activity, and turns
// the result of a native share dialog into the dialog callback: RESULT_OK is a completed post.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {
    final Activity activity;
    final Session.StatusCallback callback;
    FacebookDialog.PendingCall pendingCall;

    public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (Session.getActiveSession() == null) {
            Session.setActiveSession(new Session(activity));
        }
    }

    public void onResume() {
        Session.getActiveSession().callback = callback;
    }

    public void onPause() {
        if (Session.getActiveSession().callback == callback) {
            Session.getActiveSession().callback = null;
        }
    }

    public void onDestroy() {
    }

    public void trackPendingDialogCall(FacebookDialog.PendingCall call) {
        pendingCall = call;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data,
                                 FacebookDialog.Callback dialogCallback) {
        if (pendingCall == null || requestCode != pendingCall.requestCode) {
            return;
        }
        FacebookDialog.PendingCall call = pendingCall;
        pendingCall = null;
        dialogCallback.onComplete(call, FacebookDialog.result(resultCode == Activity.RESULT_OK));
    }
}
