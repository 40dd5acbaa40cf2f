/*
 * Wraps a LoadListView created in code inside a pull-to-refresh layout. A pull calls the list's
 * refresh, and the list's refresh callbacks end the refresh animation after a response or an
 * error. initialize must run before addView so that the list exists when it is added at full size.
 */
package com.brarevio.infoflow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.lanlarex.businessbase.refresh.RefreshLayoutFactory;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;
import cn.lanlarex.www.recyclerview.refresh.RefreshEventListener;

public class RefreshLoadListView extends MaterialRefreshLayout {

    private Context context;
    private LoadListView loadListView;

    public RefreshLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        initialize();
        addView(loadListView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setRefreshStyle(RefreshLayoutFactory.getInstance().createRefreshLayout(context));
        setMaterialRefreshListener(new RefreshEventListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                loadListView.refresh();
            }

            // Paging is left to LoadListView's own scroll-driven onLoadMore, so this method stays
            // empty.
            @Override
            public void loadMore() {

            }
        });
    }

    private void initialize() {

       if (loadListView==null){
           loadListView = new LoadListView(context);
       }
        // Success and error both call finishRefreshDelayed(), so either outcome is handled the same way.
        loadListView.setOnRefreshCallback(new LoadListView.OnRefreshCallback() {
            @Override
            public void onRefresh() {
                RefreshLoadListView.this.finishRefreshDelayed();
            }

            @Override
            public void onRefreshError() {
                RefreshLoadListView.this.finishRefreshDelayed();
            }
        });
    }

    public LoadListView getLoadListView() {
        return loadListView;
    }

    /**
     * Only swaps the field: the child added in init stays in the layout, while the pull listener
     * calls refresh on whichever list the field holds.
     */
    public void setLoadListView(LoadListView loadListView) {
        this.loadListView = loadListView;
    }
}
