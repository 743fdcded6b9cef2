// Stand-in for the Branch deep-link SDK, which can't be had here: no registry serves it. A
// session start reports to its listener, on the main thread, that there is no link data.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

public class Branch {
    private static final Branch instance = new Branch();

    public static Branch getInstance() {
        return instance;
    }

    public static Branch getInstance(Context context) {
        return instance;
    }

    /** The instance made when the application starts. */
    public static Branch getAutoInstance(Context context) {
        return instance;
    }

    public boolean initSession(final q listener, Uri data, Activity activity) {
        Log.i("Branch", "session started with " + data);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(new JSONObject(), null);
            }
        });
        return true;
    }

    public void closeSession() {
        Log.i("Branch", "session closed");
    }
}
