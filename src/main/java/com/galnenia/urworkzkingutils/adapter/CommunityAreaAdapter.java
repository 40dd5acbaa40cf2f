/*
 * Lists one level of areas as text rows and colors the row whose Model key equals the selected
 * key. setData swaps the rows and the selection with a single redraw, while setItemSelected only
 * moves the highlight. Because matching is by key, not by position, the highlight follows its area
 * wherever it sits in a new list.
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
 * One column (province, city or district) of the area filter: a list of names, the one whose key
 * is selected shown highlighted.
 */
public class CommunityAreaAdapter extends BaseAdapter {

    private static final int SELECTED_COLOR = Color.parseColor("#FF5000");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    private ArrayList<Model> items = new ArrayList<>();
    /**
     * Null highlights no row, since getView only matches a non-null key against it.
     */
    private String selectedKey;

    public void setData(ArrayList<Model> items, String selectedKey) {
        this.items = items != null ? items : new ArrayList<Model>();
        this.selectedKey = selectedKey;
        // One redraw after both fields are set, so the list never shows new rows with the old
        // selection.
        notifyDataSetChanged();
    }

    public void setItemSelected(String key) {
        this.selectedKey = key;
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
        // Only a TextView handed back by the list is reused; anything else gets a freshly styled
        // view.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : createTextView(parent);
        Model model = items.get(position);
        textView.setText(model.getValue());
        // The color is set on every bind because a reused view keeps the color of the row it last
        // showed; a row with a null key is never highlighted.
        textView.setTextColor(model.getKey() != null && model.getKey().equals(selectedKey) ? SELECTED_COLOR : NORMAL_COLOR);
        return textView;
    }

    private TextView createTextView(ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        // 12 dp of padding in pixels from the parent's display metrics, e.g. 36 px at density 3.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, parent.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return textView;
    }

    /**
     * An area: its code and its name.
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
