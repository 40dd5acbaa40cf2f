/*
 * An adapter that lists header rows, then the getDataCount data rows, then footer rows. It keeps a
 * footer state that sets the loading and endReached flags and decides what the load-more footer
 * shows. setState refreshes only the footer range. bindFooter turns the state into the switcher's
 * child and the button's text and click handler.
 */
package cn.lanlarex.www.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class LoadMoreAdapter extends ItemClickAdapter {
    public int headerCount = 0;
    public int footerCount = 0;

    public android.view.View.OnClickListener footerClickListener;

    public SwipeRefreshLayout.OnRefreshListener refreshListener;

    /**
     * These flags follow the footer state: setState writes them, and other code can read them to
     * decide whether to ask for another page.
     */
    public boolean endReached = false;
    public boolean loading = false;

    public void setFooterClickListener(android.view.View.OnClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
    }

    protected static final int FOOTER_STATE_NORMAL = -103;
    public static final int FOOTER_STATE_LOAD_MORE_FAILED = -102;
    public static final int FOOTER_STATE_LOAD_MORE = -105;
    public static final int FOOTER_STATE_NO_MORE_DATA = -104;

    private int state = FOOTER_STATE_NORMAL;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        // Each state sets the flags differently. NORMAL sets loading and clears endReached.
        // LOAD_MORE_FAILED clears loading and keeps endReached as it was. LOAD_MORE and
        // NO_MORE_DATA clear loading and set endReached. Any other value changes only the state.
        if (state == FOOTER_STATE_NORMAL) {
            loading = true;
            endReached = false;
        } else if (state == FOOTER_STATE_LOAD_MORE_FAILED) {
            loading = false;
        } else if (state == FOOTER_STATE_LOAD_MORE) {
            loading = false;
            endReached = true;
        } else if (state == FOOTER_STATE_NO_MORE_DATA) {
            loading = false;
            endReached = true;
        }
        // The footer range begins after the headers and the data. For example, with 1 header, 10
        // data rows and 1 footer, this refreshes position 11 with a count of 1. When footerCount
        // is 0, the range is empty.
        notifyItemRangeChanged(headerCount + getDataCount(), footerCount);
    }

    public abstract int getDataCount();

    @Override
    public int getItemCount() {
        return headerCount + getDataCount() + footerCount;
    }

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    public void incrementHeaderCount() {
        this.headerCount++;
    }

    public void incrementFooterCount() {
        this.footerCount++;
    }

    public void decrementFooterCount() {
        // Clamped at zero, so extra decrements cannot make the item count smaller than headers
        // plus data.
        this.footerCount = Math.max(0, this.footerCount - 1);
    }

    @Override
    public int getItemViewType(int position) {
        int headerCount = this.headerCount;
        int dataCount = getDataCount();
        int lastViewType;
        // -100: 头部, -101: 底部, 0: 数据
        if (headerCount != 0 && position < headerCount) {
            lastViewType = -100;
        } else if (footerCount != 0 && position >= headerCount + dataCount) {
            lastViewType = -101;
        } else {
            lastViewType = 0;
        }

        return lastViewType;
    }


    public void bindFooter(Context context, RecyclerView.ViewHolder holder) {
        // The holder must be a LoadMoreViewHolder, or this cast throws ClassCastException.
        LoadMoreViewHolder footerHolder = (LoadMoreViewHolder) holder;
        if (getState() == FOOTER_STATE_NORMAL) {
            // Child 0 is shown only in the NORMAL state. Every other state shows child 1, the
            // button.
            footerHolder.switcher.setDisplayedChild(0);
        } else if (getState() == FOOTER_STATE_LOAD_MORE_FAILED) {
            if (footerClickListener != null) {
                footerHolder.loadMoreButton.setOnClickListener(footerClickListener);
            }
            footerHolder.loadMoreButton.setText(context.getString(ResourceIds.StringRes.uw_click_load));
            footerHolder.switcher.setDisplayedChild(1);
        } else if (getState() == FOOTER_STATE_LOAD_MORE) {
            if (footerClickListener != null) {
                footerHolder.loadMoreButton.setOnClickListener(footerClickListener);
            }
            footerHolder.loadMoreButton.setText(context.getString(ResourceIds.StringRes.uw_click_Look));
            footerHolder.switcher.setDisplayedChild(1);
        } else {
            // This branch covers NO_MORE_DATA and any unknown state. It removes the click handler
            // so the button no longer reacts to taps.
            footerHolder.loadMoreButton.setOnClickListener(null);
            footerHolder.loadMoreButton.setText(context.getString(ResourceIds.StringRes.uw_click_no_more));
            footerHolder.switcher.setDisplayedChild(1);
        }
    }
}
