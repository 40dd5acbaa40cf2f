/*
 * Draws a vertical wheel of strings: the selected item sits at the centre shifted by scrollOffset,
 * and the others sit at a pitch of 2.8 × baseTextSize above and below it, faded by their distance
 * from the centre. Finger moves add to scrollOffset, and adjustSelection turns each half-pitch
 * crossing into a selection step, by rotating the list in cycle mode or by moving currentSelected
 * in rebound mode. On release a slow gesture animates the offset back to 0, and a fast one runs a
 * fling that keeps calling adjustSelection. setData must come before setSelected.
 */
package cn.lanlarex.www.ui.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.nineoldandroids.animation.ValueAnimator;

import cn.lanlarex.www.utils.DensityUtils;

import java.util.ArrayList;

public class UWRecyclePickerView extends View {

    //手指按下的Y坐标
    private float downY;
    //上次手指的Y坐标
    private float lastTouchY;
    //手指滑动速度监测器
    private VelocityTracker velocityTracker;
    //最大滑动速度
    private int maxFlingVelocity;
    //文字最大大小
    private float maxTextSize;
    //文字最小大小
    private float baseTextSize;
    //文字最大透明度
    private float maxAlpha;
    //文字最小透明度
    private float minAlpha;
    //数据
    private ArrayList<String> items;
    //手指滑动监测器的手指id
    private int activePointerId;
    //回弹动画
    private ValueAnimator scrollAnimator;
    //上下滑动动画（fling指轻拂）
    private ValueAnimator flingAnimator;
    //选中的子项
    private int currentSelected;
    //是否结束测量
    private boolean measured;
    //画笔
    private Paint paint;
    //View宽
    private int viewWidth;
    //View高
    private int viewHeight;
    //fling起始位置
    private float flingStartOffset;
    //动画时间
    private long animDuration;
    //fling的子项的初始值
    private int selectedBeforeFling;
    //绘制偏移
    public float scrollOffset;
    //循环模式
    private static final int CYCLE = 0;
    //回弹模式
    private static final int REBOUND = 1;
    //0为循环模式，1为回弹模式
    private int recyclerStyle;
    //滑动临界值
    private int minFlingVelocity;
    //监听器
    private OnSelectListener selectListener;

    public UWRecyclePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        scrollAnimator = new ValueAnimator();
        flingAnimator = new ValueAnimator();
        ViewConfiguration configuration = ViewConfiguration.get(context);
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        animDuration = getResources().getInteger(android.R.integer.config_mediumAnimTime);
        maxAlpha = 255;
    }

    public int getmCurrentSelected() {
        return currentSelected;
    }

    public void setmCurrentSelected(int mCurrentSelected) {
        this.currentSelected = mCurrentSelected;
        postInvalidate();
    }

    /**
     * Both text sizes are 16dp, so the size interpolation in drawing leaves the size unchanged and
     * only alpha follows scale. The measured flag stops onDraw from placing items before the view
     * size is known.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // maxTextSize是selectItem的大小
        maxTextSize = DensityUtils.dp2px(getContext(), 16.0F);
        //baseTextSize是其他item的大小
        baseTextSize = maxTextSize;
        measured = true;
        invalidate();
    }

    public interface OnSelectListener {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (measured) {
            drawItems(canvas);
        }
        // The two 2px dividers sit half the font height plus 0.7 × baseTextSize above and below
        // the centre, inset 20px from each side; the metrics come from the text size drawItems
        // last set on the paint.
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        paint.setColor(this.getResources().getColor(android.R.color.darker_gray));
        int baseLine = (int) (getHeight() / 2 + (fontMetricsInt.bottom - fontMetricsInt.top) / 2 + baseTextSize * 2.8f / 4);
        canvas.drawRect(20, baseLine, getWidth() - 20, baseLine + 2, paint);
        baseLine = (int) (getHeight() / 2 - (fontMetricsInt.bottom - fontMetricsInt.top) / 2 - baseTextSize * 2.8f / 4);
        canvas.drawRect(20, baseLine, getWidth() - 20, baseLine + 2, paint);
    }

    /**
     * Fading follows a parabola over a quarter of the view height: scale is 1 at the centre and 0
     * at a quarter of the height or beyond. The baseline y − (bottom + top)/2 centres the glyphs
     * on y, because top is negative.
     */
    private void drawItems(Canvas canvas) {
        //中间选项的scale
        float scale = computeScale(viewHeight / 4.0f, scrollOffset);
        //中间选项文字大小
        float textSize = (maxTextSize - baseTextSize) * scale + baseTextSize;
        //设置中间选项文字大小
        paint.setTextSize(textSize);
        //文字的x坐标
        float x = (float) (viewWidth / 2.0);
        //文字的y坐标
        float y = (float) (viewHeight / 2.0 + scrollOffset);

        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        if (items == null || items.isEmpty()) {
            return;
        }
        if (currentSelected >= items.size()) {
            return;
        }
        //画中间选项
        paint.setColor(Color.BLACK);
        paint.setAlpha((int) (minAlpha + scale * (maxAlpha - minAlpha)));
        canvas.drawText(ellipsize(items.get(currentSelected), viewWidth, paint), x, baseline, paint);

        //画和中间选项之前的选项
        int height = 1;
        // A symbol of −1 draws the items before the selection above the centre, and +1 draws the
        // items after it below.
        int symbol = -1;
        while (currentSelected - height >= 0) {
            drawItem(canvas, height, symbol);
            ++height;
        }
        //画和中间选项的下方的选项
        height = 1;
        symbol = 1;
        while (currentSelected + height < items.size()) {
            drawItem(canvas, height, symbol);
            ++height;
        }
    }

    private void drawItem(Canvas canvas, int i, int symbol) {
        // With pitch p, y works out to viewHeight/2 + symbol·i·p + scrollOffset, so all items move
        // together with the drag. Example: p = 134, i = 1, symbol −1 and scrollOffset 30 give a
        // distance of 104, so the item sits 104px above the centre.
        float offset = 2.8f * baseTextSize * i + symbol * scrollOffset;
        float scale = computeScale(viewHeight / 4.0f, offset);
        float size = (maxTextSize - baseTextSize) * scale + baseTextSize;
        paint.setTextSize(size);
        paint.setAlpha((int) (minAlpha + scale * (maxAlpha - minAlpha)));

        float y = (float) (viewHeight / 2.0 + offset * symbol);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(ellipsize(items.get(currentSelected + symbol * i), viewWidth, paint), (float) (viewWidth / 2.0), baseline, paint);
    }

    /**
     * 每次滑动，选中item都会发生变化。如果选中item到了头的话，再滑动，就需要从头，或者尾选中
     */
    private void selectNext() {
        //循环模式，第一个会变成最后一个
        if (recyclerStyle == CYCLE) {
            // Cycle mode keeps currentSelected and rotates the list: moving the first item to the
            // end brings the next item to that index. The list is the one given to setData, so the
            // caller's list is reordered too.
            if (items.isEmpty()) {
                return;
            }
            String item = items.get(0);
            items.remove(0);
            items.add(item);
        }
        //弹性模式，到头了再滑动不重新从头选中
        else {
            // During a fling the rebound listener sets currentSelected itself, so this step is
            // skipped; otherwise the index rises by one, stopping at the last item.
            if (flingAnimator.isRunning()) {
                return;
            }
            currentSelected = Math.min(currentSelected + 1, items.size() - 1);
        }
    }

    /**
     * Mirror of selectNext: the last item moves to the front, or the index falls by one but not
     * below 0.
     */
    private void selectPrevious() {
        if (recyclerStyle == CYCLE) {
            if (items.isEmpty()) {
                return;
            }

            String item = items.get(items.size() - 1);
            items.remove(items.size() - 1);
            items.add(0, item);
        } else {
            if (flingAnimator.isRunning()) {
                return;
            }
            currentSelected = Math.max(currentSelected - 1, 0);
        }
    }

    /**
     * 因为scrollOffset是y轴在itemWidth里的偏移，所以问题就是求其在原点（顶点）下的scale
     */
    private float computeScale(float halfWidth, float x) {
        // Returns 1 − (x/halfWidth)², floored at 0. With halfWidth 100, x = 0 gives 1, x = ±50
        // gives 0.75, and |x| ≥ 100 gives 0.
        float scale = (float) (1 - Math.pow(x / halfWidth, 2));
        return scale < 0 ? 0 : scale;
    }

    public void setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public int getRecyclerStype() {
        return recyclerStyle;
    }

    public void setRecyclerStype(int style) {
        this.recyclerStyle = style;
    }

    public void setData(ArrayList<String> data) {
        this.items = data;
        currentSelected = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event feeds the tracker, including events not handled below such as cancel;
        // returning true keeps the gesture's move and up events coming to this view.
        trackVelocity(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastTouchY = event.getY();
                activePointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_UP:
                handleRelease(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handleMove(event);
                break;
        }
        return true;
    }

    private void handleMove(MotionEvent event) {
        //有动画在运行时不处理滑动
        if (scrollAnimator.isRunning() || flingAnimator.isRunning()) {
            return;
        }

        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);

        //scrollOffset每次加上手指移动的距离（后一次y-前一次y）
        scrollOffset += event.getY() - lastTouchY;
        // A drag past half a pitch changes the selection at once and pulls the offset back by one
        // pitch.
        adjustSelection();
        lastTouchY = event.getY();
        postInvalidate();
    }

    private void adjustSelection() {
        //如果是弹性滑动模式，需要固定顶部和尾部的选项
        if (recyclerStyle == REBOUND) {
            // In rebound mode the offset cannot go positive at the first item or negative at the
            // last, so the ends cannot be dragged past.
            if (currentSelected == 0) {
                scrollOffset = Math.min(scrollOffset, 0);
            } else if (currentSelected == items.size() - 1) {
                scrollOffset = Math.max(scrollOffset, 0);
            }
        }

        //处理，如果上下滑动导致选中的子项的变化，需要重新选中
        if (scrollOffset > 2.8f * baseTextSize / 2) {
            selectPrevious();
            scrollOffset -= 2.8f * baseTextSize;
        } else if (scrollOffset < -2.8f * baseTextSize / 2) {
            selectNext();
            scrollOffset += 2.8f * baseTextSize;
        }
    }

    private void handleRelease(MotionEvent event) {
        // Slow releases count as 0. Faster ones become a magnitude capped at 600, and a fling runs
        // only if that value exceeds minFlingVelocity; otherwise the offset springs back to 0.
        float velocity = velocityTracker.getYVelocity(activePointerId);
        if (Math.abs(velocity) < minFlingVelocity) {
            velocity = 0;
        } else {
            velocity = Math.min(Math.abs(velocity), 600);
        }
        if (velocity > minFlingVelocity) {
            flingStartOffset = scrollOffset;
            // The distance is speed plus offset, cut to whole pitches and signed by drag
            // direction, with upward drags negative. Example: speed 600, offset 20 and pitch 134.4
            // give 620/134.4 = 4.6 → 4 → 537.6 → 537, which becomes −537 for an upward drag.
            velocity += scrollOffset;
            int value = (int) ((int) ((int) velocity / (2.8f * baseTextSize)) * (2.8f * baseTextSize));
            value = lastTouchY - downY < 0 ? -value : value;
            animateSelection((int) scrollOffset, value);
        } else {
            animateOffset((int) scrollOffset, 0);
        }
    }

    private void animateOffset(int from, int to) {
        if (scrollAnimator.isRunning()) {
            return;
        }
        scrollAnimator.setDuration(animDuration);
        scrollAnimator.setObjectValues(new Object[]{from, to});
        scrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollOffset = (Integer) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        scrollAnimator.start();
    }

    /**
     * Each frame adds to scrollOffset the change in the animated value since the last frame, which
     * is held in flingStartOffset (seeded in handleRelease). It then lets adjustSelection step the
     * selection, which in cycle mode rotates the list.
     */
    private void animateSelection(int from, int to) {
        if (flingAnimator.isRunning()) {
            return;
        }
        selectedBeforeFling = currentSelected;
        flingAnimator.setDuration(animDuration);
        flingAnimator.setObjectValues(new Object[]{from, to});
        flingAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        flingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float delta = scrollOffset;
                scrollOffset = delta + ((Integer) animation.getAnimatedValue() - flingStartOffset);
                adjustSelection();
                flingStartOffset = (Integer) animation.getAnimatedValue();
                // Rebound mode sets the selection from the whole pitches covered so far, clamped
                // to the list. Example: a value of −300 at pitch 134.4 truncates to −2, which
                // selects the item two after selectedBeforeFling.
                if (recyclerStyle == REBOUND) {
                    int deltaSelection = (int) ((Integer) animation.getAnimatedValue() / (2.8f * baseTextSize));
                    currentSelected = Math.min(selectedBeforeFling - deltaSelection, items.size() - 1);
                    currentSelected = Math.max(currentSelected, 0);
                }
                postInvalidate();
            }
        });
        flingAnimator.start();
    }

    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * 初始化选中项应该在正中间
     */
    public void setSelected(int selected) {
        //选中项
        currentSelected = selected;
        //偏移量
        int offset = items.size() / 2 - currentSelected;
        //选中项往前面偏就调用旋转方法
        if (offset < 0) {
            // In cycle mode the list is rotated until the chosen item sits at index size/2.
            // Example: with five items and selected 4, the offset is −2, and two selectNext calls
            // move the item to index 2 while the index follows it. In rebound mode the index stays
            // as given.
            for (int i = 0; i < -offset; i++) {
                if (recyclerStyle == CYCLE) {
                    selectNext();
                    currentSelected -= 1;
                }
            }
        }
        // 选中选中项往后面偏了
        else if (offset > 0) {
            for (int i = 0; i < offset; i++) {
                if (recyclerStyle == CYCLE) {
                    selectPrevious();
                    currentSelected += 1;
                }
            }
        }

        invalidate();
    }

    /**
     * 省略号
     */
    private String ellipsize(String name, float width, Paint mTextPaint) {
        if (name == null) {
            return name;
        }

        int length = name.length();
        float measureText = mTextPaint.measureText(name);
        width = width - DensityUtils.dp2px(getContext(), 20.0F);
        if (measureText <= width) {
            return name;
        }
        // The available width is the view width less 20dp. Characters drop from the end until a
        // prefix is narrower than that, and then U+2026 is appended; a prefix exactly at the limit
        // ends the loop without it.
        while (measureText > width) {
            length--;
            float measureText2 = mTextPaint.measureText(name, 0, length);
            if (measureText2 < width) {
                name = name.substring(0, length) + "\u2026";
                break;
            }
            measureText = measureText2;
            name = name.substring(0, length);
        }
        return name;
    }

}
