/*
 * Abstract base for status-only replies, holding the Ok flag and the GeneratedIn text, which
 * toString prints on one line.
 */
package com.garsano.breathesportapp.backend.dao.user;

import com.google.gson.annotations.SerializedName;

public abstract class BaseResponse {

    @SerializedName("Ok")
    public boolean ok;

    @SerializedName("GeneratedIn")
    public String generatedIn;

    @Override
    public String toString() {
        return " Ok " + ok + " GeneratedIn " + generatedIn;
    }
}
