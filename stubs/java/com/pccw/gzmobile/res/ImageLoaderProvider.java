// Stand-in for the mobile base library in package com.pccw.gzmobile; not the real library, only the
// members this project uses.
package com.pccw.gzmobile.res;

import android.content.Context;
import android.widget.ListView;

public final class ImageLoaderProvider {

    private ImageLoaderProvider() {
    }

    public static ImageLoader getImageLoader(Context context) {
        return ImageLoaderFactory.getInstance(context);
    }

    public static ListImageLoader getListImageLoader(Context context, ListView listView) {
        return new ListImageLoader();
    }
}
