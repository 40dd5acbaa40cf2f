/*
 * Stand-in for android-gif-drawable's GifImageView (see GifDrawable: the served library needs a
 * native library that cannot load under Robolectric). A GIF resource, set in code or by android:src,
 * becomes a GifDrawable; any other resource shows as in a plain ImageView.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GifResources.applySource(this, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GifResources.applySource(this, attrs);
    }

    @Override
    public void setImageResource(int resId) {
        if (GifResources.isGif(getResources(), resId)) {
            setImageDrawable(new GifDrawable(getResources(), resId));
        } else {
            super.setImageResource(resId);
        }
    }
}
