/*
 * Gson target for a reply that carries one AvatarUrl string.
 */
package com.garsano.breathesportapp.backend.dao.user;

import com.google.gson.annotations.SerializedName;

public class AvatarResponse {

    @SerializedName("AvatarUrl")
    public String avatarUrl;

}
