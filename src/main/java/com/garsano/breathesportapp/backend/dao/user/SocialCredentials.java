/*
 * Social login body with a user id, provider, token and secret. The boolean argument picks the
 * provider: true gives facebook and false gives twitter, so no other provider string can be set
 * through the constructor.
 */
package com.garsano.breathesportapp.backend.dao.user;

import com.garsano.breathesportapp.backend.dao.JsonDAO;
import com.google.gson.annotations.SerializedName;

public class SocialCredentials extends JsonDAO {

    @SerializedName("Id")
    public String userId;

    @SerializedName("Provider")
    public String provider;

    @SerializedName("Token")
    public String token;

    @SerializedName("Secret")
    public String secret;


    public SocialCredentials(String userId, boolean isFaceBook, String token, String secret) {
        this.userId = userId;
        provider = isFaceBook ? "facebook" : "twitter";
        this.token = token;
        this.secret = secret;
    }

}
