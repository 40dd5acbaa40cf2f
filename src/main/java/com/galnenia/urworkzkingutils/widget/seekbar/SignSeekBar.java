/*
 * Draws a horizontal track near the bottom, a filled part up to the progress, and a rounded sign
 * that moves with the end of the fill and shows the rounded percentage and the unit. The track is
 * inset by half the sign width on each side, so the sign stays inside the padding at 0 and at 100.
 * Width comes from the parent; height is 40dp plus padding unless the parent sets it. setProgress,
 * setUnit and ConfigBuilder.build change the fields and redraw.
 */
package com.galnenia.urworkzkingutils.widget.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress bar (0 to 100) with a sign above the current position showing the progress and a
 * unit text, e.g. "42% downloading".
 */
public class SignSeekBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint signPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float progress;
    private String unit = "";
    /**
     * Minimum sign width in pixels, set through ConfigBuilder; onDraw widens the sign further when
     * the text needs more room.
     */
    private int signWidth = 100;

    public SignSeekBar(Context context) {
        this(context, null);
    }

    public SignSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setColor(Color.parseColor("#FF5000"));
        signPaint.setColor(Color.parseColor("#FF5000"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(11 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The text shown after the percentage in the sign.
     */
    public void setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
        invalidate();
    }

    public void setProgress(float progress) {
        // Clamped to 0..100; e.g. 120 draws as full.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public ConfigBuilder getConfigBuilder() {
        return new ConfigBuilder();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps 40dp plus padding unless the parent's spec is exact or smaller.
        int height = (int) (40 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The sign is at least as wide as its widest words ("100% " + unit), so they are never cut.
        float signHalf = Math.max(signWidth, textPaint.measureText("100% " + unit) + 8 * density) / 2f;
        float left = getPaddingLeft() + signHalf;
        float right = getWidth() - getPaddingRight() - signHalf;
        float trackY = getHeight() - getPaddingBottom() - 6 * density;
        float stroke = 4 * density;
        canvas.drawRoundRect(new RectF(left, trackY - stroke / 2, right, trackY + stroke / 2), stroke, stroke, trackPaint);
        // E.g. with a track from 50 to 350 px and progress 42, the fill ends and the sign is
        // centred at 50 + 300 * 0.42 = 176.
        float x = left + (right - left) * progress / 100f;
        canvas.drawRoundRect(new RectF(left, trackY - stroke / 2, x, trackY + stroke / 2), stroke, stroke, progressPaint);

        float signBottom = trackY - 6 * density;
        float signTop = getPaddingTop();
        RectF sign = new RectF(x - signHalf, signTop, x + signHalf, signBottom);
        canvas.drawRoundRect(sign, 4 * density, 4 * density, signPaint);
        // Rounded for display only; 41.6 shows as 42.
        String text = Math.round(progress) + "% " + unit;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Centres the text vertically: ascent is negative, so subtracting the mean of ascent and
        // descent from the box centre gives the baseline.
        float baseline = sign.centerY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text, sign.centerX(), baseline, textPaint);
    }

    /**
     * Settings applied to the bar by build().
     */
    public class ConfigBuilder {
        /**
         * Starts from the current sign width, so build() without a call to signWidth keeps it
         * unchanged.
         */
        private int width = signWidth;

        /**
         * Width of the sign in pixels.
         */
        public ConfigBuilder signWidth(int width) {
            this.width = width;
            return this;
        }

        public void build() {
            signWidth = width;
            requestLayout();
            invalidate();
        }
    }
}
