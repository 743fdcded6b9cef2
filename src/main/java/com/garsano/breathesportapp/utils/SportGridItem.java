/*
 * Grid cell model: a title, a drawable and a checked flag that starts false and changes only
 * through setChecked.
 */
package com.garsano.breathesportapp.utils;

import android.graphics.drawable.Drawable;

public class SportGridItem {

    String title;
    Drawable image;

    boolean checked;
    /**
     * Leaves title and image null until their setters are called.
     */
    public SportGridItem(){

    }

    public SportGridItem(String title, Drawable image) {
        this.title = title;
        this.image = image;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Drawable getImage() {
        return image;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }
}
