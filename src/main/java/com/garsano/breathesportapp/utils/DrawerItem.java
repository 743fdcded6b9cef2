package com.garsano.breathesportapp.utils;

/**
 * A drawer group row: its label, icon and menu id. Items are map keys, so two items with the same
 * values are equal.
 */
public class DrawerItem {
    final String itemName;
    final int imgResID;
    final int id;

    public DrawerItem(String itemName, int imgResID, int id) {
        this.itemName = itemName;
        this.imgResID = imgResID;
        this.id = id;
    }

    public String getItemName() {
        return itemName;
    }

    public int getImgResID() {
        return imgResID;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DrawerItem)) {
            return false;
        }
        DrawerItem other = (DrawerItem) o;
        return id == other.id && imgResID == other.imgResID && itemName.equals(other.itemName);
    }

    @Override
    public int hashCode() {
        return 31 * (31 * itemName.hashCode() + imgResID) + id;
    }
}
