/*
 * Wraps an array of UserCategories to send under the Categories key; categoriesKey holds that same
 * key name as a string.
 */
package com.garsano.breathesportapp.backend.dao.user;

import com.garsano.breathesportapp.backend.dao.JsonDAO;
import com.google.gson.annotations.SerializedName;

public class CategoriesRequest extends JsonDAO {

    public static String categoriesKey = "Categories";

    @SerializedName("Categories")
    public UserCategories[] categories;

    public CategoriesRequest(UserCategories[] categories) {
        this.categories = categories;
    }

}
