/*
 * Clips an image view to a rectangle whose four corners can each be rounded by a different radius.
 * init reads a uniform radius and per-corner radii from styled attributes, onLayout caches the
 * view's size, and onDraw builds a clip path from both before the image view draws.
 */
package com.galnenia.urworkzkingutils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.galnenia.urworkzkingutils.R;

public class CustomAngleImageView extends AppCompatImageView {
    /**
     * 四个角的半径 顺序：左上角，右上角，右下角，左下角
     */
    private int radius;//设置统一的半径
    /**
     * A corner's own attribute wins; a corner without one takes radius, which itself defaults to
     * zero (square corners).
     */
    private int leftTopRadius, rightTopRadius, rightBottomRadius, leftBottomRadius;//单个圆角的半径
    //默认半径
    private int defaultRadius = 0;
    /**
     * Copied from getWidth and getHeight in onLayout; onDraw reads them, so they are zero until
     * the first layout.
     */
    private float width, height;
    /**
     * 在构造函数中进行初始化
     *
     * @param context
     */
    public CustomAngleImageView(Context context) {
        this(context, null);
        // init also runs in the constructor this one delegates to; it only reloads the same
        // attributes, so repeat runs give the same radii.
        init(context, null);
    }

    public CustomAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public CustomAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        //版本兼容
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Clipping to a path on a hardware-accelerated canvas is unsupported below API 18, so
            // older devices draw this view on a software layer.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Custom_Round_Image_View);
        //获取设置的属性值，没有则使用默认值
        radius = ta.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_radius, defaultRadius);
        leftTopRadius = ta.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_left_top_radius, defaultRadius);
        rightTopRadius = ta.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_right_top_radius, defaultRadius);
        rightBottomRadius = ta.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_right_bottom_radius, defaultRadius);
        leftBottomRadius = ta.getDimensionPixelOffset(R.styleable.Custom_Round_Image_View_left_bottom_radius, defaultRadius);
        //若没有设置单个圆角的半径，则使用提供的半径
        if (!ta.hasValue(R.styleable.Custom_Round_Image_View_left_top_radius))
            leftTopRadius = radius;

        if (!ta.hasValue(R.styleable.Custom_Round_Image_View_right_top_radius))
            rightTopRadius = radius;

        if (!ta.hasValue(R.styleable.Custom_Round_Image_View_right_bottom_radius))
            rightBottomRadius = radius;

        if (!ta.hasValue(R.styleable.Custom_Round_Image_View_left_bottom_radius))
            leftBottomRadius = radius;

        ta.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();

    }

    @Override
    protected void onAttachedToWindow() {
        Log.e("xxxxxx","onAttachedToWindow"+getScaleX());
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        Log.e("xxxxxx","onDetachedFromWindow"+getScaleX());
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int maxLeft = Math.max(leftTopRadius, leftBottomRadius);
        int maxRight = Math.max(rightTopRadius, rightBottomRadius);
        int maxTop = Math.max(leftTopRadius, rightTopRadius);
        int maxBottom = Math.max(leftBottomRadius, rightBottomRadius);
        //如果图片的宽度比两个圆角要小的话，就不进行半径的绘制了
        if (width >= (maxLeft + maxRight) && height > (maxTop + maxBottom)) {
            Path path = new Path();
            // Traces clockwise from the top edge; each corner is a quadratic curve whose control
            // point is the corner itself, bending from one edge's end to the next edge's start.
            path.moveTo(leftTopRadius, 0);
            path.lineTo(width - rightTopRadius, 0);
            path.quadTo(width, 0, width, rightTopRadius);
            path.lineTo(width, height - rightBottomRadius);
            path.quadTo(width, height, width - rightBottomRadius, height);
            path.lineTo(leftBottomRadius, height);
            path.quadTo(0, height, 0, height - leftBottomRadius);
            path.lineTo(0, leftTopRadius);
            path.quadTo(0, 0, leftTopRadius, 0);
            // The clip applies to everything super.onDraw paints next.
            canvas.clipPath(path);

        }
        super.onDraw(canvas);
    }
}
