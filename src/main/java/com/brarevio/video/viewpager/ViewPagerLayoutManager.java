package com.brarevio.video.viewpager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l;

import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;

/**
 * Paging list layout manager that reports the page left in view after scrolling stops. Listener
 * callbacks fire only in orientation 1.
 */
public class ViewPagerLayoutManager extends ABaseLinearLayoutManager {

    private l pagerSnapHelper;
    private int scrollDelta;
    private RecyclerView recyclerView;
    private PageSelectedListener pageSelectedListener;


    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        ensureHelper();
    }

    private void ensureHelper() {
        pagerSnapHelper = new l();
    }


    /**
     * pagerSnapHelper receives the same RecyclerView this manager attaches to. The attach listener
     * sends each newly attached page to onInitComplete.
     */
    @Override
    public void d(RecyclerView view) {
        super.d(view);
        pagerSnapHelper.a(view);
        this.recyclerView = view;
        view.addOnChildAttachStateChangeListener(attachStateListener);
    }

    private RecyclerView.i attachStateListener = new RecyclerView.i() {
        @Override
        public void a(View view) {
            // orientation 1 is vertical
            if (null != pageSelectedListener && z() == 1) {
                pageSelectedListener.onInitComplete(view);
            }
        }

        @Override
        public void b(View view) {
        }
    };


    @Override
    public void l(int state) {
        switch (state) {
            // scroll state idle
            case 0:
                // Selection is reported only when scrolling goes idle. Other states leave the
                // switch without doing anything.
                View view = pagerSnapHelper.a(this);
                int position = d(view);
                if (null != pageSelectedListener && z() == 1) {
                    pageSelectedListener.onPageSelected(view, position, position == J() - 1);
                }
        }
    }

    @Override
    public int b(int dx, RecyclerView.n recycler, RecyclerView.r state) {
        // The last delta is recorded for either axis. The scroll itself is always left to the
        // superclass.
        this.scrollDelta = dx;
        return super.b(dx, recycler, state);
    }

    @Override
    public int a(int dy, RecyclerView.n recycler, RecyclerView.r state) {
        this.scrollDelta = dy;
        return super.a(dy, recycler, state);
    }

    public void setPageSelectedListener(PageSelectedListener l) {
        this.pageSelectedListener = l;
    }

}
