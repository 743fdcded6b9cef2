/*
 * Request body holding a single email string, serialized through JsonDAO under the Email key.
 */
package com.garsano.breathesportapp.backend.dao.user;

import com.garsano.breathesportapp.backend.dao.JsonDAO;
import com.google.gson.annotations.SerializedName;

public class EmailRequest extends JsonDAO {

    @SerializedName("Email")
    public String email;

    public EmailRequest(String email) {
        this.email = email;
    }

}
