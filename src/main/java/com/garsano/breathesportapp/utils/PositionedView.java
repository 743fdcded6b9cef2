/*
 * Pairs a view with the adapter position it was bound to.
 */
package com.garsano.breathesportapp.utils;

import android.view.View;

class PositionedView {

    int position;
    View view;

    public PositionedView(int position, View view){
        this.position=position;
        this.view=view;
    }
}
