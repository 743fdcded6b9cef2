/*
 * Merges a freshly fetched category list into the local CATEGORIES_OBJECT table, using
 * CATEGORIES_OBJECT_ISACTIVE as a staging table. The response is written to staging, and a left
 * join picks rows that are new or whose active flag changed. Staging is then cleared, and each
 * picked row is replaced or inserted in the main table. When anything changed, MenuActivity's
 * static category lists and pager adapter are reset. The menu then reloads: user posts for a
 * signed-in user, all categories otherwise.
 */
package com.garsano.breathesportapp.activities;

import com.android.volley.Response;
import com.garsano.breathesportapp.backend.UserSession;
import com.garsano.breathesportapp.backend.dao.dictionary.CategoriesObject;
import com.garsano.breathesportapp.backend.dao.dictionary.CategoriesObjectIsactive;
import com.garsano.breathesportapp.backend.dao.dictionary.CategoriesResponse;
import com.garsano.breathesportapp.utils.Globals;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class CategoriesSyncListener implements Response.Listener<CategoriesResponse> {
    final MenuActivity menuActivity;

    CategoriesSyncListener(MenuActivity paramMenuActivity) {
        this.menuActivity = paramMenuActivity;
    }

    @Override
    public void onResponse(CategoriesResponse paramCategoriesResponse) {
        // Staging is wiped before saving so the join compares only this response. An empty array
        // skips both steps, and the stored categories are then left as they are.
        if (paramCategoriesResponse.categoriesArray.length > 0) {
            CategoriesObjectIsactive.deleteAll(CategoriesObjectIsactive.class);
            for (int i = 0; i < paramCategoriesResponse.categoriesArray.length; i++)
                new CategoriesObjectIsactive(paramCategoriesResponse.categoriesArray[i]).save();
        }

        // Categories that are new or whose active flag differs from the stored one
        List<CategoriesObjectIsactive> localList = CategoriesObjectIsactive.findWithQuery(CategoriesObjectIsactive.class,
                "SELECT CATEGORIES_OBJECT_ISACTIVE.* FROM CATEGORIES_OBJECT_ISACTIVE \n"
                        + "LEFT JOIN CATEGORIES_OBJECT ON CATEGORIES_OBJECT_ISACTIVE.CATEGORY_OBJECT_NAME = CATEGORIES_OBJECT.CATEGORY_OBJECT_NAME\n"
                        + "WHERE CATEGORIES_OBJECT_ISACTIVE.IS_ACTIVE != CATEGORIES_OBJECT.IS_ACTIVE OR CATEGORIES_OBJECT.IS_ACTIVE IS NULL");

        // Progress is hidden whether or not any category changed.
        menuActivity.hideProgress();
        // Staging is emptied as soon as the diff is read, since the changed rows are already held
        // in localList.
        CategoriesObjectIsactive.deleteAll(CategoriesObjectIsactive.class);
        // Example: stored Football is active and the response has it inactive, so the != test
        // picks it and REPLACE rewrites it inactive. A new Tennis has no stored match, so IS
        // ACTIVE IS NULL picks it and INSERT adds it.
        if (localList.size() > 0) {
            Iterator<CategoriesObjectIsactive> localIterator = localList.iterator();
            while (localIterator.hasNext()) {
                CategoriesObjectIsactive localCategoriesObjectIsactive = localIterator.next();
                List<CategoriesObject> localList2 = CategoriesObject.findWithQuery(CategoriesObject.class,
                        "SELECT * FROM CATEGORIES_OBJECT WHERE CATEGORY_OBJECT_ID = ?",
                        Integer.toString(localCategoriesObjectIsactive.categoryObjectId.intValue()));
                // An existing CATEGORY_OBJECT_ID is rewritten in place. REPLACE reuses the stored
                // primary key, color, icon, id, name and order, and only the active flag comes
                // from the response. The values are positional, so they must follow the table's
                // column order.
                if (localList2.size() > 0) {
                    CategoriesObject localCategoriesObject = localList2.get(0);
                    String[] arrayOfString2 = new String[7];
                    arrayOfString2[0] = Long.toString(localCategoriesObject.getId().longValue());
                    arrayOfString2[1] = localCategoriesObject.categoryObjectColor;
                    arrayOfString2[2] = localCategoriesObject.categoryObjectIcon;
                    arrayOfString2[3] = Integer.toString(localCategoriesObject.categoryObjectId.intValue());
                    arrayOfString2[4] = localCategoriesObject.categoryObjectName;
                    arrayOfString2[5] = Integer.toString(localCategoriesObject.categoryObjectOrder.intValue());
                    arrayOfString2[6] = Globals.convertBooleanToString(localCategoriesObjectIsactive.isActive);
                    CategoriesObject.executeQuery("REPLACE INTO CATEGORIES_OBJECT VALUES (?,?,?,?,?,?,?)", arrayOfString2);
                } else {
                    // An unknown id is inserted with null in the first, key, column. The other six
                    // values come from the staged row, in the same column order as the REPLACE
                    // above.
                    CategoriesObject.executeQuery("INSERT INTO CATEGORIES_OBJECT VALUES (?,?,?,?,?,?,?)", null,
                            localCategoriesObjectIsactive.categoryObjectColor, localCategoriesObjectIsactive.categoryObjectIcon,
                            Integer.toString(localCategoriesObjectIsactive.categoryObjectId.intValue()),
                            localCategoriesObjectIsactive.categoryObjectName,
                            Integer.toString(localCategoriesObjectIsactive.categoryObjectOrder.intValue()),
                            Globals.convertBooleanToString(localCategoriesObjectIsactive.isActive));
                }
            }
            // Clearing the static lists and the adapter makes the reload below start from empty
            // lists rather than the old categories.
            MenuActivity.pagerAdapter = null;
            MenuActivity.visibleCategories = new ArrayList<>();
            MenuActivity.allCategories = new ArrayList<>();
            MenuActivity.hiddenCategories = new ArrayList<>();

            menuActivity.wasPaused = false;
            // A non-null user id selects the signed-in path.
            if (UserSession.getInstance().getUserId() != null) {
                menuActivity.loadUserPosts();
            } else {
                menuActivity.loadAllCategories();
            }
        }
    }
}
