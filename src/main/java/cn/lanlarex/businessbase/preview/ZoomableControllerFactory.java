/*
 * The factory hands out a pinch-zoom controller that turns touch events into one Matrix. onTouch
 * averages the active pointers into a focal point and measures the distance between the first two
 * of them. On a finger going down or up it only records these values. On a move it scales by the
 * ratio of the spans about the focal point, translates by how far the focal point moved, lets
 * limitTranslation pull the mapped content back over the view bounds, then passes the matrix to
 * the listener. The clamping and the image getters read the rectangles given through setViewBounds
 * and setContentBounds.
 */
package cn.lanlarex.businessbase.preview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

/**
 * Creates the zoom controller of ZoomableDraweeView: one- and two-finger pan and pinch zoom
 * between 1x and 3x, kept so the image never leaves a gap inside the view while zoomed.
 */
public class ZoomableControllerFactory {

    public static ZoomController newInstance() {
        return new PinchZoomController();
    }

    static class PinchZoomController implements ZoomController {

        /**
         * Upper limit on the total zoom; onTouch keeps the lower limit at 1.
         */
        private static final float MAX_SCALE = 3f;

        private final RectF viewBounds = new RectF();
        private final RectF contentBounds = new RectF();
        private final Matrix matrix = new Matrix();
        /**
         * Scratch array that getZoomScale refills on each call.
         */
        private final float[] values = new float[9];
        private MatrixListener listener;
        /**
         * True from the first down until up or cancel, so isReady answers false while fingers are
         * on the view.
         */
        private boolean gestureInProgress;
        private float lastX;
        private float lastY;
        private float lastSpan;

        @Override
        public boolean canScroll() {
            return isZoomed();
        }

        @Override
        public boolean isZoomed() {
            // The small margin means a scale that float division brings back to about 1 counts as
            // not zoomed.
            return getZoomScale() > 1.001f;
        }

        @Override
        public float getZoomScale() {
            matrix.getValues(values);
            // Only the X scale is read: postScale here always gets equal factors for X and Y, so X
            // stands for both.
            return values[Matrix.MSCALE_X];
        }

        @Override
        public boolean isReady() {
            return !gestureInProgress;
        }

        @Override
        public boolean onTouch(MotionEvent event) {
            int count = event.getPointerCount();
            float x = 0;
            float y = 0;
            int action = event.getActionMasked();
            // On ACTION_POINTER_UP the lifting finger is still in the event. Skipping it makes the
            // focal point and span those of the fingers that stay.
            int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
            int used = 0;
            for (int i = 0; i < count; i++) {
                if (i == skip) continue;
                x += event.getX(i);
                y += event.getY(i);
                used++;
            }
            if (used > 0) {
                x /= used;
                y /= used;
            }
            // With fewer than two fingers the span is 0, which turns off scaling in ACTION_MOVE
            // and leaves only panning.
            float span = used >= 2 ? spanOf(event, skip) : 0;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                // When the set of fingers changes, only the baseline is re-recorded and the matrix
                // is left alone, so the next move starts from the new focal point without a jump.
                case MotionEvent.ACTION_POINTER_UP:
                    gestureInProgress = true;
                    lastX = x;
                    lastY = y;
                    lastSpan = span;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (lastSpan > 0 && span > 0) {
                        // For example, at a current zoom of 2.5 a span growing from 100 to 150
                        // gives 1.5. Since 3.75 is over 3, the factor becomes 3/2.5 = 1.2 and the
                        // zoom lands exactly on 3x.
                        float scale = span / lastSpan;
                        float current = getZoomScale();
                        if (current * scale > MAX_SCALE) scale = MAX_SCALE / current;
                        if (current * scale < 1f) scale = 1f / current;
                        matrix.postScale(scale, scale, x, y);
                    }
                    // The focal point's movement pans the image, so two fingers can pan and zoom
                    // in the same move.
                    matrix.postTranslate(x - lastX, y - lastY);
                    limitTranslation();
                    lastX = x;
                    lastY = y;
                    // Storing the span on each move makes the next ratio relative to this event
                    // rather than to the gesture's start.
                    lastSpan = span;
                    notifyListener();
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    gestureInProgress = false;
                    limitTranslation();
                    notifyListener();
                    return true;
                default:
                    return false;
            }
        }

        private float spanOf(MotionEvent event, int skip) {
            int first = -1;
            int second = -1;
            for (int i = 0; i < event.getPointerCount(); i++) {
                if (i == skip) continue;
                if (first < 0) {
                    first = i;
                } else {
                    second = i;
                    break;
                }
            }
            if (second < 0) return 0;
            // Only the first two remaining pointers count toward the span; any further fingers are
            // ignored.
            return (float) Math.hypot(event.getX(second) - event.getX(first), event.getY(second) - event.getY(first));
        }

        /**
         * Keeps the transformed content over the view: centred when smaller, edge to edge when
         * larger.
         */
        private void limitTranslation() {
            // For example, with the view 0 to 1000 wide and the content mapped to 100 to 700, the
            // content is narrower, so dx = 500 - 400 = 100. Mapped to 50 to 2050 instead, it is
            // wider with a gap on the left, so dx = -50.
            RectF transformed = new RectF(contentBounds);
            matrix.mapRect(transformed);
            float dx = 0;
            float dy = 0;
            if (transformed.width() <= viewBounds.width()) {
                dx = viewBounds.centerX() - transformed.centerX();
            } else if (transformed.left > viewBounds.left) {
                dx = viewBounds.left - transformed.left;
            } else if (transformed.right < viewBounds.right) {
                dx = viewBounds.right - transformed.right;
            }
            if (transformed.height() <= viewBounds.height()) {
                dy = viewBounds.centerY() - transformed.centerY();
            } else if (transformed.top > viewBounds.top) {
                dy = viewBounds.top - transformed.top;
            } else if (transformed.bottom < viewBounds.bottom) {
                dy = viewBounds.bottom - transformed.bottom;
            }
            matrix.postTranslate(dx, dy);
        }

        private void notifyListener() {
            if (listener != null) {
                listener.onMatrixChanged(matrix);
            }
        }

        @Override
        public Matrix getMatrix() {
            return matrix;
        }

        @Override
        public void setViewBounds(RectF bounds) {
            viewBounds.set(bounds);
        }

        @Override
        public int getViewWidth() {
            return (int) viewBounds.width();
        }

        @Override
        public int getViewHeight() {
            return (int) viewBounds.height();
        }

        /**
         * Unfitted means the zoom is dropped and the image shown as laid out.
         */
        @Override
        public void setFitted(boolean fitted) {
            if (!fitted) {
                // Resetting to the identity brings the zoom back to 1.
                matrix.reset();
                notifyListener();
            }
        }

        @Override
        public void setContentBounds(RectF bounds) {
            contentBounds.set(bounds);
        }

        @Override
        public void setMatrixListener(MatrixListener listener) {
            this.listener = listener;
        }

        /**
         * The image's size and its gap from the view's left and top are those of the content as
         * shown, mapped through the zoom matrix.
         */
        @Override
        public int getImageWidth() {
            return (int) shownContent().width();
        }

        @Override
        public int getImageHeight() {
            return (int) shownContent().height();
        }

        @Override
        public int getPaddingLeft() {
            return (int) shownContent().left;
        }

        @Override
        public int getPaddingTop() {
            return (int) shownContent().top;
        }

        private RectF shownContent() {
            // mapRect changes the rectangle in place, so a copy is mapped and contentBounds keeps
            // the unzoomed bounds.
            RectF shown = new RectF(contentBounds);
            matrix.mapRect(shown);
            return shown;
        }
    }
}
