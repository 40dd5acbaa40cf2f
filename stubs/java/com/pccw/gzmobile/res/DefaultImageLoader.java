// Stand-in for the mobile base library in package com.pccw.gzmobile; not the real library, only the
// members this project uses.
package com.pccw.gzmobile.res;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

/** An ImageLoader whose default picture comes from a drawable resource. */
public class DefaultImageLoader extends ImageLoader {

    public void setDefaultImage(Resources resources, int drawableId) {
        setDefaultBitmap(BitmapFactory.decodeResource(resources, drawableId));
    }
}
