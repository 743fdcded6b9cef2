/*
 * A second Sugar ORM table with the same six fields as CategoriesObject, filled either by Gson
 * from JSON or by copying a parsed CategoriesObject.
 */
package com.garsano.breathesportapp.backend.dao.dictionary;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

public class CategoriesObjectIsactive extends SugarRecord {

    @SerializedName("Id")
    public Integer categoryObjectId;

    @SerializedName("Name")
    public String categoryObjectName;

    @SerializedName("Order")
    public Integer categoryObjectOrder;

    @SerializedName("Color")
    public String categoryObjectColor;

    @SerializedName("Icon")
    public String categoryObjectIcon;

    /**
     * Stays false after the five-argument and empty constructors; only the copying constructor
     * takes it from its source.
     */
    @SerializedName("IsActive")
    public boolean isActive;


    public CategoriesObjectIsactive(Integer id, String name, Integer order, String color, String icon) {
        this.categoryObjectId = id;
        this.categoryObjectName = name;
        this.categoryObjectOrder = order;
        this.categoryObjectColor = color;
        this.categoryObjectIcon = icon;
    }

    public CategoriesObjectIsactive() {

    }
    /**
     * Copies all six data fields, including isActive, so a parsed category can be kept in this
     * table unchanged; the source's record id is not copied, so this object starts without one of
     * its own.
     */
    public CategoriesObjectIsactive(CategoriesObject categoriesObject) {
        this.categoryObjectId = categoriesObject.categoryObjectId;
        this.categoryObjectName = categoriesObject.categoryObjectName;
        this.categoryObjectOrder = categoriesObject.categoryObjectOrder;
        this.categoryObjectColor = categoriesObject.categoryObjectColor;
        this.categoryObjectIcon = categoriesObject.categoryObjectIcon;
        this.isActive = categoriesObject.isActive;
    }
}
