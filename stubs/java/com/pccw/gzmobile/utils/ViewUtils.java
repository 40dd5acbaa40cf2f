// Stand-in for the mobile base library in package com.pccw.gzmobile; not the real library, only the
// members this project uses.
package com.pccw.gzmobile.utils;

import android.widget.ListView;

public final class ViewUtils {

    private ViewUtils() {
    }

    /** Fixes the list's height to the height of all its rows, see ListViewUtils.adjustHeight. */
    public static void fixListViewHeight(ListView listView) {
        ListViewUtils.adjustHeight(listView);
    }
}
