package cn.lanlarex.www.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image laid over the camera preview of the face capture screen (iv_cover); it shows the cover
 * drawable given in the layout.
 */
public class FaceCoverView extends ImageView {

    public FaceCoverView(Context context) {
        super(context);
    }

    public FaceCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
