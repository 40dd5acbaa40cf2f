/*
 * Draws a text view's text through its own StaticLayout and paints a row of bitmap icons just
 * after the text's right edge. Icons are held in a LinkedHashMap keyed by a caller-chosen
 * position, so they are drawn in first-insertion order, not position order. onMeasure sizes the
 * view as icons plus text plus padding. onDraw rebuilds the layout at the measured width, then
 * draws the text and then the icons, so measuring must run before drawing. maxLines is kept
 * locally so the layout can be cut and ellipsized after that many lines.
 */
package com.brarevio.infoflow.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.lanlarex.www.utils.DensityUtil;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class IconTextView extends AppCompatTextView {
    /**
     * Replacing a bitmap under an existing key keeps that key's original place in the drawing
     * order. A null bitmap may be stored, and it is skipped everywhere.
     */
    private LinkedHashMap<Integer, Bitmap> iconMap;
    private int maxLines;
    private Paint paint;
    private int measuredWidth;
    private int measuredHeight;
    private int iconPadding;
    private IconGravity iconGravity = IconGravity.CENTER;
    private StaticLayout layout;

    public enum IconGravity{
        TOP,CENTER,BOTTOM;
    }

    public IconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initPaint();
        setEllipsize(TextUtils.TruncateAt.END);
        // Default gap of 5 dp placed before each icon, stored in pixels.
        iconPadding = DensityUtil.dip2px(getContext(),5);
        iconMap = new LinkedHashMap<>();
    }

    private void initPaint() {
        paint = new Paint();
    }

    private Bitmap loadBitmap(int resId){
        return BitmapFactory.decodeResource(getResources(),resId);
    }

    public void setIconGravity(IconGravity iconGravity) {
        this.iconGravity = iconGravity;
    }

    /**
     * Also kept in a field because layoutText needs the limit; 0 means no limit there.
     */
    @Override
    public void setMaxLines(int maxlines) {
        this.maxLines = maxlines;
        super.setMaxLines(maxlines);
    }

    public void addIcon(int position,int resId){
        if (iconMap == null)
            iconMap = new LinkedHashMap<>();
        // decodeResource returns null when the resource cannot be decoded. A redraw is requested
        // only when a bitmap was added or an old one was replaced.
        Bitmap bitmap = loadBitmap(resId);
        Bitmap put = iconMap.put(position, bitmap);
        if (bitmap != null || put != null)
            invalidate();
    }

    public void removeIcon(int position){
        if (iconMap!=null && iconMap.containsKey(position)){
            Bitmap remove = iconMap.remove(position);
            if (remove == null)
                return;
            invalidate();
        }
    }

    /**
     * Takes dp and stores pixels; it does not trigger a redraw or a remeasure by itself.
     */
    public void setIconPadding(float padding){
       this.iconPadding = DensityUtil.dip2px(getContext(),padding);
    }

    /**
     * Each non-null icon adds its width plus one padding, e.g. two 20 px icons with 5 px padding
     * give 50.
     */
    private int getIconWidth(){
        int width=0;
        Iterator<Integer> iterator = iconMap.keySet().iterator();
        while (iterator.hasNext()){
            int position = iterator.next();
            Bitmap bitmap = iconMap.get(position);
            if (bitmap == null)
                continue;
            width += (bitmap.getWidth()+iconPadding);
        }
        return width;
    }

    /**
     * Returns the height of the tallest non-null icon, or 0 when there is none.
     */
    private int getIconHeight(){
        int height=0;
        Iterator<Integer> iterator = iconMap.keySet().iterator();
        while (iterator.hasNext()){
            int position = iterator.next();
            Bitmap bitmap = iconMap.get(position);
            if (bitmap == null)
                continue;
            height = Math.max(bitmap.getHeight(),height);
        }
        return height;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measure runs first, and its result is then replaced by the icon-aware
        // size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = measureWidth(widthMeasureSpec);
        measuredHeight = measureHeight(heightMeasureSpec,measuredWidth);
        setMeasuredDimension(measuredWidth,measuredHeight);

    }

    private int measureWidth(int measureSize){
        TextPaint paint = getPaint();
        int mode = MeasureSpec.getMode(measureSize);
        int size = MeasureSpec.getSize(measureSize);
        // The natural width is the text as one unwrapped line, plus the icons and the horizontal
        // padding.
        int measureWidth = (int) (getIconWidth() + paint.measureText(getText().toString()) +
                getPaddingLeft() + getPaddingRight());
        // AT_MOST caps the natural width, EXACTLY takes the given size, and UNSPECIFIED keeps it.
        // For example, icons 50, text 200 and padding 10 on each side give 270, which AT_MOST 240
        // caps to 240.
        if (mode == MeasureSpec.AT_MOST)
            measureWidth = Math.min(measureWidth,size);
        else if (mode == MeasureSpec.EXACTLY)
            measureWidth = size;
        return measureWidth;
    }

    private int measureHeight(int measureSize,int measuredWidth){
        int mode = MeasureSpec.getMode(measureSize);
        int size = MeasureSpec.getSize(measureSize);
        // Height depends on width because the text wraps into whatever space the icons leave.
        int measureHeight = measureTextHeight(measuredWidth);
        if (mode == MeasureSpec.AT_MOST)
            measureHeight = Math.min(measureHeight,size);
        else if (mode == MeasureSpec.EXACTLY)
            measureHeight = size;
        return measureHeight;
    }

    /**
     * The taller of the icons and the laid-out text, plus the top and bottom padding, sets the
     * height.
     */
    private int measureTextHeight(int measuredWidth) {
        layoutText(measuredWidth);
        return Math.max(getIconHeight(), layout.getHeight()) + getPaddingTop() + getPaddingBottom();
    }

    private void layoutText(int measuredWidth) {
        String text = getText().toString();
        int availableWidth = measuredWidth - getIconWidth() - getPaddingLeft() - getPaddingRight();
        float measureText = getPaint().measureText(getText().toString());
        // The layout is only as wide as the text when the text fits, so icons drawn from
        // layout.getWidth() sit right after a short line instead of at the far edge.
        int minWidth = (int) Math.min(availableWidth, measureText);
        layout = new StaticLayout(text, getPaint(), minWidth, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), true);
        // cut the text after maxLines lines and ellipsize it
        if (maxLines>0 && maxLines<layout.getLineCount()){
            int thisLineEndIndex = layout.getLineStart(maxLines);
            String line = text.substring(0, thisLineEndIndex);
            float measureLine = getPaint().measureText(line);
            // Allowing 1 px less than the kept text's full single-line width makes ellipsize cut
            // some characters and append the ellipsis.
            measureLine -= 1;
            String ellipsize = (String) TextUtils.ellipsize(line, getPaint(), measureLine, TextUtils.TruncateAt.END);
            // The layout is rebuilt with the same width rule as above, now for the ellipsized
            // text.
            layout = new StaticLayout(ellipsize, getPaint(), (int) Math.min(measuredWidth - getIconWidth() - getPaddingLeft() - getPaddingRight()
            		, getPaint().measureText(ellipsize)), 
            		Layout.Alignment.ALIGN_NORMAL,getLineSpacingMultiplier(), getLineSpacingExtra(), true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so this replaces the TextView's own text drawing; the icons
        // are painted after the text.
        drawText(canvas);
        drawIcons(canvas);
    }

    private void drawText(Canvas canvas) {
        // Rebuilds the layout from the current text, which also ensures layout is set before
        // drawIcons reads it.
        layoutText(measuredWidth);
        canvas.save();
        canvas.translate(0,getTextY());
        layout.draw(canvas);
        canvas.restore();
    }

    private float getTextY() {
        // Default when the text is at least as tall as the icons: the text starts at the top
        // padding.
        float textY = getPaddingTop();
        int height = getMeasuredHeight();
        int textHeight = layout.getHeight();
        // Height less the padding equals the icon height when the icons are taller than the text;
        // the text is then centred, e.g. height 60, text 40, no padding gives y 10.
        if (height - getPaddingTop() - getPaddingBottom() == getIconHeight()) {
            textY = (height - textHeight - getPaddingBottom() - getPaddingTop()) / 2 + getPaddingTop();
        }
        return textY;
    }

    private void drawIcons(Canvas canvas) {
        // Icons start at the layout's right edge. For example, a layout width of 100, left padding
        // 10 and icon padding 5 put a 20 px icon at x 115 and the next one at x 140.
        int lastX = layout.getWidth() + getPaddingLeft();

        Iterator<Integer> iterator = iconMap.keySet().iterator();
        while (iterator.hasNext()){
            int position =  iterator.next();
            Bitmap bitmap = iconMap.get(position);
            if (bitmap == null)
                continue;
            lastX = lastX + iconPadding;
            float bitmapY = getIconY(bitmap);
            canvas.drawBitmap(bitmap, lastX, bitmapY, paint);
            lastX += bitmap.getWidth();
        }
    }

    private int getIconY(Bitmap bitmap){
        int y = getPaddingTop();
        int measuredHeight = getMeasuredHeight();
        switch (iconGravity){
            case TOP:
                y = getPaddingTop();
                break;
            case CENTER:
                // CENTER centres the icon inside the padded area, e.g. height 60, bitmap 20 and no
                // padding give y 20.
                y = (measuredHeight-bitmap.getHeight()-getPaddingTop()-getPaddingBottom())/2 + getPaddingTop();
                break;
            case BOTTOM:
                // BOTTOM lines up the bitmap's bottom with the inner edge of the bottom padding.
                y = measuredHeight-bitmap.getHeight()-getPaddingBottom();
                break;
        }
        return y;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
