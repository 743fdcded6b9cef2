/*
 * Holds one entry of a server error reply. Gson maps the JSON fields Key and Message onto key and
 * message, and toString prints both for logging.
 */
package com.garsano.breathesportapp.backend.api;

import com.google.gson.annotations.SerializedName;

public class ErrorDetail {

    @SerializedName("Key")
    public String key;

    @SerializedName("Message")
    public String message;

    @Override
    public String toString() {
        return " Key " + key + " Message " + message;
    }
}
