/*
 * Manages Google Cloud Messaging registration for the app. tryToRegister checks Play Services,
 * reads the stored registration id, and either starts a RegisterTask to get a new one or goes
 * straight to registerWithServerIfNeeded. The id is kept in a private preferences file together
 * with the app version code it was stored under. A changed version makes the id count as missing.
 * A separate "had_reg_with_s" flag, which RegisterSuccessListener sets, stops the device being
 * sent to the backend twice.
 */
package com.garsano.breathesportapp.backend;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.garsano.breathesportapp.backend.api.DeviceRegistrationRequest;
import com.garsano.breathesportapp.backend.dao.user.DeviceRegistration;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The listeners and RegisterTask read and write the gcm and registrationId fields directly.
 */
public class GcmHelper {
    private static GcmHelper instance;
    String registrationId;
    GoogleCloudMessaging gcm;
    AtomicInteger attempts = new AtomicInteger();

    /**
     * Lazily created singleton; synchronized so concurrent first calls still share one instance.
     */
    public static synchronized GcmHelper getInstance() {
        if (null == instance){
            instance = new GcmHelper();
        }
        return instance;
    }

    public void tryToRegister(Activity activity) {
        System.out.println("tryToRegister");

        if (checkPlayServices(activity)) {
            gcm = GoogleCloudMessaging.getInstance(activity);
            // Returns "" when no id is stored or the app version changed, which sends control to
            // registerInBackground.
            registrationId = getRegistrationId();

            System.out.println("tryToRegister " + (registrationId.isEmpty()));
            if (registrationId.isEmpty()) {
                registerInBackground();
            } else {
                refreshRegistration();
            }
        } else {
            Log.i("GCMUtil", "No valid Google Play Services APK found.");
        }
    }

    /**
     * A private preferences file named after UserSession's simple name, separate from the default
     * preferences that UserSession.logout clears.
     */
    final SharedPreferences getPreferences() {
        return GarsaNoApplication.getInstance().getApplicationContext().getSharedPreferences(UserSession.class.getSimpleName(),
                Context.MODE_PRIVATE);
    }

    /**
     * The version code is stored with the id so that getRegistrationId can reject it after an app
     * update; the context argument is not used.
     */
    final void storeRegistrationId(Context context, String regid) {
        System.out.println("storeRegistrationId");

        final SharedPreferences prefs = getPreferences();
        int appVersion = getAppVersion();
        System.out.println("Saving regId on app version " + appVersion);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("registration_id", regid);
        editor.putInt("appVersion", appVersion);
        editor.commit();
    }

    final void refreshRegistration() {
        registerWithServerIfNeeded();
    }

    private void registerInBackground() {
        System.out.println("registerInBackground");

        // GCM registration blocks on the network, so it runs in an AsyncTask rather than on the
        // caller's thread.
        new RegisterTask(this).execute(null, null, null);
    }


    /**
     * Reads versionCode from the package manager; a missing package becomes an unchecked
     * RuntimeException.
     */
    private static int getAppVersion() {
        System.out.println("getAppVersion");

        try {
            PackageInfo packageInfo = GarsaNoApplication.getInstance().getApplicationContext().getPackageManager().getPackageInfo(GarsaNoApplication.getInstance().getApplicationContext()
                    .getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    /**
     * When Play Services are missing, shows the library's recovery dialog if the user can fix the
     * problem; otherwise the activity is finished. Both cases return false.
     */
    public boolean checkPlayServices(Activity activity) {
        System.out.println("checkPlayServices");

        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, activity, 9000).show();
            } else {
                Log.i("GCMUtil", "This device is not supported.");
                activity.finish();
            }
            return false;
        }
        return true;
    }

    public String getRegistrationId() {
        System.out.println("getRegistrationId");

        final SharedPreferences prefs = getPreferences();
        String registrationId = prefs.getString("registration_id", "");

        System.out.println("REGISTRATION ID " + registrationId);

        if (registrationId.isEmpty()) {
            Log.i("GCMUtil", "Registration not found.");
            return "";
        } else {
            // A registration stored under another app version is treated as missing.
            int registeredVersion = prefs.getInt("appVersion", Integer.MIN_VALUE);
            int currentVersion = getAppVersion();
            if (registeredVersion != currentVersion) {
                Log.i("GCMUtil", "App version changed.");
                return "";
            }
        }

        return registrationId;
    }

    /**
     * Returns true only for a non-empty id and a stored flag exactly equal to "true", which is
     * case-sensitive.
     */
    private boolean hadRegisteredWithServer(String regId) {
        System.out.println("hadRegisteredWithServer");

        if(regId.length() <= 0) {
            System.out.println("hadRegisteredWithServer false");
            return false;
        }
        String shouldRereg = getPreferences().getString("had_reg_with_s", "");
        System.out.println("hadRegisteredWithServer " + (shouldRereg != null && shouldRereg.compareTo("true") == 0));
        return (shouldRereg != null && shouldRereg.compareTo("true") == 0);
    }

    public void registerWithServerIfNeeded() {
        System.out.println("registerWithServerIfNeeded");
        try {
            String regId = getRegistrationId();
            // The request is queued only when an id exists and the backend has not yet confirmed
            // it.
            if(regId.length() > 0 && !hadRegisteredWithServer(regId)){

                GarsaNoApplication.getInstance().getRequestQueue().add(new DeviceRegistrationRequest(
                        new DeviceRegistration(regId),
                        new RegisterSuccessListener(this),
                        new RegisterErrorListener(this)
                ));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the whole GCM preferences file, so the next tryToRegister both re-registers and
     * re-sends to the server.
     */
    public void clearPreferences() {
        SharedPreferences prefs = getPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
    }
}
