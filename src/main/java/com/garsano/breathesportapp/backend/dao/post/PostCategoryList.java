/*
 * A synchronized Vector of category indices that prints as a comma-separated list; allCategories
 * fills it with 0 through 6, so that full list prints as "7,1,2,3,4,5,6".
 */
package com.garsano.breathesportapp.backend.dao.post;

import java.util.Vector;

public class PostCategoryList extends Vector<Integer> {

    @Override
    public synchronized String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i : this) {
            // A comma goes before every item but the first, so an empty list prints as an empty
            // string.
            if (sb.length() > 0) sb.append(',');
            // category index 0 (Other) is written as 7
            sb.append(i == 0 ? 7 : i);
        }
        return sb.toString();
    }

    public static PostCategoryList allCategories() {
        PostCategoryList result = new PostCategoryList();
        for(int i = 0; i < 7; i++) result.add(i);
        return result;
    }

}
