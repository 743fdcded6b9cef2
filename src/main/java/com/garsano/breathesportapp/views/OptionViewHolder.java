/*
 * Accessors for the icon, label, container, arrow and count views of one share option row.
 */
package com.garsano.breathesportapp.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public interface OptionViewHolder {

    ImageView getShareIcon();

    TextView getShareLabel();

    View getContainerView();

    ImageView getArrowIcon();

    TextView getCountLabel();


}
