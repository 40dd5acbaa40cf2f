/*
 * Adapter base that lays out the list as header rows, then getDataCount() data rows, then footer
 * rows, and drives a load-more footer from a state code. setFootState updates the loading and
 * failed flags and refreshes the footer range. bindFootView then turns the stored state into a
 * switcher child, button text and click listener. Subclasses supply the data count and must map
 * view types -100 and -101 to header and footer holders, passing a FootViewHolder to bindFootView.
 */
package cn.lanlarex.www.recyclerview;

import android.content.Context;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ViewSwitcher;

public abstract class BaseHeaderFootRecyclerAdapter extends BaseRecyclerAdapter {
    /**
     * These counters change only through the setters below, and none of them notifies the
     * RecyclerView of the change.
     */
    public int headerCount = 0;
    public int footCount = 0;
    public boolean failed = false;
    public boolean loading = false;
    public View.OnClickListener footClickListener;
    public abstract int getDataCount();
    public SwipeRefreshLayout.OnRefreshListener refreshListener;

    public void setFootClickListener(View.OnClickListener clickListener) {
        footClickListener = clickListener;
    }

    public int getFootState() {
        return footState;
    }

    /**
     * Codes other than the four listed still store the state but leave both flags unchanged.
     */
    public void setFootState(int footState) {
        this.footState = footState;

        // -103: loading, -102: click to load, -104: no more, -105: click to look
        if (footState == -103) {
            loading = true;
            failed = false;

        } else if (footState == -102) {
            loading = false;
        } else if (footState == -104) {
            loading = false;
            failed = true;

        } else if (footState == -105) {
            loading = false;
            failed = true;
        }
        // Refreshes only the footer rows: with 2 headers, 5 data rows and 1 foot this is
        // notifyItemRangeChanged(7, 1), and a footCount of 0 makes the range empty.
        notifyItemRangeChanged(headerCount + getDataCount(), footCount);
    }

    /**
     * Starts at -103, so a new footer shows the loading child until a state is set.
     */
    private int footState = -103;

    @Override
    public int getItemCount() {
        // For example, 1 header, 10 data rows and 1 foot give 12 items.
        return headerCount + getDataCount() + footCount;
    }

    public void setHeaderCount(int count) {
        headerCount = count;
    }

    public void addHeader() {
        headerCount += 1;
    }

    public void addFoot() {
        footCount += 1;
    }

    public void removeFoot() {
        // Clamped so repeated removals never drive the count below zero.
        footCount = Math.max(0, footCount - 1);
    }

    @Override
    public int getItemViewType(int position) {
        int dataCount = getDataCount();
        // -100: header view type, -101: foot view type
        if (headerCount != 0 && position < headerCount) {
            return -100;
        } else {
            if (footCount != 0 && position >= headerCount + dataCount) {
                return -101;
            }
        }
        return 0;
    }

    public void bindFootView(Context context, RecyclerView.ViewHolder holder) {
        // The cast fails for any holder that is not a FootViewHolder; state -103 shows switcher
        // child 0, and every other state shows child 1 with the button.
        FootViewHolder footViewHolder = (FootViewHolder) holder;
        if (getFootState() == -103) {
            footViewHolder.switcher.setDisplayedChild(0);

        } else if (getFootState() == -102) {
            if (footClickListener != null) {
                footViewHolder.loadMoreButton.setOnClickListener(footClickListener);
            }
            footViewHolder.loadMoreButton.setText(context.getString(R.string.uw_click_load));
            footViewHolder.switcher.setDisplayedChild(1);

        } else if (getFootState() == -105) {
            if (footClickListener != null) {
                footViewHolder.loadMoreButton.setOnClickListener(footClickListener);
            }
            footViewHolder.loadMoreButton.setText(context.getString(R.string.uw_click_Look));
            footViewHolder.switcher.setDisplayedChild(1);

        } else {
            // Every remaining state, including -104, removes the button's listener, so tapping it
            // does nothing.
            footViewHolder.loadMoreButton.setOnClickListener(null);
            footViewHolder.loadMoreButton.setText(context.getString(R.string.uw_click_no_more));
            footViewHolder.switcher.setDisplayedChild(1);
        }
    }

    public boolean hasFoot() {
        return footCount >= 1;
    }

}
