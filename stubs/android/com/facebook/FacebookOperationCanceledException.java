// Stand-in for Facebook SDK 3, which can't be had here: a sign-in and sharing service. Reports a
// sign-in or share the user cancelled.
package com.facebook;

public class FacebookOperationCanceledException extends FacebookException {

    public FacebookOperationCanceledException(String message) {
        super(message);
    }
}
