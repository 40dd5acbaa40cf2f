package com.brarevio.musicplayer.floatview.anim;

/**
 * Receives the steps of a drag or of a {@link FloatAnimator} run as pairs of coordinates; the
 * receiver moves by their difference.
 */
public interface DragCallback {

    void onDragDelta(int downRawX, int downRawY, int moveRawX, int moveRawY);

    void onDragEnd();
}
