package cn.lanlarex.www.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Raw scroll events of a list, forwarded by {@link ScrollHelper#setScrollListener}.
 */
public interface LoadHelper {

    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onScrollStateChanged(RecyclerView recyclerView, int newState);
}
