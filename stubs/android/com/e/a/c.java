// Stand-in for the product analytics library the app ships obfuscated as com.e.a, which can't be
// had here: no registry serves it under this name. It logs what it is told and returns.
package com.e.a;

import android.content.Context;
import android.util.Log;

/**
 * The analytics client the application keeps in GarsaNoApplication.analytics.
 */
public class c {
    private static final String TAG = "Analytics";

    /**
     * Takes a context as the real factory does; nothing is kept from it.
     */
    public static c a(Context context) {
        return new c();
    }

    /** An event without properties. */
    public void a(String event) {
        Log.i(TAG, "track " + event);
    }

    /** An event with its properties. */
    public void a(String event, ak properties) {
        Log.i(TAG, "track " + event + " " + properties);
    }

    /** A screen view: a category (the app always passes "") and the screen's name. */
    public void a(String category, String name) {
        Log.i(TAG, "screen " + category + "/" + name);
    }
}
