/*
 * Category record persisted by Sugar ORM and decoded by Gson from the Id, Name, Order, Show and
 * IsActive keys. categoryId holds the JSON Id, separate from the row id that SugarRecord keeps.
 */
package com.garsano.breathesportapp.backend.dao.user;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

public class UserCategories extends SugarRecord {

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
     * Has no SerializedName, so Gson maps it under its own field name unless its instance sets a
     * naming policy; of the constructors here, only the six-argument one sets it.
     */
    public String categoryColor;

    public UserCategories(Integer categoryId, String categoryName,
                          Integer categoryOrder, boolean categoryShow,
                          String categoryColor, boolean isActive) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.categoryOrder = categoryOrder;
        this.categoryShow = categoryShow;
        this.categoryColor = categoryColor;
        this.isActive = isActive;
    }

    /**
     * Leaves categoryColor null and isActive false.
     */
    public UserCategories(Integer categoryId, String categoryName,
                          Integer categoryOrder, boolean categoryShow) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.categoryOrder = categoryOrder;
        this.categoryShow = categoryShow;
    }

    /**
     * No-argument constructor, which Sugar ORM needs in order to build the records it loads.
     */
    public UserCategories() {
    }

    /**
     * Copies a UserCategoriesTemporary field by field except categoryColor, which stays null; temp
     * must not be null.
     */
    public UserCategories(UserCategoriesTemporary temp) {
        this.categoryId = temp.categoryId;
        this.categoryName = temp.categoryName;
        this.categoryOrder = temp.categoryOrder;
        this.categoryShow = temp.categoryShow;
        this.isActive = temp.isActive;
    }

    @Override
    public String toString() {
        return "UserCategories{" +
                "categoryId=" + categoryId +
                ", categoryName='" + categoryName + '\'' +
                ", categoryOrder=" + categoryOrder +
                ", categoryShow=" + categoryShow +
                ", isActive=" + isActive +
                ", categoryColor='" + categoryColor + '\'' +
                '}';
    }
}
