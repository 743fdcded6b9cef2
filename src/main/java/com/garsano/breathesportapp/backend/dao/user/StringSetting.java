/*
 * Key/Value pair with a string value. SettingsMap builds one per entry and appends its toJson
 * output to the array it writes.
 */
package com.garsano.breathesportapp.backend.dao.user;

import com.garsano.breathesportapp.backend.dao.JsonDAO;
import com.google.gson.annotations.SerializedName;

public class StringSetting extends JsonDAO {

    @SerializedName("Key")
    public String key;

    @SerializedName("Value")
    public String value;

    public StringSetting(String key, String value) {
        this.key = key;
        this.value = value;
    }

}
