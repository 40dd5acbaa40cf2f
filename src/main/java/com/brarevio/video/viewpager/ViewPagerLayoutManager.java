/*
 * Makes a linear RecyclerView layout behave as a pager that stops on one item at a time, and
 * reports page changes. When the manager is attached to a window it hooks a PagerSnapHelper and a
 * child-attach listener onto the RecyclerView. When scrolling goes idle, the snapped view and its
 * adapter position go to the listener. Both callbacks fire only in vertical orientation and only
 * once setPageSelectedListener has supplied a listener.
 */
package com.brarevio.video.viewpager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;

public class ViewPagerLayoutManager extends ABaseLinearLayoutManager {

    private PagerSnapHelper pagerSnapHelper;
    private int scrollDelta;
    private RecyclerView recyclerView;
    private PageSelectedListener pageSelectedListener;


    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        ensureHelper();
    }

    private void ensureHelper() {
        pagerSnapHelper = new PagerSnapHelper();
    }


    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        pagerSnapHelper.attachToRecyclerView(view);
        this.recyclerView = view;
        // Removing before adding keeps a single registration if the manager is attached to a
        // window more than once.
        view.removeOnChildAttachStateChangeListener(attachStateListener);
        view.addOnChildAttachStateChangeListener(attachStateListener);
    }

    /**
     * Calls onInitComplete for every child as it attaches, not only the first, so the listener
     * sees each page view as it is added.
     */
    private RecyclerView.OnChildAttachStateChangeListener attachStateListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // orientation 1 is vertical
            if (null != pageSelectedListener && getOrientation() == 1) {
                pageSelectedListener.onInitComplete(view);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
        }
    };


    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            // scroll state idle
            case 0:
                // The snap helper picks the view the pager has settled on; with no children laid
                // out it gives null and nothing is reported.
                View view = pagerSnapHelper.findSnapView(this);
                if (view == null) {
                    break;
                }
                int position = getPosition(view);
                if (null != pageSelectedListener && getOrientation() == 1) {
                    // isBottom flags the last adapter item: with 5 items, settling on position 4
                    // passes true.
                    pageSelectedListener.onPageSelected(view, position, position == getItemCount() - 1);
                }
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.scrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    public void setPageSelectedListener(PageSelectedListener l) {
        this.pageSelectedListener = l;
    }

}
