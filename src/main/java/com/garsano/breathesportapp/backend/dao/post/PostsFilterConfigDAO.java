/*
 * Holds a post filter (which sport categories are selected, whether all of them are, a keyword and
 * a sort field) and can be saved with Sugar, but the category selection lives in one static array
 * that every instance shares. Callers name categories by display strings, which a static table
 * turns into slots 0 to 6, and getCategories turns the set slots into a PostCategoryList. Slots
 * start null and the toggles unbox them, so reset or checkNull should fill them first.
 */
package com.garsano.breathesportapp.backend.dao.post;

import com.garsano.breathesportapp.backend.api.SortField;
import com.garsano.breathesportapp.backend.dao.user.UserDAO;
import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

import java.util.Hashtable;
import java.util.List;

public class PostsFilterConfigDAO extends SugarRecord {

    @Ignore
    public static final String OTHER = "Other";
    @Ignore
    public static final String FOOTBALL = "Football";
    @Ignore
    public static final String TENNIS = "Tennis";
    @Ignore
    public static final String CRICKET = "Cricket";
    @Ignore
    public static final String GOLF = "Golf";
    @Ignore
    public static final String MOTOR_SPORT = "F1";
    @Ignore
    public static final String RUGBY = "Rugby";
    /**
     * This is not a key of MAP; the methods below match it by reference with ==, so an equal
     * String built at run time takes the map branch and fails there.
     */
    @Ignore
    public static final String ALL_SPORTS = "All Sports";

    @Ignore
    private static final int INDEX_FOOTBALL = 1;
    @Ignore
    private static final int INDEX_FORMULA_1 = 2;
    @Ignore
    private static final int INDEX_CRICKET = 3;
    @Ignore
    private static final int INDEX_RUGBY = 4;
    @Ignore
    private static final int INDEX_TENNIS = 5;
    @Ignore
    private static final int INDEX_GOLF = 6;
    @Ignore
    private static final int INDEX_OTHER = 0;

    /**
     * Maps each display name to its slot, from Other at 0 to Golf at 6.
     */
    @Ignore

    private static final Hashtable<String, Integer> MAP;

    private static PostsFilterConfigDAO temporaryFilterSettings;

    static {
        MAP = new Hashtable<String, Integer>();
        MAP.put(OTHER, INDEX_OTHER);
        MAP.put(FOOTBALL, INDEX_FOOTBALL);
        MAP.put(MOTOR_SPORT, INDEX_FORMULA_1);
        MAP.put(CRICKET, INDEX_CRICKET);
        MAP.put(RUGBY, INDEX_RUGBY);
        MAP.put(TENNIS, INDEX_TENNIS);
        MAP.put(GOLF, INDEX_GOLF);
        // This runs before the static categories array below is assigned, so the constructor must
        // not touch categories.
        temporaryFilterSettings = new PostsFilterConfigDAO();
    }

    public static Boolean[] categories = new Boolean[PostCategoryList.allCategories().size()];

    /**
     * Recomputed from the slots by flipSelection, setSelected and isSelected(ALL_SPORTS), while
     * reset and setFrom assign it directly.
     */
    public boolean allSelected;
    public String keyword = "";
    public String sortBy = SortField.Date.toString();


    public static PostsFilterConfigDAO loadFromUserDAO(UserDAO dao) {
        return new PostsFilterConfigDAO();
    }

    /**
     * Uses the first row that listAll returns; when none is stored, it returns a new unsaved
     * instance whose getId() in the log is still null.
     */
    public static PostsFilterConfigDAO loadPostFilterConfigDAO() {
        PostsFilterConfigDAO result = new PostsFilterConfigDAO();
        List<PostsFilterConfigDAO> list = SugarRecord.listAll(PostsFilterConfigDAO.class);
        if (list.size() > 0)
            result = list.get(0);

        System.out.println("PostsFilterConfigDAO LOAD " + result.getId() +
                "   " + result.getCategories().toString());

        return result;
    }


    @Override
    public long save() {
        long id = super.save();
        System.out.println("PostsFilterConfigDAO SAVE " + this.getId() +
                "   " + this.getCategories().toString());
        return id;
    }

    /**
     * Sets every slot and allSelected to false; keyword and sortBy keep their values.
     */
    public void reset() {
        for (int i = 0; i < categories.length; i++) categories[i] = new Boolean(false);
        allSelected = false;
    }

    /**
     * Collects the indices of true slots and skips null ones, so slots true, null, false, true
     * give [0, 3], which prints as "7,3".
     */
    public PostCategoryList getCategories() {
        PostCategoryList result = new PostCategoryList();
        for (int i = 0; i < categories.length; i++) {
            if (categories[i] == null) continue;
            if (categories[i]) result.add(i);
        }
        return result;
    }

    /**
     * Copies v into a new list, or returns an empty list for null, without reading this config's
     * slots.
     */
    public PostCategoryList getCategories(PostCategoryList v){
        PostCategoryList result = new PostCategoryList();
         if (v == null) return result;
        for (int i = 0; i < v.size(); i++) result.add(v.get(i));
        return result;
    }

    public void flipSelection(Object o) {
        if (o == ALL_SPORTS) {
            allSelected = !allSelected;
            for (int i = 0; i < categories.length; i++) categories[i] = this.allSelected;
        } else {
            // An unknown name gets null from MAP and fails on unboxing, and so does a null slot at
            // that index.
            Integer index = MAP.get(o);
            categories[index] = !categories[index];
            // Null slots are skipped here, so six true slots and one null slot still count as all
            // selected.
            boolean allSelected = true;
            for (int i = 0; i < categories.length; i++)
                if (categories[i] != null && categories[i] == false) allSelected = false;
            this.allSelected = allSelected;
        }
    }

    public void setSelected(Object o, boolean value) {
        if (o == ALL_SPORTS) {
            allSelected = value;
            for (int i = 0; i < categories.length; i++) categories[i] = allSelected;
        } else {
            Integer index = MAP.get(o);
            categories[index] = value;
            boolean allSelected = true;
            // Unlike in flipSelection, this check unboxes every slot, so a null slot anywhere
            // throws NullPointerException.
            for (int i = 0; i < categories.length; i++)
                if (!categories[i]) allSelected = false;
            this.allSelected = allSelected;
        }
    }

    public static void checkNull() {
        for (int i = 0; i < categories.length; i++)
            if (categories[i] == null) categories[i] = new Boolean(false);
    }

    public boolean isSelected(Object o) {

        // Filling nulls first lets the loop and the lookup below unbox every slot without
        // throwing.
        checkNull();

        if (o == ALL_SPORTS) {

            // Asking about ALL_SPORTS also writes the computed answer into allSelected.
            allSelected = true;
            for (Boolean b: categories) if (!b) allSelected = false;
            return allSelected;
        }
        int index = MAP.get(o);
        return categories[index];

    }



    public void setKeyword(String s) {
        keyword = s;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setSortBy(SortField sortBy) {
        this.sortBy = sortBy.toString();
    }

    public SortField getSortBy() {
        // Throws IllegalArgumentException if the stored text is not a SortField name.
        return SortField.valueOf(sortBy);
    }

    public void setCategoriesFrom(PostsFilterConfigDAO other) {
        for (int i = 0; i < categories.length; i++)
            categories[i] = other.categories[i];
    }

    public void setFrom(PostsFilterConfigDAO other) {
        setCategoriesFrom(other);
        allSelected = other.allSelected;
        keyword = other.keyword;
        sortBy = other.sortBy;
    }

    public static PostsFilterConfigDAO getTemporaryFilterSettings() {
        return temporaryFilterSettings;
    }

    /**
     * Writes this config into the shared temporary instance, not the other way round.
     */
    public void resetSettings() {
        getTemporaryFilterSettings().setFrom(this);
    }

}
