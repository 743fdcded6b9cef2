package com.garsano.breathesportapp.backend.dao.user;

import com.google.gson.annotations.SerializedName;

/**
 * An absent "Categories" key leaves the array null, not empty.
 */
public class UserCategoriesResponse {

    @SerializedName("Categories")
    public UserCategories[] categories;

}
