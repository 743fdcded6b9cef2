package com.garsano.breathesportapp.backend;

import android.os.AsyncTask;
import android.util.Log;

import com.garsano.breathesportapp.GarsaNoApplication;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

/**
 * Background task that gets a GCM registration id, stores it through GcmHelper, and then asks the
 * backend to register it. The result message is logged on the main thread.
 */
class RegisterTask extends AsyncTask<String, Void, String> {
    final GcmHelper owner;

    RegisterTask(GcmHelper owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected String doInBackground(String... params) {
        // Runs off the main thread; the params are passed along but registerDevice does not use
        // them.
        return registerDevice(params);
    }

    @Override
    protected void onPostExecute(String msg) {
        logResult(msg);
    }

    protected String registerDevice(String... params) {
        try {
            // Creates the client from the application context when tryToRegister has not already
            // set it.
            if (owner.gcm == null) {
                owner.gcm = GoogleCloudMessaging.getInstance(GarsaNoApplication.getInstance().getApplicationContext());
            }

            // GCM sender ID of the Google API project
            owner.registrationId = owner.gcm.register("YOUR_GCM_SENDER_ID");
            String msg = "Device registered, registration ID=" + owner.registrationId;
            // Stored before refreshRegistration, because that method reads the id back from
            // preferences and would otherwise find nothing.
            owner.storeRegistrationId(GarsaNoApplication.getInstance().getApplicationContext(), owner.registrationId);

            owner.refreshRegistration();
            return msg;
        } catch (IOException ex) {
            return "Error :" + ex.getMessage();
        }
    }

    protected void logResult(String msg) {
        Log.d("GCMUtil", "onPostExecute " + msg);
    }
}
