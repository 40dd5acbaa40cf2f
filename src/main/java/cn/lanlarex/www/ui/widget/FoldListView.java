/*
 * Shows the first showLimit items of a list as rows, with a count row kept as the last child that
 * toggles showing them all. Subclasses create and bind the row holders. render reuses the holder
 * stored as each row's tag, binds the rows to show, removes surplus rows before the count row and
 * updates that row. refresh recomputes overflow and renders, so it is needed after data or limit
 * changes, while the toggle only re-renders.
 */
package cn.lanlarex.www.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.BaseHolder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public abstract class FoldListView<T> extends LinearLayout {
    private ArrayList<T> items;

    private View countView;
    private TextView countText;
    private ImageView arrowView;

    private int showLimit = 2;

    private boolean overflow = false;
    private boolean expanded = false;
    /**
     * The default count-row action flips expanded after passing the click to the instrumentation
     * agent; setOnCountViewClickListener replaces it.
     */
    private OnClickListener  countClickListener = new OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            expanded = !expanded;
            render();
        }
    };

    public FoldListView(Context context) {
        this(context, null);
    }

    public FoldListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FoldListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    protected void init() {
        this.setOrientation(VERTICAL);
        initCountView();
    }

    private void initCountView() {
        // The count row is added before any row, and rows are later inserted at their own index
        // ahead of it, which keeps it last.
        countView = LayoutInflater.from(getContext()).inflate(R.layout.item_long_rent_desk_order_list_count, null);
        countView.setVisibility(GONE);
        countView.setOnClickListener(countClickListener);
        addView(countView);

        countText = (TextView) countView.findViewById(R.id.tv_fold_list_view_count);
        arrowView = (ImageView) countView.findViewById(R.id.iv_fold_list_view_arrow);
    }

    public void setOnCountViewClickListener(OnClickListener listener) {
        this.countClickListener = listener;
        if (countView != null) {
            countView.setOnClickListener(listener);
        }
    }

    /**
     * Data is copied into an own list, so later changes to the caller's list are not seen; null
     * clears the rows.
     */
    public void setData(List<T> data) {
        if (data == null) {
            this.items = null;
        } else {
            if (this.items == null) {
                this.items = new ArrayList<>();
            } else {
                this.items.clear();
            }
            this.items.addAll(data);
        }

        refresh();
    }

    public ArrayList<T> getData() {
        return items;
    }

    public T getItem(int position) {
        return position >= 0 && position < getItemCount() ? this.items.get(position) : null;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
        refresh();
    }

    public int getShowLimit() {
        return showLimit;
    }

    private synchronized void updateOverflow() {
        overflow = getItemCount() > showLimit;
    }

    private int getShowCount() {
        // Collapsed shows min(showLimit, count) rows and expanded shows all of them. Example: 5
        // items with a limit of 2 give 2 rows collapsed and 5 expanded.
        return expanded ? getItemCount() : Math.min(showLimit, getItemCount());
    }

    public synchronized void refresh() {
        updateOverflow();
        render();
    }

    private synchronized void render() {
        int count = getShowCount();
        for (int i = 0; i < count; i++) {
            BaseHolder holder = getOrCreateHolder(i);
            bindHolder(holder, i);
        }
        removeExtraViews();
        updateCountView();
    }

    private BaseHolder getOrCreateHolder(int i) {
        BaseHolder holder = findHolder(i);
        if (holder == null) {
            holder = createHolder(i);
            addView(holder.itemView, i);
            holder.itemView.setTag(holder);
        }
        return holder;
    }

    private BaseHolder findHolder(int i) {
        View child = null;
        // Index i counts as a row only if it is below the count row's index, so the count row is
        // never taken as a holder.
        if (getChildCount() - 1 > i) {
            child = getChildAt(i);
        }

        BaseHolder holder = null;
        if (child != null) {
            Object tag = child.getTag();
            if (tag != null && tag instanceof BaseHolder) {
                holder = (BaseHolder) tag;
            }
        }

        return holder;
    }

    private void removeExtraViews() {
        // Example: 5 rows plus the count row make 6 children; collapsing to 2 removes 3 views from
        // index 2, leaving rows 0–1 and the count row.
        if (getChildCount() > getShowCount() + 1) {
            removeViews(getShowCount(), getChildCount() - 1 - getShowCount());
        }
    }

    private void updateCountView() {
        // The count row shows only when the items exceed the limit. When collapsed, its text is
        // formatted with the hidden count, which is 3 in the example above.
        countView.setVisibility(overflow ? VISIBLE : GONE);
        countText.setText(expanded ? getContext().getString(R.string.long_rent_desk_order_hide2) : getContext().getString(R.string.long_rent_desk_order_hide, getItemCount() - showLimit));
        arrowView.setImageResource(expanded ? R.drawable.order_pay_open_image : R.drawable.order_pay_close_image);
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isOverflow() {
        return overflow;
    }

    protected abstract BaseHolder createHolder(int position);

    protected abstract void bindHolder(BaseHolder holder, int position);

}
