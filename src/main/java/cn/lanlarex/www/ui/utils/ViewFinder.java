/*
 * Caches child lookups per container in a SparseArray kept as the container's tag, so repeated
 * calls for one id skip findViewById.
 */
package cn.lanlarex.www.ui.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds child views and caches them in the container's tag.
 */
public class ViewFinder {

    @SuppressWarnings("unchecked")
	public static <T extends View> T findView(View container, int viewId) {
        // The tag must be null or such an array; any other tag throws ClassCastException here.
        SparseArray<View> viewArray = (SparseArray<View>) container.getTag();
        if (viewArray == null) {
            viewArray = new SparseArray<>();
            container.setTag(viewArray);
        }
        View view = viewArray.get(viewId);
        if (view == null) {
            view = container.findViewById(viewId);
            viewArray.put(viewId, view);
        }
        return (T) view;
    }
}
