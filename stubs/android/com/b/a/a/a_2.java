// Stand-in for Answers, the event kit of Crashlytics shipped obfuscated as com.b.a.a, which can't
// be had here: no registry serves it. It logs the events it is given.
package com.b.a.a;

import android.util.Log;

public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 b() {
        return instance;
    }

    /** Logs a content view event. */
    public void a(s event) {
        Log.i("Answers", "content view " + event);
    }
}
