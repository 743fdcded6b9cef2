// Stand-in for Fabric, which can't be had here: no registry serves it. Starting kits only logs
// their names.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public class Fabric {

    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            Log.i("Fabric", "started " + kit.getClass().getName());
        }
    }
}
