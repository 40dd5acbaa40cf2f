/*
 * Rebuilds all children from the adapter: each refresh removes every view, then inflates one item
 * per position from the adapter's layout and lets the adapter bind it. setAdapter installs a
 * change callback on the adapter, so its notifications trigger the same full rebuild.
 */
package com.galnenia.urworkzkingutils.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import cn.lanlarex.flowlayout.FlowLayout;

import com.galnenia.urworkzkingutils.adapter.FlowViewAdapter;
import com.galnenia.urworkzkingutils.interfaces.FlowViewNotification;

/**
 * A FlowLayout whose children come from a FlowViewAdapter and are rebuilt when it changes.
 */
public class FlowViewLayout extends FlowLayout {

    private FlowViewAdapter adapter;

    public FlowViewLayout(Context context) {
        super(context);
    }

    public FlowViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The adapter must not be null here, because the callback is set on it before refreshViews
     * checks for null.
     */
    public void setAdapter(FlowViewAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnNotifyListener(new FlowViewNotification() {
            @Override
            public void onChange() {
                refreshViews();
            }
        });
        refreshViews();
    }

    public FlowViewAdapter getAdapter() {
        return adapter;
    }

    private void refreshViews() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            // attachToRoot false gives the item layout params from this layout without adding it,
            // so the addView below adds each item exactly once, in position order.
            View itemView = inflater.inflate(adapter.generateLayout(i), this, false);
            adapter.bindView(i, itemView);
            addView(itemView);
        }
    }
}
