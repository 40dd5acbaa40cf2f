/*
 * Shows the first showLimit items of a list as child views, and can unfold to show all of them.
 * Subclasses create and bind each item's holder. A refresh reuses item views already present at
 * each position, adds missing ones, removes surplus ones and keeps the count view as the last
 * child. Tapping the count view toggles expanded, re-renders, then passes the tap to any listener
 * set with setOnCountViewClickListener.
 */
package cn.lanlarex.businessbase.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.R;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class FoldListView<T> extends LinearLayout {
    private ArrayList<T> items;
    private int showLimit;
    private boolean expanded;
    /**
     * True when there are more items than showLimit. It decides whether the count view is shown.
     */
    private boolean hasMore;

    private View countView;
    private TextView countText;
    private ImageView arrowView;

    private OnClickListener countClickListener;

    /**
     * A tap on the count view folds or unfolds the list, then goes on to countClickListener.
     */
    private final OnClickListener foldClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            expanded = !expanded;
            refresh();
            if (null != countClickListener)
                countClickListener.onClick(v);
        }
    };

    protected FoldListView(Context context) {
        super(context);
        // The count view is added before any item view. Items are later inserted at their own
        // positions, so it stays the last child.
        countView = LayoutInflater.from(context).inflate(R.layout.item_long_rent_desk_order_list_count, null);
        countView.setVisibility(GONE);
        countView.setOnClickListener(foldClickListener);
        addView(countView);
        countText = (TextView) countView.findViewById(R.id.tv_fold_list_view_count);
        arrowView = (ImageView) countView.findViewById(R.id.iv_fold_list_view_arrow);
    }

    public void setOnCountViewClickListener(OnClickListener listener) {
        countClickListener = listener;
        if (null != countView)
            countView.setOnClickListener(foldClickListener);
    }

    public void setData(List<T> items) {
        if (null == items) {
            this.items = null;
        } else {
            // Copies the list, so later changes to the caller's list don't change what is shown
            // until setData is called again.
            this.items = new ArrayList<>(items);
        }
        refresh();
    }

    public ArrayList<T> getData() {
        return items;
    }

    public void setShowLimit(int limit) {
        this.showLimit = limit;
        refresh();
    }

    public int getShowLimit() {
        return showLimit;
    }

    private synchronized void updateHasMore() {
        hasMore = getItemCount() > showLimit;
    }

    private int getShowCount() {
        // With 5 items and showLimit 3, this gives 3 when folded and 5 when expanded. With 2 items
        // it gives 2 either way.
        return expanded ? getItemCount() : Math.min(showLimit, getItemCount());
    }

    public synchronized void refresh() {
        updateHasMore();
        renderItems();
    }

    private synchronized void renderItems() {
        int count = getShowCount();
        for (int i = 0; i < count; i++) {
            ItemClickViewHolder holder = getOrCreateItemView(i);
            bindViewHolder(holder, i);
        }
        removeExtraViews();
        updateCountView();
    }


    private ItemClickViewHolder getOrCreateItemView(int position) {
        // A holder is found by reading the tag of the child at this position. A new holder's view
        // is inserted there and tagged with its holder, so the next refresh can reuse it.
        ItemClickViewHolder holder = findExistingItemView(position);
        if (null == holder) {
            holder = createViewHolder(position);
            addView(holder.itemView, position);
            holder.itemView.setTag(holder);
        }
        return holder;
    }

    // The last child is the count view, so item views occupy the children before it
    private ItemClickViewHolder findExistingItemView(int position) {
        // With two item views plus the count view, childCount is 3, so positions 0 and 1 are
        // reused and position 2 returns null.
        if (getChildCount() - 1 <= position) {
            return null;
        }

        Object tag = getChildAt(position).getTag();
        if (null != tag && tag instanceof ItemClickViewHolder) {
            return (ItemClickViewHolder) tag;
        } else {
            return null;
        }
    }


    private void removeExtraViews() {
        if (getChildCount() <= getShowCount() + 1) {
            return;
        }
        // Removes the item views from showCount up to, but not including, the last child, which is
        // the count view. With 5 item views and showCount 3, this removes 2 views starting at
        // index 3.
        removeViews(getShowCount(), getChildCount() - 1 - getShowCount());
    }

    private void updateCountView() {
        countView.setVisibility(hasMore ? VISIBLE : GONE);
        // When folded, the text gives the number of hidden items, itemCount minus showLimit. The
        // view is only visible when that number is positive.
        countText.setText(expanded ? getContext().getString(R.string.click_to_fold_up) : getContext().getString(R.string.fold_hide_count, getItemCount() - showLimit));
        arrowView.setImageResource(expanded ? R.drawable.order_pay_open_image : R.drawable.order_pay_close_image);
    }


    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    protected abstract ItemClickViewHolder createViewHolder(int position);

    protected abstract void bindViewHolder(ItemClickViewHolder viewHolder, int position);
}
