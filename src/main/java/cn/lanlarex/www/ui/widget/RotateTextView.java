/*
 * TextView that draws a filled triangle in the paint color over its top-left corner. It then draws
 * its text rotated by a set number of degrees about the center and lifted by a quarter of its
 * height. Measuring forces the view square and rebuilds the triangle path, which onDraw depends
 * on.
 */
package cn.lanlarex.www.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.TextView;

public class RotateTextView extends TextView {
    private Paint paint = new Paint();
    private Path path;
    private int degrees;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height is replaced by the width, so e.g. a view 120 wide is measured 120 by 120.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());

        path = new Path();
        path.lineTo(getMeasuredWidth(), 0);
        path.lineTo(0, getMeasuredHeight());
        path.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);

        // Save and restore confine the rotation and translation to the text and leave the canvas
        // as it was for later drawing.
        canvas.save();

        canvas.rotate(degrees, getWidth() / 2f, getHeight() / 2f);
        canvas.translate(0, -getHeight() / 4f);
        super.onDraw(canvas);

        canvas.restore();
    }

    public void setDegrees(int degrees) {
        this.degrees = degrees;
        postInvalidate();
    }

    public void setColor(int color){
        paint.setColor(color);
        postInvalidate();
    }

    protected RotateTextView() {
        super(null);
    }

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
