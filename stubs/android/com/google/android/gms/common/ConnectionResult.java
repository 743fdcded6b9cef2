// Stand-in for Google Play services' result codes; the Play services app on a device is a host
// program, which can't be had here.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
