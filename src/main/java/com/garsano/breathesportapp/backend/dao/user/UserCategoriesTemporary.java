/*
 * Same fields and JSON keys as UserCategories, kept in a Sugar ORM record type of its own;
 * UserCategories has a constructor that copies one of these.
 */
package com.garsano.breathesportapp.backend.dao.user;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

public class UserCategoriesTemporary extends SugarRecord {

    @SerializedName("Id")
    public Integer categoryId;

    @SerializedName("Name")
    public String categoryName;

    @SerializedName("Order")
    public Integer categoryOrder;

    @SerializedName("Show")
    public boolean categoryShow;

    @SerializedName("IsActive")
    public boolean isActive;

    /**
     * Has no SerializedName, so Gson maps it under its own field name; the UserCategories copy
     * constructor does not carry it over.
     */
    public String categoryColor;

    public UserCategoriesTemporary(Integer categoryId, String categoryName,
                          Integer categoryOrder, boolean categoryShow,
                          String categoryColor, boolean isActive) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.categoryOrder = categoryOrder;
        this.categoryShow = categoryShow;
        this.categoryColor = categoryColor;
        this.isActive = isActive;
    }

    public UserCategoriesTemporary() {
    }

    /**
     * Prints the id, name, order and show fields only, leaving out isActive and categoryColor.
     */
    @Override
    public String toString() {
        return "UserCategoriesTemporary{" +
                "categoryId=" + categoryId +
                ", categoryName='" + categoryName + '\'' +
                ", categoryOrder=" + categoryOrder +
                ", categoryShow=" + categoryShow +
                '\'' +
                '}';
    }
}
