/*
 * Holds one category as Gson reads it from the JSON Items list and as Sugar ORM stores it as a
 * table row. Each field is tied to its JSON key by its annotation, so renaming a field does not
 * change what is parsed.
 */
package com.garsano.breathesportapp.backend.dao.dictionary;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

public class CategoriesObject extends SugarRecord {

    // Declared in column-name order: CategoriesSyncListener writes rows by position.
    @SerializedName("Color")
    public String categoryObjectColor;

    @SerializedName("Icon")
    public String categoryObjectIcon;

    @SerializedName("Id")
    public Integer categoryObjectId;

    @SerializedName("Name")
    public String categoryObjectName;

    @SerializedName("Order")
    public Integer categoryObjectOrder;

    /**
     * A primitive, so it reads false when the JSON has no IsActive key; neither constructor sets
     * it, so built objects start inactive.
     */
    @SerializedName("IsActive")
    public boolean isActive;


    public CategoriesObject(Integer id, String name, Integer order, String color, String icon) {
        this.categoryObjectId = id;
        this.categoryObjectName = name;
        this.categoryObjectOrder = order;
        this.categoryObjectColor = color;
        this.categoryObjectIcon = icon;
    }

    /**
     * Sugar ORM needs an empty constructor to build objects when it reads rows back.
     */
    public CategoriesObject() {

    }
}
