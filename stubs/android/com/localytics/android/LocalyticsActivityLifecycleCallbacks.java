// Stand-in for the Localytics SDK's activity lifecycle hook, which can't be had here: no registry
// serves the SDK. It logs a session opening on each resume and closing on each pause.
package com.localytics.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public class LocalyticsActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public LocalyticsActivityLifecycleCallbacks(Context context) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Localytics.log("open session for " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Localytics.log("close session for " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
