// Stand-in for the face-tracking SDK in package com.megvii.facetrack; not the real SDK, only the
// members this project uses.
// The stand-in has no camera or face model: start only records the request, so no pass completes.
package com.megvii.facetrack;

import android.content.Context;

import com.megvii.facetrack.camera.MVCameraPreview;

import java.util.ArrayList;
import java.util.List;

public class FaceTracker {

    /** What the tracker was asked to do, in order (for inspection). */
    public final List<String> requests = new ArrayList<>();

    /** The FaceTrackListener that would hear each finished pass. */
    private Object listener;
    private boolean running;

    public void start(Context context, MVCameraPreview preview, FaceTrackOption option, Object listener) {
        this.listener = listener;
        running = true;
        requests.add("start");
    }

    public void pause() {
        running = false;
        requests.add("pause");
    }

    public void resume() {
        running = true;
        requests.add("resume");
    }

    public void stop() {
        running = false;
        listener = null;
        requests.add("stop");
    }
}
