/*
 * Holds an access-token payload decoded by Gson, with each field bound to the server's Pascal-case
 * JSON key. The empty token response classes in this package extend it unchanged. toString joins
 * every field, the token value included, into one line.
 */
package com.garsano.breathesportapp.backend.dao.user;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class AccessToken2 {

    @SerializedName("AccessToken")
    public String accessToken;

    @SerializedName("TokenType")
    public String tokenType;

    /**
     * ExpiresIn is a primitive int, so a reply without that key leaves it at 0.
     */
    @SerializedName("ExpiresIn")
    public int expiresIn;

    @SerializedName("Issued")
    public Date issued;

    @SerializedName("Expires")
    public Date expires;

    @SerializedName("Id")
    public String id;

    @SerializedName("Ok")
    public boolean ok;

    @SerializedName("GeneratedIn")
    public String generatedIn;

    @Override
    public String toString() {
        return "AccessToken " + accessToken +
                " TokenType " + tokenType +
                " ExpiresIn " + expiresIn +
                " Issued " + issued +
                " expires " + expires +
                " Id " + id +
                " Ok " + ok +
                " GeneratedIn " + generatedIn;
    }
}
