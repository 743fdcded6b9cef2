// Stand-in for Facebook SDK 3's request response, which can't be had here: a sign-in and sharing
// service.
package com.facebook;

public class Response {
    final FacebookException error;

    Response(FacebookException error) {
        this.error = error;
    }

    /** Null when the request succeeded. */
    public FacebookException getError() {
        return error;
    }
}
