/*
 * Lists the price bands as centered text rows and colors the row at the selected position. setData
 * replaces the rows and the selection together, setItemSelected only moves the highlight, and each
 * triggers one redraw. Selection is by index, so a new list with the bands in another order
 * highlights whatever band lands at the old index unless the caller also passes a new position.
 */
package com.galnenia.urworkzkingutils.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The preset price bands of the price filter; the band at the selected position is highlighted
 * (a negative position highlights none).
 */
public class CommunityPriceAdapter extends BaseAdapter {

    private static final int SELECTED_COLOR = Color.parseColor("#FF5000");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    private ArrayList<Model> items = new ArrayList<>();
    /**
     * Starts at -1, so nothing is highlighted until a position is set.
     */
    private int selectedPosition = -1;

    public void setData(ArrayList<Model> items, int selectedPosition) {
        // A null list becomes empty, so getCount returns 0.
        this.items = items != null ? items : new ArrayList<Model>();
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setItemSelected(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Model getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(parent.getContext());
            // Tighter than the area lists: 8 dp padding (16 px at density 2.0) and 13 sp text.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, parent.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
        textView.setText(items.get(position).getValue());
        // Set on every bind because a reused view keeps the color of its previous row; a position
        // past the end matches no row.
        textView.setTextColor(position == selectedPosition ? SELECTED_COLOR : NORMAL_COLOR);
        return textView;
    }

    /**
     * A price band: its position as text and its label.
     */
    public static class Model {
        private final String key;
        private final String value;

        public Model(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
