/*
 * Gson target whose User object decodes into one UserDAO.
 */
package com.garsano.breathesportapp.backend.dao.user;

import com.google.gson.annotations.SerializedName;

public class UserResponse {

    @SerializedName("User")
    public UserDAO user;

}
