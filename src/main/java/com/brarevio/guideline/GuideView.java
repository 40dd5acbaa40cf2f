/*
 * Dims the whole view with a translucent layer, cuts a hole shaped like a hollow bitmap centered
 * on a given point, and places a tip bitmap beside that hole or beside a plain rectangle. The
 * setters store the images, the center and the margins. onDraw paints into an off-screen bitmap
 * through bitmapCanvas and then copies it to the screen. Tip coordinates are reset to -1 by
 * setters and computed on the next draw; prepareCanvas does its work only while dirty is set.
 */
package com.brarevio.guideline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;
import cn.lanlarex.www.utils.DensityUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class GuideView extends View {

    public enum Direction {
        TOP, BOTTOM, RIGHT, LEFT
    }

    /**
     * Black at alpha 178 of 255, about 70% opaque.
     */
    protected int backgroundColor = Color.argb(178, 0, 0, 0);
    protected Bitmap overlayBitmap;
    protected Paint bitmapPaint = new Paint();
    protected Paint backgroundPaint = new Paint();
    protected Canvas bitmapCanvas;
    protected Paint clearPaint;

    protected Bitmap tipBitmap;
    /**
     * Both coordinates at -1 mean the tip position is not yet computed; onDraw then derives it and
     * keeps it.
     */
    protected float tipX = -1;
    protected float tipY = -1;
    protected Direction tipDirection;

    protected Bitmap hollowBitmap;
    /**
     * Top-left corner of the hollow bitmap, derived from the center in position.
     */
    protected float hollowX = -1;
    protected float hollowY = -1;

    protected Xfermode clearXfermode;

    protected int hollowOffsetX = 0;
    protected int hollowOffsetY = 0;

    protected int anchorX = 0;
    protected int anchorY = 0;

    protected int hollowWidth = 0;
    protected int hollowHeight = 0;

    protected int marginLeft, marginRight, marginTop, marginBottom;

    protected int[] position;

    /**
     * While set, prepareCanvas creates the overlay if needed and reapplies backgroundColor, then
     * clears the flag.
     */
    protected boolean dirty = true;

    /**
     * Resetting tipX and tipY makes the next draw place the tip again with the new bitmap,
     * direction and margins.
     */
    public void setTip(Bitmap tipBitmap, Direction direction, int marginLeft, int marginRight, int marginTop, int marginBottom) {
        this.tipBitmap = tipBitmap;
        this.tipDirection = direction;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
        this.marginTop = marginTop;
        this.tipX = -1;
        this.tipY = -1;
    }

    /**
     * Arrays shorter than two are ignored. With a hollow set, pos {300, 500} and a 101x60 hollow
     * give hollowX 250 (101/2 is 50 in integer division) and hollowY 470.
     */
    public void setPos(int[] pos) {
        if (pos == null || pos.length < 2)
            return;
        position = pos;
        if (hollowBitmap != null) {
            hollowX = position[0] - hollowBitmap.getWidth() / 2;
            hollowY = position[1] - hollowBitmap.getHeight() / 2;
            tipX = -1;
            tipY = -1;
        }
    }

    /**
     * Used only when no hollow bitmap is set: the target's size and the anchor corner the tip is
     * placed against.
     */
    public void setTipBounds(int width, int height, int x, int y) {
        hollowWidth = width;
        hollowHeight = height;
        anchorX = x;
        anchorY = y;
    }

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLEAR zeroes every pixel it covers; this is how the hollow area is cut out of the dim
        // layer.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setBackground(int color) {
        backgroundColor = color;
        dirty = true;
    }

    /**
     * The corner is computed here only while both coordinates are still -1, so calling setPos
     * before this works; later moves go through setPos.
     */
    public void setHollowBitmap(Bitmap hollowBitmap) {
        this.hollowBitmap = hollowBitmap;

        if (position != null && hollowX == -1 && hollowY == -1) {
            hollowX = position[0] - hollowBitmap.getWidth() / 2;
            hollowY = position[1] - hollowBitmap.getHeight() / 2;
        }

        if (clearXfermode == null)
            clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);

        GuideView.this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With neither a hollow nor a tip, the last branch fills the view with backgroundColor and
        // uses no off-screen bitmap.
        if (hollowBitmap != null) {
            prepareCanvas();
            bitmapCanvas.drawRect(0, 0, bitmapCanvas.getWidth(),
                    bitmapCanvas.getHeight(), backgroundPaint);
            // clear the hollow area out of the dimmed layer, then draw the hollow image into it
            bitmapCanvas.drawBitmap(hollowBitmap, hollowX + hollowOffsetX,
                    hollowY + hollowOffsetY, clearPaint);
            // This draw follows the clear, so the hollow image lands on transparent pixels instead
            // of blending with the dim color.
            bitmapCanvas.drawBitmap(hollowBitmap, hollowX + hollowOffsetX, hollowY + hollowOffsetY, bitmapPaint);
            if (tipBitmap != null) {
                if (tipX == -1 && tipY == -1) {
                    positionTipFromHollow();
                }
                bitmapCanvas.drawBitmap(tipBitmap, tipX, tipY, bitmapPaint);
            }
            canvas.drawBitmap(overlayBitmap, 0, 0, bitmapPaint);
        } else if (tipBitmap != null) {
            prepareCanvas();
            bitmapCanvas.drawRect(0, 0, bitmapCanvas.getWidth(),
                    bitmapCanvas.getHeight(), backgroundPaint);
            if (tipX == -1 && tipY == -1) {
                positionTipFromAnchor();
            }
            bitmapCanvas.drawBitmap(tipBitmap, tipX, tipY, bitmapPaint);
            canvas.drawBitmap(overlayBitmap, 0, 0, bitmapPaint);
        } else {
            canvas.drawColor(backgroundColor);
        }
    }

    /**
     * Starts at the hollow's corner, moves by the tip's or the hollow's size for the direction,
     * then shifts by the margins passed through DensityUtils.dpToPx. Example: hollowY 470, TOP, a
     * tip 80 high and no vertical margins give tipY 390.
     */
    private void positionTipFromHollow() {
        tipX = hollowX;
        tipY = hollowY;

        switch (tipDirection) {
            case TOP:
                this.tipY -= tipBitmap.getHeight();
                break;
            case BOTTOM:
                this.tipY += hollowBitmap.getHeight();
                break;
            case LEFT:
                this.tipX -= tipBitmap.getWidth();
                break;
            case RIGHT:
                this.tipX += hollowBitmap.getWidth();
                break;
        }

        // Left and top margins push right and down; right and bottom margins push back.
        tipX += DensityUtils.dpToPx(getContext(), marginLeft) - DensityUtils.dpToPx(getContext(), marginRight);
        tipY += DensityUtils.dpToPx(getContext(), marginTop) - DensityUtils.dpToPx(getContext(), marginBottom);
    }

    /**
     * The same placement against the setTipBounds rectangle: anchor (40, 200), height 120 and
     * BOTTOM give tipY 320 before margins.
     */
    private void positionTipFromAnchor() {
        tipX = anchorX;
        tipY = anchorY;

        switch (tipDirection) {
            case TOP:
                this.tipY -= tipBitmap.getHeight();
                break;
            case BOTTOM:
                this.tipY += hollowHeight;
                break;
            case LEFT:
                this.tipX -= tipBitmap.getWidth();
                break;
            case RIGHT:
                this.tipX += hollowWidth;
                break;
        }

        tipX += DensityUtils.dpToPx(getContext(), marginLeft) - DensityUtils.dpToPx(getContext(), marginRight);
        tipY += DensityUtils.dpToPx(getContext(), marginTop) - DensityUtils.dpToPx(getContext(), marginBottom);
    }

    /**
     * The overlay is created once at the current view size and reused; a new Canvas wraps it each
     * time this runs past the dirty check.
     */
    private void prepareCanvas() {
        if (!dirty)
            return;
        dirty = false;
        if (overlayBitmap == null) {
            overlayBitmap = Bitmap.createBitmap(getMeasuredWidth(), getHeight(),
                    Bitmap.Config.ARGB_8888);
        }
        backgroundPaint.setColor(backgroundColor);
        bitmapCanvas = new Canvas(overlayBitmap);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDetachedFromWindow() {
        recycleBitmaps();
        super.onDetachedFromWindow();
    }

    /**
     * Nulling overlayBitmap and setting dirty make a later draw allocate a new overlay and canvas.
     * The tip bitmap is dropped as well, so it must be set again.
     */
    private void recycleBitmaps() {
        if (overlayBitmap != null) {
            overlayBitmap.recycle();
            overlayBitmap = null;
            dirty = true;
        }
        if (tipBitmap != null) {
            tipBitmap.recycle();
            tipBitmap = null;
        }
    }

}
