// Stand-in for the Localytics SDK, which can't be had here: no registry serves it. Every call
// logs what it is told and returns.
package com.localytics.android;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.Arrays;
import java.util.Map;

/**
 * Nothing is stored or uploaded here, unlike the real SDK, which keeps sessions, events and
 * profile attributes and sends them to its servers.
 */
public class Localytics {
    private static final String TAG = "Localytics";

    /** The scope a profile attribute is stored under. */
    public enum ProfileScope {
        ORGANIZATION
    }

    static void log(String message) {
        Log.i(TAG, message);
    }

    public static void setLoggingEnabled(boolean enabled) {
        log("logging " + enabled);
    }

    public static void setPushDisabled(boolean disabled) {
        log("push disabled " + disabled);
    }

    public static void registerPush(String senderId) {
        log("register push " + senderId);
    }

    public static void setInAppMessageDisplayActivity(Activity activity) {
        log("in-app messages shown in " + activity.getClass().getSimpleName());
    }

    public static void handleTestMode(Intent intent) {
        log("test mode " + intent);
    }

    public static void handlePushNotificationOpened(Intent intent) {
        log("push opened " + intent);
    }

    public static void openSession() {
        log("open session");
    }

    public static void tagScreen(String screen) {
        log("screen " + screen);
    }

    public static void tagEvent(String event, Map<String, String> attributes) {
        log("event " + event + " " + attributes);
    }

    public static void setCustomerId(String customerId) {
        log("customer " + customerId);
    }

    public static void setProfileAttribute(String name, long value, ProfileScope scope) {
        log("profile " + scope + " " + name + "=" + value);
    }

    public static void setProfileAttribute(String name, String value, ProfileScope scope) {
        log("profile " + scope + " " + name + "=" + value);
    }

    public static void setProfileAttribute(String name, String[] values, ProfileScope scope) {
        log("profile " + scope + " " + name + "=" + Arrays.toString(values));
    }

    public static void addProfileAttributesToSet(String name, String[] values, ProfileScope scope) {
        log("profile " + scope + " " + name + "+=" + Arrays.toString(values));
    }
}
