/*
 * Part of the android-gif-drawable stand-in (see GifDrawable): tells GIF resources apart by their
 * file name and turns an android:src GIF into a GifDrawable.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

final class GifResources {
    private GifResources() {
    }

    static boolean isGif(Resources res, int resId) {
        if (resId == 0) {
            return false;
        }
        TypedValue value = new TypedValue();
        res.getValue(resId, value, true);
        return value.string != null && value.string.toString().endsWith(".gif");
    }

    static void applySource(ImageView view, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        int src = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
        if (isGif(view.getResources(), src)) {
            view.setImageDrawable(new GifDrawable(view.getResources(), src));
        }
    }
}
