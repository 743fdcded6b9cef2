package com.garsano.breathesportapp.utils;

/**
 * A dated list entry; its date is the paging cursor for the next page of posts.
 */
public class DateGridItem {
    final String date;

    public DateGridItem(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
