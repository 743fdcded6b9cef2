/*
 * Sign-up request body with a name, username, email, password and its confirmation, and a device
 * token. The device type is fixed rather than passed in.
 */
package com.garsano.breathesportapp.backend.dao.user;

import com.garsano.breathesportapp.backend.dao.JsonDAO;
import com.google.gson.annotations.SerializedName;

public class RegisterRequest extends JsonDAO {

    @SerializedName("Name")
    public String name;

    @SerializedName("UserName")
    public String userName;

    @SerializedName("Email")
    public String email;

    @SerializedName("Password")
    public String password;

    @SerializedName("ConfirmPassword")
    public String confirmPassword;

    @SerializedName("DeviceToken")
    public String deviceToken;

    /**
     * Final, and set to ANDROID in the constructor, so every instance built through the
     * constructor reports that device type.
     */
    @SerializedName("DeviceType")
    public final String deviceType;

    public RegisterRequest(String name, String userName, String email, String password, String confirmPassword, String deviceToken) {
        deviceType = "ANDROID";
        this.name = name;
        this.userName = userName;
        this.email = email;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.deviceToken = deviceToken;
    }

}
