package com.galnenia.urworkzkingutils.adapter;

import android.content.Context;

import com.galnenia.urworkzkingutils.interfaces.FlowViewNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * Items of a FlowViewLayout: each item is inflated from the layout generateLayout names for its
 * position and filled by getView.
 */
public abstract class FlowViewAdapter<T> {

    protected Context context;
    private List<T> items;
    private FlowViewNotification notification;

    public FlowViewAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items != null ? items : new ArrayList<T>();
    }

    public int getCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Fills the inflated view of one item.
     */
    protected abstract void getView(T item, android.view.View itemView);

    /**
     * The layout resource of the item at the position.
     */
    public abstract int generateLayout(int position);

    public void bindView(int position, android.view.View itemView) {
        getView(items.get(position), itemView);
    }

    public void setOnNotifyListener(FlowViewNotification notification) {
        this.notification = notification;
    }

    /**
     * Replaces the items and makes the layout rebuild its children.
     */
    public void setData(List<T> items) {
        this.items = items != null ? items : new ArrayList<T>();
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (notification != null) {
            notification.onChange();
        }
    }
}
