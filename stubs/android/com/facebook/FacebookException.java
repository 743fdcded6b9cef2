// Stand-in for Facebook SDK 3, which can't be had here: a sign-in and sharing service.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
