// Stand-in for the mobile base library in package com.pccw.gzmobile; not the real library, only the
// members this project uses.
package com.pccw.gzmobile.res;

import android.content.Context;
import android.widget.ListView;

/** Loads pictures for the rows of a list. */
public class ResourceLoader extends ListImageLoader {

    public static ResourceLoader forList(Context context, ListView listView) {
        return new ResourceLoader();
    }
}
