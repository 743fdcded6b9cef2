// Stand-in for Crashlytics, the crash-report kit of Fabric, which can't be had here: no registry
// serves it. It logs what it is told and returns.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    /** The user name crash reports are filed under. */
    public static void a(String userName) {
        Log.i("Crashlytics", "user " + userName);
    }
}
