/*
 * Shows each string of a list as one padded TextView row, built in code with no layout resource.
 * Rows are reused whenever the list hands back a TextView, so a rebind only changes the text.
 */
package com.galnenia.urworkzkingutils.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of plain texts, one row each.
 */
public class CommonTextAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> items;

    public CommonTextAdapter(Context context, List<String> items) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing; a non-null
        // list is kept by reference, so later changes to it show after notifyDataSetChanged.
        this.items = items != null ? items : new ArrayList<String>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            // 12 dp converted to pixels for the current screen, e.g. 24 px at density 2.0.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        textView.setText(items.get(position));
        return textView;
    }
}
