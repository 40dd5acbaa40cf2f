// Stand-in for the mobile base library in package com.pccw.gzmobile; not the real library, only the
// members this project uses.
package com.pccw.gzmobile.res;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

public final class ImageLoaderFactory {

    private static ImageLoader shared;

    private ImageLoaderFactory() {
    }

    public static ImageLoader create(Context context) {
        return new DefaultImageLoader();
    }

    /** A loader for the pages of a pager view. */
    public static ImageLoader create(Context context, View pager) {
        return new DefaultImageLoader();
    }

    public static AdapterImageLoader createForAdapterView(Context context, AdapterView<?> adapterView) {
        return new AdapterImageLoader();
    }

    /** One loader shared by all callers. */
    public static synchronized ImageLoader getInstance(Context context) {
        if (shared == null) {
            shared = new DefaultImageLoader();
        }
        return shared;
    }
}
