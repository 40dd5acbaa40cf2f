/*
 * Draws a circular progress ring: a thin outline circle plus a thicker arc that sweeps clockwise
 * from the top by progress/max of a full turn. Setting the maximum or the progress triggers a
 * redraw. Measurement decides the view size and, for an exact size, rewrites the radius. The arc
 * bounds come from the size known at the first draw.
 */
package com.brarevio.musicplayer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.LogUtil2;

public class CircleProgressBar extends View {


    private Paint bgPaint;
    private Paint progressPaint;
    private int viewWidth, viewHeight;
    /**
     * 最大进度
     */
    private int maxProgress;

    /**
     * 当前进度
     */
    private int progress = 0;

    /**
     * 画笔宽度
     */
    private float strokeWidth;

    /**
     * 扇形区域半径
     */
    private float radius;

    private RectF arcRect;

    public CircleProgressBar(Context context) {
        super(context);
        initPaints();
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Stroke width 1.5dp and default radius 21dp are converted to pixels. The default radius only
     * decides the view size when the parent does not impose an exact size.
     */
    private void initPaints() {

        strokeWidth = DensityUtils.dip2px(getContext(), 1.5f);
        radius = DensityUtils.dip2px(getContext(), 21);

        bgPaint = new Paint();
        bgPaint.setColor(0xffffffff);
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(1);

        progressPaint = new Paint();
        progressPaint.setColor(0xffffffff);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
    }

    public void setMax(int max) {
        this.maxProgress = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = measureSize(widthMeasureSpec);
        viewHeight = measureSize(heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        initRect();
        float angle = 0;
        // A zero maximum leaves the sweep at 0, so nothing is divided by zero. Example: progress
        // 30 of max 120 gives 30*360/120 = 90 degrees, drawn from -90 (the top) round to the right
        // side.
        if(maxProgress != 0) {
            angle = progress * 360f / maxProgress;
        }
        LogUtil2.debug("p:" + progress + ", m:" + maxProgress + ", a:" + angle);
        // The outline uses radius plus stroke width. With an exact 100px size and a 3px stroke,
        // the radius is 47, so the outline radius is 50 and it meets the view edge.
        canvas.drawCircle(viewWidth/2, viewHeight/2, radius + strokeWidth, bgPaint);
        canvas.drawArc(arcRect, -90, angle, false, progressPaint);
    }

    public int measureSize(int measureSpec) {
        // 测量View大小的逻辑
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // Wrap-content and unspecified sizes use the default diameter plus both strokes. An exact
        // size instead derives the radius from itself: 100px with a 3px stroke gives 100/2 - 3 =
        // 47.
        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.UNSPECIFIED) {
            result = (int) (radius * 2f + strokeWidth * 2);
        } else {
            radius = specSize / 2 - strokeWidth;

            result = specSize;
        }

        return result;
    }

    private void initRect() {
        // The rectangle is built only once, from the first measured size. It is inset by half the
        // stroke plus 1px so the thick arc stays inside the view.
        if (arcRect == null) {
            arcRect = new RectF();
            float space = strokeWidth / 2 + 1;
            arcRect.set(space, space, viewWidth - space, viewHeight - space);
        }
    }
}
