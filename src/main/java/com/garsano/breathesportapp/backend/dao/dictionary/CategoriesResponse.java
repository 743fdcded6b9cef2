/*
 * Top-level wrapper that Gson fills from a categories reply, mapping its Items array to
 * categoriesArray.
 */
package com.garsano.breathesportapp.backend.dao.dictionary;

import com.google.gson.annotations.SerializedName;

public class CategoriesResponse {

    @SerializedName("Items")
    public CategoriesObject[] categoriesArray;

}
