// Stand-in for the face-tracking SDK in package com.megvii.facetrack; not the real SDK, only the
// members this project uses.
package com.megvii.facetrack.camera;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The camera preview a tracker draws from; the stand-in shows no picture. */
public class MVCameraPreview extends FrameLayout {

    private final RectF precentRectF = new RectF(0f, 0f, 1f, 1f);

    public MVCameraPreview(Context context) {
        super(context);
    }

    public MVCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The detection frame as fractions of the preview (the whole preview by default). */
    public RectF getPrecentRectF() {
        return precentRectF;
    }
}
