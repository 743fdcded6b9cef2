/*
 * Plain Gson target for one dictionary item holding Data, Label and Type texts; unlike its
 * neighbours it is not a Sugar ORM table.
 */
package com.garsano.breathesportapp.backend.dao.dictionary;

import com.google.gson.annotations.SerializedName;

public class DictionaryEntry {

    @SerializedName("Data")
    public String data;

    @SerializedName("Label")
    public String label;

    @SerializedName("Type")
    public String type;
}
