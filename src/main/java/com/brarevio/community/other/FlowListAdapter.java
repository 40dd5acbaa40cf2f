/*
 * Feeds a list of items to a flow layout by building one holder per new item view, storing it as
 * that view's tag, and reusing it when a recycled view comes back; subclasses create and bind the
 * holders.
 */
package com.brarevio.community.other;

import android.view.View;
import android.view.ViewGroup;

import cn.lanlarex.flowlayout.UWFlowLayout;
import cn.lanlarex.www.recyclerview.BaseHolder;

import java.util.ArrayList;

/**
 * Adapter for flow layout.
 */
public abstract class FlowListAdapter<T> extends UWFlowLayout.FlowAdapter {

    private ArrayList<T> items;
    /**
     * Overwritten on every getView call, so it only points at the last holder used.
     */
    private BaseHolder holder;

    /**
     * A null list is allowed and makes getCount report zero.
     */
    public void setData(ArrayList<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public T getItem(int i) {
        if (items == null) {
            return null;
        }
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = createViewHolder(parent);
            holder.itemView.setTag(holder);
        } else {
            // Depends on the tag set above, so a recycled view must come from this adapter.
            holder = (BaseHolder) convertView.getTag();
        }
        bindViewHolder(holder, index);
        return holder.itemView;
    }

    public abstract BaseHolder createViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(BaseHolder holder, int position);
}
