// Stand-in for Facebook SDK 3's session, which can't be had here: a sign-in and sharing service.
// No one is signed in: opening a session is cancelled, unless a test has set an account with
// setTestAccount; then the session opens with that account and its token. State changes reach
// the callback on the main thread, as after the real login screen.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Session {
    static String accountId;
    static String accountName;
    static String accountEmail;
    static String accountToken;
    private static Session activeSession;

    SessionState state = SessionState.CREATED;
    final List<String> permissions = new ArrayList<>();
    StatusCallback callback;

    /**
     * For tests: the account sign-in opens with, or no one when id is null.
     */
    public static void setTestAccount(String id, String name, String email, String token) {
        accountId = id;
        accountName = name;
        accountEmail = email;
        accountToken = token;
    }

    public Session(Context context) {
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
    }

    public boolean isOpened() {
        return state.isOpened();
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public String getAccessToken() {
        return isOpened() ? accountToken : null;
    }

    public void openForRead(OpenRequest request) {
        open(request);
    }

    public void openForPublish(OpenRequest request) {
        open(request);
    }

    void open(OpenRequest request) {
        callback = request.callback;
        if (accountId == null) {
            changeState(SessionState.CLOSED, new FacebookOperationCanceledException("Login cancelled"));
        } else {
            permissions.addAll(request.permissions);
            changeState(SessionState.OPENED, null);
        }
    }

    public void requestNewPublishPermissions(NewPermissionsRequest request) {
        if (accountId == null) {
            changeState(SessionState.CLOSED, new FacebookOperationCanceledException("Permissions cancelled"));
        } else {
            permissions.addAll(request.permissions);
            changeState(SessionState.OPENED, null);
        }
    }

    public void closeAndClearTokenInformation() {
        permissions.clear();
        changeState(SessionState.CLOSED, null);
    }

    void changeState(final SessionState newState, final Exception exception) {
        state = newState;
        final StatusCallback target = callback;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.call(Session.this, newState, exception);
                }
            });
        }
    }

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    public static class OpenRequest {
        final List<String> permissions = new ArrayList<>();
        StatusCallback callback;

        public OpenRequest(Activity activity) {
        }

        public OpenRequest setLoginBehavior(SessionLoginBehavior behavior) {
            return this;
        }

        public OpenRequest setPermissions(List<String> permissions) {
            this.permissions.addAll(permissions);
            return this;
        }

        public OpenRequest setCallback(StatusCallback callback) {
            this.callback = callback;
            return this;
        }
    }

    public static class NewPermissionsRequest {
        final List<String> permissions;

        public NewPermissionsRequest(Activity activity, List<String> permissions) {
            this.permissions = permissions;
        }
    }
}
