/*
 * Pairs a Sports value with a color held as a boxed Integer, which can be null.
 */
package com.garsano.breathesportapp.utils;

public class SportCategories {

    Sports sport;
    Integer color;

    public SportCategories(Sports sport, Integer color) {
        this.sport = sport;
        this.color = color;
    }

    public Sports getSport() {
        return sport;
    }

    public void setSport(Sports sport) {
        this.sport = sport;
    }

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }


    public String toString(){

        // For FOOTBALL and color 5, this gives SportCategories{sport='FOOTBALL', color=5}.
        return "SportCategories{" +
                "sport='" + sport + '\'' +
                ", color=" + color +
                '}';

    }
}
