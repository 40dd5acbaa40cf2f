/*
 * Adapter for a feed of `InfoVo` items with an optional header row supplied by a `HolderFactory`.
 * Tapping a row forwards the position and item to `ItemClickListener`. Long-pressing copies the
 * item's content to the clipboard. `updateItem` replaces an edited item in place, or moves it to
 * the front when it has just been pinned to top.
 */
package com.brarevio.infoflow.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.utils.ClipboardUtil;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.infoflow.R;
import com.brarevio.infoflow.models.InfoVo;
import com.brarevio.infoflow.viewholder.InfoViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class InfoItemAdapter<T extends InfoVo> extends BaseListAdapter<T> {
    private ItemClickListener<T> itemClickListener;

    public void setItemClickListener(ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private InfoItemAdapter.HolderFactory holderFactory;

    public void setHolderFactory(InfoItemAdapter.HolderFactory holderFactory) {
        // Each call adds one header to the count, whether or not a factory was already set, so
        // call it once.
        incrementHeaderCount();
        this.holderFactory = holderFactory;
    }

    // Replaces the matching item; an item newly pinned to top is moved to the front.
    public void updateItem(T t) {
        if (this.isEmpty() || t == null) return;
        // The item is found by `equals`, so `t` must compare equal to the stored item, and no
        // match leaves the list unchanged.
        int position = this.getItems().indexOf(t);
        if (position < 0) return;
        // Only the transition to pinned (new `top` is 1, stored is not) reorders the list.
        // Unpinning or any other edit replaces the item in place.
        if (t.getTop() == 1 && ((InfoVo) this.getItems().get(position)).getTop() != 1) {
            // Treats the current first item as the previously pinned one and clears its flag on
            // that object in place.
            InfoVo oldTop = this.getItem(0);
            oldTop.setTop(0);
            List<T> newItemList = new ArrayList<>();
            List<T> oldItemList = this.getItems();
            // The old copy is removed before `t` is put in front: [A, B, C] with C newly pinned
            // becomes [C, A, B].
            oldItemList.remove(position);
            newItemList.add(t);
            newItemList.addAll(oldItemList);
            // `newItemList` is a separate list, so `setItems` clearing the adapter's own list,
            // which `oldItemList` refers to, loses no elements.
            this.setItems(newItemList);
            this.notifyDataSetChanged();
        } else {
            this.getItems().set(position, t);
            // The adapter position is the data index plus `headerCount`.
            this.notifyItemChanged(position + this.headerCount);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createSpecialHolder(ViewGroup parent, int viewType) {
        if (holderFactory == null) return null;
        return holderFactory.createHolder(parent);
    }

    @Override
    protected void bindSpecialHolder(Context context, RecyclerView.ViewHolder holder, int position) {
        if (holderFactory == null) return;
        holderFactory.bindHolder(context, holder);
    }

    @Override
    protected void bindItemHolder(Context context, ItemClickViewHolder holder, final int position) {
        //noinspection unchecked
        InfoViewHolder<T> viewHolder = (InfoViewHolder<T>) holder;
        viewHolder.bind(getItem(position));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is captured at bind time and the item is looked up at click
                    // time.
                    itemClickListener.onItemClick(position, getItem(position));
                }
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true below keeps the normal click from firing after the copy.
                ClipboardUtil.copyToClipboard(v.getContext(), getItem(position).getContent());
                ToastUtil.show(v.getContext(), R.string.copied_to_clipboard);
                // Returning true consumes the long click, so the normal click does not fire on
                // release.
                return true;
            }
        });
    }

    /**
     * Supplies the view holder for the -100 header row and binds it.
     */
    public interface HolderFactory {
        ItemClickViewHolder createHolder(ViewGroup parent);

        void bindHolder(Context context, RecyclerView.ViewHolder holder);
    }

    public interface ItemClickListener<T> {
        void onItemClick(int position, T t);
    }
}
