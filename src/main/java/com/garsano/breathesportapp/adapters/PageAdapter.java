/*
 * Adapter for a fixed list of 20 rows, each showing its own position from 0 to 19 in a custom-font
 * text view. The text is 18sp when small is set and 26sp otherwise.
 */
package com.garsano.breathesportapp.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garsano.breathesportapp.R;
import com.garsano.breathesportapp.utils.CustomFont;

public class PageAdapter extends BaseAdapter {
    private boolean small = false;
    /**
     * Fixed row count returned by getCount; nothing changes it.
     */
    private int count = 20;
    private LayoutInflater inflater;

    public PageAdapter(Context context, boolean small) {
        this.inflater = LayoutInflater.from(context);
        this.small = small;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        // The position itself, boxed as an Integer, serves as both item and id.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PageViewHolder holder;

        // New rows get a PageViewHolder stored as the view tag, and recycled rows reuse it, so
        // findViewById runs once per row view.
        if (convertView == null) {

            holder = new PageViewHolder(this);
            convertView = inflater.inflate(R.layout.page, parent, false);
            holder.textView = (CustomFont) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (PageViewHolder) convertView.getTag();
        }

        if (small) {
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else {
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        }
        holder.textView.setText(String.valueOf(position));

        return convertView;
    }


}
