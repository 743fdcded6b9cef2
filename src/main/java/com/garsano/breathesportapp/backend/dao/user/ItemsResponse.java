/*
 * Gson target whose Items array decodes each element as an AvatarResponse.
 */
package com.garsano.breathesportapp.backend.dao.user;

import com.google.gson.annotations.SerializedName;

public class ItemsResponse {

    @SerializedName("Items")
    public AvatarResponse[] items;

}
