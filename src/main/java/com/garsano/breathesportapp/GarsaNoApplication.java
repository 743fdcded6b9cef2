/*
 * Sets up process-wide services when the app starts and tears down user state on logout. onCreate
 * registers Fabric with Twitter and Crashlytics. Then, inside one try block, it initializes
 * Globals and Preferences, the default shared preferences, Localytics, Branch and the Sugar ORM
 * database, and starts MessageReceivingService. The static instance lets reinitDatabase and
 * getInstance reach the application. logout clears the session, preferences, push and social
 * tokens, deletes and restarts the database, then sends the user back to the splash screen.
 */
package com.garsano.breathesportapp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.crashlytics.android.Crashlytics;
import com.garsano.breathesportapp.activities.BaseActionBarActivity;
import com.garsano.breathesportapp.activities.SplashScreenActivity;
import com.garsano.breathesportapp.backend.GcmHelper;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.VolleyManager;
import com.garsano.breathesportapp.utils.Globals;
import com.garsano.breathesportapp.utils.Preferences;
import com.e.a.c;
import com.localytics.android.Localytics;
import com.localytics.android.LocalyticsActivityLifecycleCallbacks;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;

import io.fabric.sdk.android.Fabric;

/**
 * Extended Application class. Here you can implement the initialization of all components you use in your application.
 *
 */
public class GarsaNoApplication extends Application {


    /**
     * Set in onCreate only once the steps before it succeed; it stays null if one of them throws,
     * and both getInstance and reinitDatabase depend on it.
     */
    private static GarsaNoApplication instance;
    public c analytics = null;
    public SharedPreferences sharedPreferences = null;

    @Override
    public void onCreate() {
        super.onCreate();

        TwitterAuthConfig authConfig =
                new TwitterAuthConfig("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET");

        Fabric.with(this, new Twitter(authConfig), new Crashlytics());

        Fabric.with(this, new com.twitter.sdk.android.a.a_2());

        // Any exception here is only printed, and every later step is skipped, including setting
        // instance and starting the service.
        try {
        Globals.initialize(getApplicationContext(), this);


        Preferences.initialize(getApplicationContext());
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        // Get the Analytics instance
        this.analytics = c.a(getApplicationContext());
        this.analytics.a("App Started");

            // Enable verbose Localytics logging
            Localytics.setLoggingEnabled(true);

            // Automatically capture all Activities
            registerActivityLifecycleCallbacks(new LocalyticsActivityLifecycleCallbacks(this));

            // Re-enable push
            Localytics.setPushDisabled(false);

            Log.i("GarsaNoApplication", "Localytics set ok");

            io.branch.referral.Branch.getAutoInstance(this);
        instance = this;

        com.orm.SugarContext.init(this);
        // The service is started rather than bound; its onBind returns null.
        startService(new Intent(this,MessageReceivingService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        com.orm.SugarContext.terminate();
    }

    /**
     * Calls terminate() before init(instance), the same order as onTerminate followed by onCreate. It needs
     * onCreate to have set instance first.
     */
    public static void reinitDatabase() {
        com.orm.SugarContext.terminate();
        com.orm.SugarContext.init(instance);
    }

    public static synchronized GarsaNoApplication getInstance() {
        return instance;
    }

    /**
     * Passes the application context rather than an activity to VolleyManager.
     */
    public RequestQueue getRequestQueue() {
        return VolleyManager.getInstance(getApplicationContext()).getRequestQueue();
    }

    public void logout(Activity activity) {
        UserSession.logout();
        Preferences.mPreferences.edit().clear().commit();
        GcmHelper.getInstance().clearPreferences();
        // Removes the Sugar database file named in the manifest; reinitDatabase below then
        // restarts Sugar on that name.
        this.getApplicationContext().deleteDatabase(com.orm.util.ManifestHelper.getDatabaseName(getApplicationContext()));
        BaseActionBarActivity.closeFacebookSession();
        UserSession.clearTwitterTokens();
        reinitDatabase();

        Intent i = new Intent(getApplicationContext(), SplashScreenActivity.class);
        // NEW_TASK is required because the activity is started from the application context;
        // CLEAR_TOP drops any activities above an existing splash screen.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(i);

        // The caller's activity, if given, is finished only after the splash screen has been
        // launched.
        if (activity != null) {
            activity.finish();
        }

    }

}
