package cn.lanlarex.www.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link LoadMoreListener} that must handle the list coming to rest at its start or its end.
 */
public interface EdgeReachedListener extends LoadMoreListener {

    @Override
    void onTopReached(RecyclerView recyclerView);

    @Override
    void onBottomReached(RecyclerView recyclerView);
}
