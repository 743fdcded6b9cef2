/*
 * Request body with one code string under the Code key; codeKey holds that key name as a string.
 */
package com.garsano.breathesportapp.backend.dao.user;

import com.garsano.breathesportapp.backend.dao.JsonDAO;
import com.google.gson.annotations.SerializedName;

public class VerificationCode extends JsonDAO {

    public static String codeKey = "Code";

    @SerializedName("Code")
    public String code;

    public VerificationCode(String code) {
        this.code = code;
    }

}
