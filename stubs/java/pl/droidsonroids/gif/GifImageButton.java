/*
 * Stand-in for android-gif-drawable's GifImageButton (see GifDrawable: the served library needs a
 * native library that cannot load under Robolectric).
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class GifImageButton extends ImageButton {
    public GifImageButton(Context context) {
        super(context);
    }

    public GifImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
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
