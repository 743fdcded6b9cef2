/*
 * Per-page record: page object, position, scrolled flag, offset and width factor.
 */
package com.garsano.breathesportapp.views;

class ItemInfo {
    Object object;
    int position;
    boolean scrolled;
    float offset;
    float widthFactor;
}
