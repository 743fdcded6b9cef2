/*
 * Request body that pairs a device token with a device type. The constructor always sets
 * DeviceType to ANDROID, so only the token comes from the caller.
 */
package com.garsano.breathesportapp.backend.dao.user;

import com.garsano.breathesportapp.backend.dao.JsonDAO;
import com.google.gson.annotations.SerializedName;

public class DeviceRegistration extends JsonDAO {

    @SerializedName("DeviceToken")
    public String deviceToken;

    @SerializedName("DeviceType")
    public String deviceType;

    public DeviceRegistration(String deviceToken) {
        this.deviceToken = deviceToken;
        this.deviceType = "ANDROID";
    }

}
