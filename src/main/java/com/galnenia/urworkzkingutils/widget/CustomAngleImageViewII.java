/*
 * Rounded-corner image view like its parent, which also sizes its height from the drawable's
 * aspect ratio. It keeps its own private radius fields and its own init: the parent constructor
 * fills the parent's copies first, then this class's init fills these. onDraw clips with its own
 * path and then calls the parent's onDraw, which clips again with the parent's values before the
 * image is drawn, so the shown area is where both clips overlap.
 */
package com.galnenia.urworkzkingutils.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.galnenia.urworkzkingutils.R;

public class CustomAngleImageViewII extends CustomAngleImageView {
    /**
     * 四个角的半径 顺序：左上角，右上角，右下角，左下角
     */
    private int radius;//设置统一的半径
    /**
     * Separate from the parent's private fields of the same names; both sets are read from the
     * same attributes, so their values match.
     */
    private int leftTopRadius, rightTopRadius, rightBottomRadius, leftBottomRadius;//单个圆角的半径
    //默认半径
    private int defaultRadius = 0;
    private float width, height;
    /**
     * 在构造函数中进行初始化
     *
     * @param context
     */
    public CustomAngleImageViewII(Context context) {
        this(context, null);
        // init also runs in the delegated constructors; it reloads the same attributes, so the
        // radii stay the same.
        init(context, null);
    }

    public CustomAngleImageViewII(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context, attrs);
    }

    public CustomAngleImageViewII(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        //版本兼容
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Path clipping needs a software layer below API 18.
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
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec's size is used; the height comes from the drawable's proportions and
        // the height spec is ignored.
        Drawable drawable = getDrawable();
        if (drawable != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Scaled and rounded up, e.g. width 333 with a 100 x 50 drawable gives 333 * 50 / 100
            // = 166.5, measured as 167.
            int height = (int) Math.ceil((float) width * (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            // Without a drawable the normal image view measuring applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super.onLayout also lets the parent cache its own width and height for its clip.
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
            path.moveTo(leftTopRadius, 0);
            path.lineTo(width - rightTopRadius, 0);
            path.quadTo(width, 0, width, rightTopRadius);
            path.lineTo(width, height - rightBottomRadius);
            path.quadTo(width, height, width - rightBottomRadius, height);
            path.lineTo(leftBottomRadius, height);
            path.quadTo(0, height, 0, height - leftBottomRadius);
            path.lineTo(0, leftTopRadius);
            path.quadTo(0, 0, leftTopRadius, 0);
            canvas.clipPath(path);

        }
        // This reaches the parent's onDraw, which clips again and then draws the image.
        super.onDraw(canvas);
    }
}
