package cn.lanlarex.www.ui.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * ViewHolder工具类
 * 使用SparseArray缓存View,避免重复调用findViewById提高列表性能
 */
public class ViewHolderUtils {

    /**
     * 查找并缓存View
     * 首次调用时通过findViewById查找并缓存,之后直接从缓存获取
     *
     * @param view 父View
     * @param key  View的id
     * @param <T>  View类型
     * @return 缓存的View
     */
    public static <T extends View> T findCachedView(View view, int key) {
        // The view's tag is taken over as the cache, so it must hold nothing else or this cast
        // fails.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();

        if (null == viewHolder) {// 第一次查询,初始化SparseArray并缓存到Tag中
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }

        View childView = viewHolder.get(key);// 从缓存中获取View
        // A missing child is stored as null and looked up again on the next call.
        if (null == childView) {// 缓存中没有,通过findViewById查找并缓存
            childView = view.findViewById(key);
            viewHolder.put(key, childView);
        }
        return (T) childView;
    }
}
