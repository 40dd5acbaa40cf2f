// Stand-in for the androidx data binding adapters library (androidx.databinding:databinding-adapters),
// which no registry serves. Small working replacement: only the members the project calls.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Binding adapters for ImageView. */
public class ImageViewBindingAdapter {

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
