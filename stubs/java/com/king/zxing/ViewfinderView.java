// Stand-in for the QR-scan library 1.x in package com.king.zxing; not the real library, only the members this project
// uses.
package com.king.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The scan frame drawn over the camera preview. */
public class ViewfinderView extends View {

    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
