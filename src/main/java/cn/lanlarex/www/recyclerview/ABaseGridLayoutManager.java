/*
 * Adds ScrollHelper edge checks to a GridLayoutManager. At start means the first visible position
 * is 0. At end means the last completely visible position equals the adapter's last index. With an
 * empty adapter, NO_POSITION (-1) matches 0 - 1, which also counts as at end.
 */
package cn.lanlarex.www.recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ABaseGridLayoutManager extends GridLayoutManager implements ScrollHelper.EdgeChecker{
    private static final String TAG = "ABaseGridLayoutManager";

    @Override
    public boolean isAtStart(RecyclerView recyclerView) {
        return findFirstVisibleItemPosition() == 0;
    }

    @Override
    public boolean isAtEnd(RecyclerView recyclerView) {
        return findLastCompletelyVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1;
    }

    public ABaseGridLayoutManager(android.content.Context context, int spanCount) {
        super(context, spanCount);
    }

    protected ABaseGridLayoutManager() {
        super(null, 1);
    }
}
