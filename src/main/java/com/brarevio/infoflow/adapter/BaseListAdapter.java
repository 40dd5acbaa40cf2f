/*
 * Generic `RecyclerView` list adapter that owns its data list and routes holder creation and
 * binding by view type. -101 gets the load-more footer, -100 the special header, and every other
 * type an item holder from the subclass. Data-changing methods call `notifyDataSetChanged` after
 * editing the list. Item rows receive the shared click listener, and `bindItemHolder` gets the
 * data index, which is the adapter position minus `headerCount`, kept by the base adapter.
 */
package com.brarevio.infoflow.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.businessbase.R;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.recyclerview.LoadMoreAdapter;
import cn.lanlarex.www.recyclerview.LoadMoreViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends LoadMoreAdapter {

    /**
     * Null until the first `setItems` or non-empty `addItems`; the readers below treat null as an
     * empty list.
     */
    private List<T> items;

    public List<T> getItems() {
        return items;
    }

    /**
     * Copies the elements into the adapter's own list rather than keeping the caller's list, and a
     * null argument clears everything. Passing `getItems()` itself ends empty, because `clear()`
     * runs before `addAll`.
     */
    public void setItems(List<T> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        } else {
            this.items.clear();
        }
        if (items != null) this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        // Null or empty input changes nothing and sends no notification.
        if (items != null && !items.isEmpty()) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void removeItemAt(int position) {
        int totalCount = getDataCount();
        // Only the upper bound is checked. A negative position reaches `List.remove`, which throws
        // `IndexOutOfBoundsException`.
        if (totalCount <= position) return;
        items.remove(position);
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        if (item == null) return;
        // Removes the first element equal to `item` by `equals`, and notifies even when nothing
        // matched.
        items.remove(item);
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return (items == null || items.isEmpty());
    }

    public T getItem(int position) {
        // `position` is an index into `items`, not an adapter position, and an out-of-range index
        // still throws.
        if (items == null || items.isEmpty()) return null;
        return items.get(position);
    }

    @Override
    public int getDataCount() {
        // Counts data rows only, not the header or footer.
        return (items == null || items.isEmpty()) ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -101: load-more footer, -100: special header
        switch (viewType) {
            case -101:
                return createLoadMoreHolder(parent, viewType);
            case -100:
                return createSpecialHolder(parent, viewType);
            default:
                return createItemHolder(parent, viewType);
        }
    }

    protected RecyclerView.ViewHolder createSpecialHolder(ViewGroup parent, int viewType) {
        // Returns null by default, so a subclass that produces -100 rows must override this.
        return null;
    }

    protected RecyclerView.ViewHolder createLoadMoreHolder(ViewGroup parent, int viewType) {
        // With a null root the XML root's layout params are dropped, which is why the next line
        // sets them explicitly.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_data, null);
        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new LoadMoreViewHolder(view);
    }

    abstract protected ItemClickViewHolder createItemHolder(ViewGroup parent, int viewType);


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case -101:
                bindFooter(holder.itemView.getContext(), holder);
                break;
            case -100:
                bindSpecialHolder(holder.itemView.getContext(), holder, position);
                break;
            default:
                ItemClickViewHolder clickHolder = (ItemClickViewHolder) holder;
                // The holder keeps the adapter position for click callbacks, while
                // `bindItemHolder` gets the data index. With one header, adapter position 3 binds
                // item 2.
                clickHolder.setPosition(position);
                clickHolder.setListener(listener);
                bindItemHolder(holder.itemView.getContext(), clickHolder, position - headerCount);
                break;
        }
    }


    protected void bindSpecialHolder(Context context, RecyclerView.ViewHolder holder, int position) {
    }

    abstract protected void bindItemHolder(Context context, ItemClickViewHolder holder, int position);
}
