// Stand-in for the face-tracking SDK in package com.megvii.facetrack; not the real SDK, only the
// members this project uses.
package com.megvii.facetrack;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/** Result of one tracking pass: an error message, or the face images and their frames. */
public class MVFace {

    private String errorMessage;
    private final List<byte[]> originalFace = new ArrayList<>();
    private final FaceRect faceRect = new FaceRect();

    public String getErrorMessage() {
        return errorMessage;
    }

    /** The found faces as encoded images. */
    public List<byte[]> getOriginalFace() {
        return originalFace;
    }

    public FaceRect getFaceRect() {
        return faceRect;
    }

    /** Frames of the found faces, as fractions of the preview. */
    public static class FaceRect {

        private final List<RectF> faceRectFs = new ArrayList<>();

        public List<RectF> getFaceRectFs() {
            return faceRectFs;
        }
    }
}
