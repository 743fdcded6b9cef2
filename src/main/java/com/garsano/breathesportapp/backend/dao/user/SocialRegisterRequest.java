/*
 * Social sign-up body that combines the social login fields with a username, email and device
 * token. The boolean picks facebook when true and twitter otherwise. The constructor fixes the
 * device type to ANDROID.
 */
package com.garsano.breathesportapp.backend.dao.user;

import com.garsano.breathesportapp.backend.dao.JsonDAO;
import com.garsano.breathesportapp.utils.Globals;
import com.google.gson.annotations.SerializedName;

public class SocialRegisterRequest extends JsonDAO {

    @SerializedName("Id")
    public String userId;

    @SerializedName("Provider")
    public String provider;

    @SerializedName("Token")
    public String token;

    @SerializedName("Secret")
    public String secret;

    @SerializedName("UserName")
    public String userName;

    @SerializedName("Email")
    public String email;

    @SerializedName("DeviceToken")
    public String deviceToken;

    @SerializedName("DeviceType")
    public final String deviceType;

    public SocialRegisterRequest(String userId, boolean isFaceBook, String token, String secret, String userName, String email, String deviceToken) {
        deviceType = "ANDROID";
        this.userId = userId;
        provider = isFaceBook ? "facebook" : "twitter";
        this.token = token;
        this.secret = secret;
        this.userName = userName;
        this.email = email;
        this.deviceToken = deviceToken;
    }

    /**
     * Parses JSON into an instance with the Gson object returned by Globals.getGson(), matching
     * keys to the SerializedName names declared above.
     */
    public static SocialRegisterRequest fromJson(String json) {
        return Globals.getGson().fromJson(json, SocialRegisterRequest.class);
    }

}
