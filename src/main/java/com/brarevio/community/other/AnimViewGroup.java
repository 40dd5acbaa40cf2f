/*
 * Container that sizes its first child to a fraction of its own measured size and centers it.
 * scale starts at 0.9; animateScale raises it to 1.0 over 300ms, re-measuring and re-laying out
 * the child directly on each frame. resetScale puts it back to 0.9.
 */
package com.brarevio.community.other;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class AnimViewGroup extends ViewGroup {

    /**
     * MAX_SCALE (0.9) is the starting and reset scale; MIN_SCALE (1.0) is where animateScale ends.
     */
    private static float MAX_SCALE = 0.9f;
    private static float MIN_SCALE = 1.0f;

    private float scale = MAX_SCALE;

    public AnimViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChild();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChild();
    }


    public void resetScale(){
        if(scale != MAX_SCALE){
            scale = MAX_SCALE;
            refreshLayout();
        }
    }

    public void animateScale(){
        ValueAnimator scaleAnimator = ValueAnimator.ofFloat(MAX_SCALE,MIN_SCALE);
        scaleAnimator.setDuration(300);
        scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scale = (float) animation.getAnimatedValue();
                refreshLayout();
            }
        });
        scaleAnimator.start();
    }

    private void measureChild(){
        View childAt = getChildAt(0);
        // Example: at scale 0.9, a 1000x500 container gives the child an exact 900x450.
        int widthMeasureSpec = (int) (scale * getMeasuredWidth());
        int heightMeasureSpec = (int) (scale * getMeasuredHeight());
        childAt.measure(MeasureSpec.makeMeasureSpec(widthMeasureSpec,MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(heightMeasureSpec,MeasureSpec.EXACTLY));
    }
    private void layoutChild(){
        View childAt = getChildAt(0);
        // Centered in the container: for the 900x450 child above, left is 50 and top is 25.
        int top = (int) (0.5f * (getMeasuredHeight() - childAt.getMeasuredHeight()) );
        int left = (int) (0.5f * (getMeasuredWidth() - childAt.getMeasuredWidth()));
        childAt.layout(left,top,left + childAt.getMeasuredWidth(),top+childAt.getMeasuredHeight());
    }

    private void refreshLayout(){
        // Measures first so layoutChild reads the new size; it is done here directly so each
        // animation frame applies without requesting a layout pass.
        measureChild();
        layoutChild();
        invalidate();
    }
}
