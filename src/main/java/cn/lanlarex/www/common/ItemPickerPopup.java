/*
 * Shows a list of arbitrary items in a PopupWindow dropped below an anchor view. Rows are drawn by
 * PopupAdapter. A tap looks up the tapped item in the same list and passes it to onPicked, which
 * closes the popup and notifies whichever listener was given. Each public constructor sets just
 * one of the two listeners and delegates the building of the window to the private constructor.
 * Nothing is shown until show() is called.
 */
package cn.lanlarex.www.common;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.lanlarex.www.model.ValueSetResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list under an anchor view. The rows are drawn by {@link PopupAdapter} (strings,
 * projects, cities, value-set entries); tapping a row hands that item to the listener and closes
 * the list.
 */
public class ItemPickerPopup {

    /** Told of the value-set entry the user picked. */
    public interface ItemSelectedListener {
        void onSelected(ValueSetResults.ValueSetInfo info);
    }

    private final View anchor;
    private final PopupWindow popupWindow;
    /**
     * Typed List<?> so that one popup class serves strings, projects, cities and value-set entries
     * alike.
     */
    private final List<?> items;
    private OnOptionSelectedListener optionListener;
    private ItemSelectedListener itemListener;

    /**
     * Gets every tapped item, whatever its type.
     */
    public ItemPickerPopup(View anchor, Context context, List<?> items, OnOptionSelectedListener listener) {
        this(anchor, context, items);
        this.optionListener = listener;
    }

    /**
     * Gets only tapped items that are ValueSetInfo instances.
     */
    public ItemPickerPopup(View anchor, Context context, List<ValueSetResults.ValueSetInfo> items, ItemSelectedListener listener) {
        this(anchor, context, (List<?>) items);
        this.itemListener = listener;
    }

    private ItemPickerPopup(View anchor, Context context, List<?> items) {
        this.anchor = anchor;
        // A null list becomes an empty one, so the adapter and the tap handler never see null.
        this.items = items != null ? items : new ArrayList<Object>();
        ListView listView = new ListView(context);
        listView.setAdapter(new PopupAdapter(context, this.items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes this.items, which is the same list the adapter draws, so a
                // row and its item stay aligned.
                onPicked(ItemPickerPopup.this.items.get(position));
            }
        });
        // Uses the anchor's current width. An anchor that has not been laid out yet reports 0, so
        // the popup falls back to MATCH_PARENT. The last argument makes the window focusable.
        popupWindow = new PopupWindow(listView, anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background drawable lets setOutsideTouchable close the popup on a touch
        // outside it; the colour is opaque white.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        popupWindow.setOutsideTouchable(true);
    }

    private void onPicked(Object item) {
        // The popup is closed before the listeners run, so it is already gone even if a listener
        // throws.
        popupWindow.dismiss();
        if (optionListener != null) {
            // The static type is Object, so varargs wraps the item as the single element;
            // selectedValue[0] is the picked item.
            optionListener.onOptionSelected(item);
        }
        // Items of any other type are not passed to this listener.
        if (itemListener != null && item instanceof ValueSetResults.ValueSetInfo) {
            itemListener.onSelected((ValueSetResults.ValueSetInfo) item);
        }
    }

    public void show() {
        // The width was fixed at construction, so an anchor that is resized later does not change
        // the popup's width.
        popupWindow.showAsDropDown(anchor);
    }
}
