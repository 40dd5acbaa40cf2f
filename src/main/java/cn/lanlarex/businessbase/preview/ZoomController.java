/*
 * Declares an object that holds a transform Matrix for content placed inside view bounds. It takes
 * touch events, reports zoom state and sizes, and hands its matrix to a MatrixListener.
 */
package cn.lanlarex.businessbase.preview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;

public interface ZoomController {
    boolean canScroll();

    boolean isZoomed();

    float getZoomScale();

    boolean isReady();

    boolean onTouch(MotionEvent event);

    Matrix getMatrix();

    void setViewBounds(RectF bounds);

    int getViewWidth();

    int getViewHeight();

    void setFitted(boolean fitted);

    void setContentBounds(RectF bounds);

    void setMatrixListener(MatrixListener listener);

    int getImageWidth();

    int getImageHeight();

    int getPaddingLeft();

    int getPaddingTop();

    /**
     * Single callback that carries a Matrix.
     */
    interface MatrixListener {

        void onMatrixChanged(Matrix matrix);
    }
}
