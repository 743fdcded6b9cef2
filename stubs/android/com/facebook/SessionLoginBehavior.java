// Stand-in for Facebook SDK 3, which can't be had here: a sign-in and sharing service.
package com.facebook;

public enum SessionLoginBehavior {
    SUPPRESS_SSO
}
