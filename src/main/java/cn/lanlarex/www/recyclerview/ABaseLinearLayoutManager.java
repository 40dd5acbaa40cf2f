package cn.lanlarex.www.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ABaseLinearLayoutManager extends LinearLayoutManager implements ScrollHelper.EdgeChecker{
    private static final String TAG = "ABaseLinearLayoutManager";

    private ScrollHelper scrollHelper;

    private boolean scrollEnabled = true;

    public ABaseLinearLayoutManager(Context context) {
        super(context);
    }

    public ABaseLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * The helper is created on first use and gets this manager as its edge checker before it is
     * attached to the view.
     */
    public void setupHelper(RecyclerView view, LoadMoreListener listener) {
        ensureHelper();
        scrollHelper.setLoadMoreListener(listener);
        scrollHelper.setEdgeChecker(this);
        scrollHelper.attachToRecyclerView(view);
    }

    public ScrollHelper getScrollHelper() {
        ensureHelper();
        return scrollHelper;
    }

    /**
     * Each manager has one helper, so repeated setup reuses it.
     */
    private void ensureHelper() {
        if (scrollHelper == null)
            scrollHelper = new ScrollHelper();
    }

    @Override
    public boolean g() {
        return scrollEnabled && super.g();
    }

    @Override
    public boolean isAtStart(RecyclerView recyclerView) {
        return o() == 0;
    }

    @Override
    public boolean isAtEnd(RecyclerView recyclerView) {
        // The RecyclerView must have an adapter set.
        return J() == 0 || r() == recyclerView.getAdapter().getItemCount() - 1;
    }
}
