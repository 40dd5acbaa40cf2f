/*
 * Holds the data list behind a header/footer RecyclerView adapter and routes view creation and
 * binding by type. Type -101 builds and binds the footer, -100 the loading slot, and any other
 * type a data item. Data rows are bound with their list index, which is the adapter position minus
 * headerCount. Every list change ends in notifyDataSetChanged, so all rows are redrawn rather than
 * single ones.
 */
package com.brarevio.infoflow.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.lanlarex.www.recyclerview.BaseHeaderFootRecyclerAdapter;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.recyclerview.FootViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Load list adapter.
 */
public abstract class LoadListAdapter<T> extends BaseHeaderFootRecyclerAdapter {

    /**
     * Created lazily by setItems or addItems and null until then. The read methods treat null like
     * an empty list.
     */
    private List<T> items;

    public List<T> getItems() {
        return items;
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * do not show up here. A null argument leaves the list empty.
     */
    public void setItems(List<T> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items.clear();
        }
        if (items != null)
            this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        // Null or empty input returns before any refresh, so nothing is redrawn.
        if (items == null || items.isEmpty())
            return;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void removeItemAt(int index) {
        // An index at or past the data count is ignored. With no items getDataCount is 0, so any
        // index of 0 or more returns here.
        if (getDataCount() <= index)
            return;
        items.remove(index);
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        if (item == null) {
            return;
        }
        items.remove(item);
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return items == null || items.isEmpty();
    }

    public T getItem(int position) {
        // Returns null for an unset or empty list; otherwise position must be a valid list index.
        return items == null || items.isEmpty() ? null : items.get(position);
    }

    @Override
    public int getDataCount() {
        return items != null && !items.isEmpty() ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup vg, int viewType) {
        switch (viewType) {
            case -101:
                // footer
                return createFootViewHolder(vg, viewType);
            case -100:
                // loading holder
                return createLoadingViewHolder(vg, viewType);
        }

        return createItemViewHolder(vg, viewType);
    }

    protected RecyclerView.ViewHolder createFootViewHolder(ViewGroup vg, int viewType) {
        // Inflated without a parent, so layout params are set by hand.
        View v = LayoutInflater.from(vg.getContext()).inflate(cn.lanlarex.businessbase.R.layout.load_more_data, null);
        v.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        return new FootViewHolder(v);
    }

    protected abstract BaseHolder createItemViewHolder(ViewGroup vg, int viewType);

    /**
     * Returns null by default, so subclasses that show a loading slot must override it, as
     * InfoDetailAdapter does.
     */
    protected RecyclerView.ViewHolder createLoadingViewHolder(ViewGroup vg, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The switch runs on getItemViewType, so a subclass override of that method steers binding
        // as well as creation.
        switch (getItemViewType(position)) {
            case -101:
                // footer
                bindFootView(holder.itemView.getContext(), holder);
                break;
            case -100:
                // loading holder
                bindLoadingViewHolder(holder.itemView.getContext(), holder, position);
                break;
            default:
                // item
                BaseHolder baseHolder = (BaseHolder) holder;
                // The holder keeps the adapter position, while bindItemViewHolder gets the data
                // index. For example, with headerCount 1, position 3 binds item 2.
                baseHolder.setPosition(position);
                baseHolder.setListener(itemListener);
                bindItemViewHolder(holder.itemView.getContext(), baseHolder, position - headerCount);
                break;
        }
    }

    protected void bindLoadingViewHolder(Context context, RecyclerView.ViewHolder holder, int position) {
        // nothing
    }

    protected abstract void bindItemViewHolder(Context context, BaseHolder holder, int position);
}
