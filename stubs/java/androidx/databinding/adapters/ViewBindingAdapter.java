// Stand-in for the androidx data binding adapters library (androidx.databinding:databinding-adapters),
// which no registry serves. Small working replacement: only the members the project calls.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** Binding adapters for View. */
public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
