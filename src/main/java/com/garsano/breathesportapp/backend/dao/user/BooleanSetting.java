/*
 * One Key/Value pair with a boolean value, set by the constructor and serialized through JsonDAO
 * under the Key and Value names.
 */
package com.garsano.breathesportapp.backend.dao.user;

import com.garsano.breathesportapp.backend.dao.JsonDAO;
import com.google.gson.annotations.SerializedName;

public class BooleanSetting extends JsonDAO {

    @SerializedName("Key")
    public String key;

    @SerializedName("Value")
    public boolean value;

    public BooleanSetting(String key, boolean value) {
        this.key = key;
        this.value = value;
    }

}
