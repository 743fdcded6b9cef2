/*
 * Orders ItemInfo entries by ascending position, e.g. 4 before 7.
 */
package com.garsano.breathesportapp.views;

import java.util.Comparator;

final class ItemIndexComparator implements Comparator<ItemInfo> {
    @Override
    public int compare(ItemInfo lhs, ItemInfo rhs) {
        return lhs.position - rhs.position;
    }
}
