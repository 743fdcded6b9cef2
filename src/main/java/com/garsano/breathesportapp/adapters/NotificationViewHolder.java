/*
 * Caches the four views of a notification row that NotificationAdapter fills in each time it
 * builds a row.
 */
package com.garsano.breathesportapp.adapters;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class NotificationViewHolder {
    RelativeLayout subcontainer;
    ImageView icon;
    TextView messageText, timeText;
}
