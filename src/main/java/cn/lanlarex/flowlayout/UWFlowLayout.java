/*
 * Builds a flow layout's children from a BaseAdapter and keeps them in step with the adapter's
 * data. setAdapter registers an observer and builds at once; every change or invalidation notice
 * runs refreshViews again. refreshViews keeps each child's view id equal to its position, so it
 * can find that child again, rebind or replace it, and then drop trailing children once the count
 * shrinks. The observer is unregistered on detach and registered again on a later attach.
 */
package cn.lanlarex.flowlayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;

public class UWFlowLayout extends FlowLayout {
    /**
     * Null until setAdapter is called; refreshViews and removeExtraViews read it without a null
     * check.
     */
    private FlowAdapter adapter;

    public UWFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public UWFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UWFlowLayout(Context context) {
        this(context, null);
    }

    /**
     * BaseAdapter's observable throws IllegalStateException if this observer is already
     * registered, so the same adapter must not be set twice while attached.
     */
    public void setAdapter(FlowAdapter adapter){
        this.adapter = adapter;
        this.adapter.registerDataSetObserver(dataSetObserver);
        refreshViews();
    }

    DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            refreshViews();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            refreshViews();
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering an observer that is not registered throws IllegalStateException; the catch
        // lets super.onDetachedFromWindow still run.
        try {
            if(adapter!=null){
                adapter.unregisterDataSetObserver(dataSetObserver);
            }

        } catch (Exception e) {
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attached again after a detach, the observer registers anew and the children catch up with
        // changes made meanwhile; on the first attach setAdapter's registration still holds.
        if (adapter == null) {
            return;
        }
        try {
            adapter.registerDataSetObserver(dataSetObserver);
        } catch (IllegalStateException e) {
            return;
        }
        refreshViews();
    }

    /**
     * Suppose the count drops from 5 to 3: children 0 to 2 are rebound or replaced, then
     * removeExtraViews drops children 3 and 4.
     */
    private void refreshViews() {
        FlowAdapter adapter = this.adapter;
        if (adapter.getCount() == 0) {
            removeAllViews();
        }
        // Child views carry their position as id so existing ones can be reused
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = findViewById(i);
            // Both getViewType and BaseAdapter's getItemViewType return 0 by default, so every
            // existing child is rebound unless one of them is overridden.
            if (view == null || adapter.getViewType(view) != adapter.getItemViewType(i)) {
                if (view != null) {
                    removeView(view);
                }
                view = createItemView(adapter, i);
                // Inserting at index i keeps child order equal to adapter position.
                addView(view, i);
            } else {
                // The view getView returns is ignored here, so the adapter must fill the passed
                // view in place.
                adapter.getView(i, view, this);
            }
            view.setId(i);
        }

        removeExtraViews();
    }

    private void removeExtraViews() {
        if (getChildCount() == adapter.getCount()) {
            return;
        }
        // Relies on the first getCount children being the current items, which the loop above
        // guarantees.
        removeViews(adapter.getCount(), getChildCount() - adapter.getCount());
    }

    private View createItemView(FlowAdapter adapter, final int i) {
        return adapter.getView(i, null, this);
    }

    public FlowAdapter getAdapter() {
        return adapter;
    }

    public static abstract class FlowAdapter extends BaseAdapter {
        public interface OnItemClickListener {
            void onItemClick(int i, View view);
        }

        public OnItemClickListener listener;

        public void setListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        /**
         * Lets a subclass report the type of an existing child, for comparison with
         * getItemViewType.
         */
        public int getViewType(View view) {
            return 0;
        }
    }
}
