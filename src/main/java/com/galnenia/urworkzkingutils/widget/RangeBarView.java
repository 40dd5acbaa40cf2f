/*
 * Maps integer values in [minValue, maxValue] linearly onto the track between two thumb-radius
 * insets, and back again when the user drags. A touch-down picks the nearer thumb, each move snaps
 * it to the step grid, and release or cancel reports (leftValue, rightValue) to the listener.
 * setDatas, setCircleMoveCoordinateByValue and the touch code all write the same value fields that
 * onDraw reads, and each keeps the left value no greater than the right.
 */
package com.galnenia.urworkzkingutils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal bar with two draggable thumbs selecting a value range between a minimum and a
 * maximum in fixed steps; the listener gets the range whenever a thumb is released.
 */
public class RangeBarView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Thumb radius in pixels (10dp); it is also the inset at each end of the track, so thumbs at
     * the extremes stay fully inside the padding.
     */
    private final float thumbRadius;

    private int minValue;
    private int maxValue = 100;
    private int sliceValue = 1;
    private int leftValue;
    private int rightValue = 100;
    /**
     * Which thumb the current gesture moves: 0 for left, 1 for right, -1 for none.
     */
    private int dragging = -1;
    private OnMoveValueListener listener;

    public RangeBarView(Context context) {
        this(context, null);
    }

    public RangeBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(3 * density);
        rangePaint.setColor(Color.parseColor("#FF5000"));
        rangePaint.setStrokeWidth(3 * density);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(2 * density, 0, density, Color.GRAY);
        // A software layer lets the thumb shadow layer render, since shadow layers on shapes are
        // not drawn under hardware acceleration on older platforms.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Sets the range, the step and the listener; both thumbs go to the ends.
     */
    public void setDatas(int minValue, int maxValue, int sliceValue, OnMoveValueListener listener) {
        this.minValue = minValue;
        // Max is forced above min so xOf never divides by zero; e.g. (10, 10) becomes a range of
        // 10 to 11.
        this.maxValue = Math.max(maxValue, minValue + 1);
        // A step of at least 1 keeps the rounding in valueOf from dividing by zero.
        this.sliceValue = Math.max(1, sliceValue);
        this.leftValue = minValue;
        this.rightValue = this.maxValue;
        this.listener = listener;
        invalidate();
    }

    /**
     * Moves the thumbs to the given values (clamped to the range), without telling the listener.
     */
    public void setCircleMoveCoordinateByValue(int leftValue, int rightValue) {
        // Arguments are accepted in either order; (80, 20) gives left 20 and right 80.
        this.leftValue = clamp(Math.min(leftValue, rightValue));
        this.rightValue = clamp(Math.max(leftValue, rightValue));
        invalidate();
    }

    private int clamp(int value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private float startX() {
        return getPaddingLeft() + thumbRadius;
    }

    private float endX() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(int value) {
        // E.g. a range of 0 to 100 on a track from 30 to 330 px puts value 25 at 30 + 300 * 25 /
        // 100 = 105.
        return startX() + (endX() - startX()) * (value - minValue) / (float) (maxValue - minValue);
    }

    private int valueOf(float x) {
        // Max(1, width) avoids dividing by zero before the view has been laid out.
        float ratio = (x - startX()) / Math.max(1f, endX() - startX());
        int raw = Math.round(minValue + ratio * (maxValue - minValue));
        // Snaps to the step grid counted from minValue: with min 0, step 5 and raw 23, round(4.6)
        // = 5 steps gives 25; the clamp catches a last step that overshoots max, e.g. max 103, raw
        // 103 rounds to 105 and is clamped to 103.
        int stepped = minValue + Math.round((raw - minValue) / (float) sliceValue) * sliceValue;
        return clamp(stepped);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        canvas.drawLine(startX(), cy, endX(), cy, linePaint);
        canvas.drawLine(xOf(leftValue), cy, xOf(rightValue), cy, rangePaint);
        canvas.drawCircle(xOf(leftValue), cy, thumbRadius, thumbPaint);
        canvas.drawCircle(xOf(rightValue), cy, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is chosen by distance to the touch point; a tie goes to the
                // left thumb.
                dragging = Math.abs(x - xOf(leftValue)) <= Math.abs(x - xOf(rightValue)) ? 0 : 1;
                // Stops a scrolling parent from taking over the gesture while a thumb is being
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release position is applied before reporting, so the listener receives the
                // final snapped values.
                moveThumb(x);
                dragging = -1;
                if (listener != null) {
                    listener.onMoveValue(leftValue, rightValue);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveThumb(float x) {
        int value = valueOf(x);
        if (dragging == 0) {
            // Each thumb stops at the other, so left never passes right.
            leftValue = Math.min(value, rightValue);
        } else if (dragging == 1) {
            rightValue = Math.max(value, leftValue);
        }
        invalidate();
    }

    public interface OnMoveValueListener {
        void onMoveValue(int minValue, int maxValue);
    }
}
