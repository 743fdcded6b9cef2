/*
 * Holds a server error reply that the shared Gson instance maps from JSON, where the Errors array
 * becomes the errors list, and answers lookups on it. An entry with no key counts as a general
 * message, and an entry with a key belongs to that key. Each lookup accepts a null list and
 * returns the first match in list order.
 */
package com.garsano.breathesportapp.backend.api;

import com.garsano.breathesportapp.utils.Globals;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrorResponse {
    @SerializedName("Errors")
    public List<ErrorDetail> errors;

    @Override
    public String toString() {
        return toJson();
    }

    public String toJson() {
        return Globals.getGson().toJson(this);
    }

    public static ErrorResponse fromJson(String json) {
        return Globals.getGson().fromJson(json, ErrorResponse.class);
    }

    /**
     * Returns the message of the first keyless entry that has a message, or null when there is no
     * such entry.
     */
    public String getGeneralMessage() {

        if ( errors != null ) {
            for (ErrorDetail e : errors) {
                if ( e.key == null && e.message != null )
                    return e.message;
            }
        }

        return null;
    }

    public boolean hasGeneralMessage() {

        if ( errors != null ) {
            for (ErrorDetail e : errors) {
                if (e.key == null && e.message != null)
                    return true;
            }
        }

        return false;
    }

    /**
     * Keys are matched exactly and case-sensitively. A key that is not found gives an empty string
     * rather than null, unlike getGeneralMessage and getFirstMessage.
     */
    public String getMessageForKey(String key) {

        if ( errors != null ) {
            for (ErrorDetail e : errors) {
                if (e.key != null && e.key.compareTo(key) == 0)
                    return e.message;
            }
        }

        return "";
    }

    public boolean hasKey(String key) {

        if ( errors != null ) {
            for (ErrorDetail e : errors) {
                if (e.key != null && e.key.compareTo(key) == 0)
                    return true;
            }
        }

        return false;
    }

    /**
     * Any entry with a message counts here, whether it has a key or not. getFirstMessage below
     * returns that same entry's message.
     */
    public boolean hasAnyMessage() {

        if ( errors != null ) {
            for (ErrorDetail e : errors) {
                if (e.message != null)
                    return true;
            }
        }

        return false;
    }

    public String getFirstMessage() {

        if ( errors != null ) {
            for (ErrorDetail e : errors) {
                if (e.message != null)
                    return e.message;
            }
        }

        return null;
    }
}
