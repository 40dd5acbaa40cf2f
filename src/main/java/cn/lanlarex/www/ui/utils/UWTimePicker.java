/*
 * Draws a horizontally scrollable timeline in which each element of timeSlots is one tick
 * stepWidth pixels wide, with an icon over unavailable slots. The user picks a contiguous range
 * stored as selectedIndex (start) and indexStep (length). A tap outside the box moves the start,
 * dragging the box moves it, dragging the handle at its right end changes the length, and dragging
 * elsewhere scrolls with a fling. While a gesture runs, only selectRect, handleX and scrollOffset
 * change; on release handleTouchUp converts them back to indices and refresh() rechecks
 * availability and notifies the listener. setUwTimePickerVos must supply data before anything is
 * drawn.
 */
package cn.lanlarex.www.ui.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import cn.lanlarex.www.ui.utils.model.TimeRange;
import cn.lanlarex.www.ui.utils.model.UWTimePickerVo;
import cn.lanlarex.www.utils.DensityUtil;

import com.nineoldandroids.animation.ValueAnimator;

import java.util.ArrayList;

/**
 * 时间段选择控件
 * 左边起点为0，每半个小时一刻度，每个刻度宽度为stepWidth
 */
public class UWTimePicker extends View {

    /**
     * Thickness in pixels of the ticks, the bottom baseline and the two vertical edges of the
     * selection box.
     */
    private int lineWidth = 2;
    private int padding = 8;

    private Paint bgLinePaint;
    private Paint selectLinePaint;
    private Paint textPaint;
    private Paint innerCirclePaint;
    private Paint outerCirclePaint;

    /**
     * 不可用图标
     */
    private Bitmap unavailableBitmap;
    private Paint bitmapPaint;
    private Paint selectPaint;


    /**
     * 刻度矩形
     */
    private Rect tickRect;
    /**
     * 不可用图标矩形
     */
    private Rect unavailableRect;
    /**
     * 选择框矩形
     */
    private Rect selectRect;
    /**
     * 锚点矩形
     */
    private Rect handleRect;

    /**
     * 时间分段选择控件监听对象
     */
    private OnUWTimePickerListener listener;

    /**
     * 选定的开始索引
     */
    private int selectedIndex = -1;
    /**
     * 选定的步长（刻度数）
     */
    private int indexStep = 1;
    /**
     * 一次选择索引步长
     */
    private int initialStep = 1;
    /**
     * 刻度条刻度总数, 每个刻度为0.5小时
     */
    private int slotCount = 48;
    /**
     * 刻度单位宽度
     */
    private int stepWidth = 0;

    /**
     * 不可用时间段集合
     */
    public ArrayList<TimeRange> unavailableSections = new ArrayList<>();
    private int scrollBase = 0;
    /**
     * Pixels the box has been dragged away from selectedIndex * stepWidth during a drag or an edge
     * auto-scroll. handleTouchUp resets it to 0.
     */
    private int scrollOffset = 0;
    /**
     * Top of the label row. Labels use baseline textOffset - fontMetrics.top, and the icon and box
     * areas start one more text height below that baseline.
     */
    private int textOffset = 0;
    /**
     * Set by notifyListener: false when any slot in the selected range is unavailable, which makes
     * the box draw in the error color.
     */
    boolean selectionAvailable = true;
    /**
     * 第一个可用时间段
     */
    private int firstAvailableIndex = -1;
    /**
     * 控件总长
     */
    private int contentWidth = 0;
    /**
     * 屏幕宽度
     */
    private int screenWidth = 0;
    /**
     * 选择条颜色
     */
    private int selectLineColorRes = R.color.drawSelectLineColor;
    /**
     * 选择条错误的颜色
     */
    private int selectErrorColorRes = R.color.drawSelectErrorColor;
    /**
     * 底部背景条颜色
     */
    private int bgLineColorRes = R.color.drawBgLineColor;
    /**
     * 不可用图标
     */
    private int unavailableIconRes = R.mipmap.uw_no_available;

    /**
     * 锚点半径
     */
    private int handleRadius = DensityUtil.dip2px(getContext(), 12);
    /**
     * 初始化画笔
     */
    private void initPaints() {
        bitmapPaint = new Paint();
        selectPaint = new Paint();
        selectPaint.setAntiAlias(true);
        bgLinePaint = new Paint();
        selectLinePaint = new Paint();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(DensityUtil.dip2px(getContext(), 12));
        /////////画选择条上的锚点小圆////////////
        innerCirclePaint = new Paint();
        innerCirclePaint.setColor(Color.WHITE);
        innerCirclePaint.setAntiAlias(true);
        innerCirclePaint.setStrokeWidth(1);
        outerCirclePaint = new Paint();
        outerCirclePaint.setColor(Color.parseColor("#00BBB0"));
        outerCirclePaint.setAntiAlias(true);
        outerCirclePaint.setStrokeWidth(3);
        ////////////////////////////////////
        bgLinePaint.setColor(getResources().getColor(bgLineColorRes));
        selectLinePaint.setColor(getResources().getColor(selectLineColorRes));
        selectPaint.setColor(getResources().getColor(selectLineColorRes));
        tickRect = new Rect();
        unavailableRect = new Rect();
        selectRect = new Rect();
        handleRect = new Rect();
        scrollBarRect = new Rect();
        // The scroll range and box limits extend past the content by this much, so the handle
        // circle at the last tick stays visible.
        edgePadding = handleRadius;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Scrolling
    ///////////////////////////////////////////////////////////////////////////
    private VelocityTracker velocityTracker;
    private int activePointerId;
    private int maxFlingVelocity;
    private int minFlingVelocity;
    private int touchSlop;
    private Rect scrollBarRect;
    /**
     * Settles the scroll after a fling release (300 ms).
     */
    private ValueAnimator scrollAnimator;
    /**
     * Runs startAnimator and endAnimator together so both box edges move at once.
     */
    private com.nineoldandroids.animation.AnimatorSet animatorSet;
    private ValueAnimator startAnimator;
    private ValueAnimator endAnimator;
    /**
     * Auto-scrolls over 1000 ms while the box is dragged against a screen edge.
     */
    private ValueAnimator flingAnimator;
    /**
     * Scrolls over 100 ms after extendSelection or shrinkSelection.
     */
    private ValueAnimator shortAnimator;

    /**
     * One element per tick. Drawing, index clamping and listener callbacks all read this list.
     */
    public ArrayList<UWTimePickerVo> timeSlots = new ArrayList<>();

    public ArrayList<UWTimePickerVo> getUwTimePickerVos() {
        return timeSlots;
    }

    /**
     * 设置时间刻度数据,并生成不可用时间段集合
     *
     * @param timeSlots
     */
    public void setUwTimePickerVos(ArrayList<UWTimePickerVo> timeSlots) {
        // The caller's list is kept by reference, and slotCount follows its size.
        this.timeSlots = timeSlots;
        slotCount = timeSlots.size();
        unavailableSections.clear();
        firstAvailableIndex = -1;
        // pre is 1 while inside a run of unavailable slots. A run is added to unavailableSections
        // when an available slot or the end of the list follows it. For example [ok, no, no, ok] yields one range
        // starting at 1.
        int pre = 0;
        TimeRange currentRange = new TimeRange();
        currentRange.setStartIndex(pre);
        // endIndex is exclusive: in [ok, no, no, ok] the range gets start 1 and end 3. If every
        // slot is unavailable, firstAvailableIndex stays -1.
        for (int i = 0; i < slotCount; i++) {
            if (timeSlots.get(i).isNoAvailable()) {
                if (pre == 0) {
                    currentRange = new TimeRange();
                    currentRange.setStartIndex(i);
                }
                currentRange.setEndIndex(i + 1);
                pre = 1;
            } else {
                // firstAvailableIndex is set only while it is still -1, so it keeps the first
                // value found in this list.
                if (firstAvailableIndex == -1) {
                    firstAvailableIndex = i;
                }
                if (pre == 1) {
                    unavailableSections.add(currentRange);
                    pre = 0;
                }
            }
        }
        if (pre == 1) {
            unavailableSections.add(currentRange);
        }
        // slotCount may have changed, so the content width must be recomputed. postInvalidate also
        // works when called off the UI thread.
        updateContentWidth();
        postInvalidate();
    }

    public int getIndex() {
        return selectedIndex;
    }

    public int getIndexStep() {
        return indexStep;
    }

    public int getStepWidth() {
        return stepWidth;
    }

    public UWTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Attribute values override the field defaults before the bitmap and paints are built from
     * them. screenWidth feeds clampScrollTarget and scrollToIndex, and the fling velocity bounds
     * are used on release.
     */
    public void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.URTimePicker);
            bgLineColorRes = a.getResourceId(R.styleable.URTimePicker_drawBgLineColor, R.color.drawBgLineColor);
            selectLineColorRes = a.getResourceId(R.styleable.URTimePicker_drawSelectLineColor, R.color.drawSelectLineColor);
            selectErrorColorRes = a.getResourceId(R.styleable.URTimePicker_drawSelectErrorColor, R.color.drawSelectErrorColor);
            unavailableIconRes = a.getResourceId(R.styleable.URTimePicker_uwNoAvailable, R.mipmap.uw_no_available);
            handleRadius = a.getDimensionPixelSize(R.styleable.URTimePicker_handleRadius, DensityUtil.dip2px(getContext(), 10));
            a.recycle();
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        screenWidth = outMetrics.widthPixels;
        maxFlingVelocity = ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();

        scrollAnimator = new ValueAnimator();
        flingAnimator = new ValueAnimator();
        startAnimator = new ValueAnimator();
        endAnimator = new ValueAnimator();
        animatorSet = new com.nineoldandroids.animation.AnimatorSet();
        shortAnimator = new ValueAnimator();
        animatorSet.play(startAnimator).with(endAnimator);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        ///////不可用图标///////
        unavailableBitmap = BitmapFactory.decodeResource(getResources(), unavailableIconRes);
        ///////////////////////////////////////////////////////////////////////////
        initPaints();
        // slotCount is still its initial 48 here; setUwTimePickerVos recomputes this width.
        updateContentWidth();
    }

    /**
     * 计算控件总长度,超出屏幕宽度意味着需要滑动选择
     */
    private void updateContentWidth() {
        // For example, with stepWidth 120 px, 48 slots give contentWidth 5760 px.
        stepWidth = DensityUtil.dip2px(getContext(), 60);
        contentWidth = stepWidth * slotCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The order sets the layering: ticks first, then unavailable icons over them, then the
        // selection on top.
        drawTicks(canvas);
        drawUnavailable(canvas);
        drawSelection(canvas);
    }

    /**
     * 绘制不可用图标
     *
     * @param canvas
     */
    private void drawUnavailable(Canvas canvas) {
        for (int i = 0; i < timeSlots.size(); i++) {
            if (timeSlots.get(i).isNoAvailable()) {
                // Each icon fills its slot's column from below the label row to the bottom of the
                // view.
                unavailableRect.left = stepWidth * i;
                unavailableRect.right = unavailableRect.left + stepWidth;
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                int baseline = (int) (textOffset - fontMetrics.top);
                unavailableRect.top = (int) (baseline - fontMetrics.top);
                unavailableRect.bottom = getHeight();
                Rect src = new Rect();
                src.left = 0;
                src.top = 0;
                src.right = unavailableBitmap.getWidth();
                src.bottom = unavailableBitmap.getHeight();

                // 178 of 255 makes the icon partly transparent.
                bitmapPaint.setAlpha(178);
                canvas.drawBitmap(unavailableBitmap, src, unavailableRect, bitmapPaint);
            }
        }
    }

    /**
     * 绘制用户选择框
     *
     * @param canvas
     */
    private void drawSelection(Canvas canvas) {
        // This only computes scrollBarRect; nothing is drawn from it.
        updateScrollBar(canvas);
        if (selectedIndex != -1) {
            drawSelectionBox(canvas);

            // The left edge is drawn at selectRect.left and the right edge at handleX, so during a
            // handle drag the right edge follows the finger.
            canvas.drawRect(selectRect.left, selectRect.top, selectRect.left + lineWidth,
                    selectRect.bottom, selectPaint);
            canvas.drawRect(handleX, selectRect.top, handleX + lineWidth, selectRect.bottom, selectPaint);
            ////////////////选择条锚点////////////////
            selectPaint.setColor(getResources().getColor(selectLineColorRes));
            int cy = (selectRect.bottom - selectRect.top) / 2 + selectRect.top;
            canvas.drawCircle(handleX, cy, handleRadius, outerCirclePaint);
            // The white circle 3 px smaller drawn over the colored one leaves a colored ring.
            canvas.drawCircle(handleX, cy, handleRadius - 3, innerCirclePaint);
        }
    }

    /**
     * 计算滚动条位置（不绘制）
     */
    @Deprecated
    private void updateScrollBar(Canvas canvas) {
        scrollBarRect.top = getHeight() - lineWidth;
        // Places the bar in content coordinates: the scrolled fraction times the view width, plus
        // scrollX. For example, with contentWidth 5760, width 1080 and scrollX 2880, barX = 0.5 *
        // 1080 + 2880 = 3420 and barW = 1080 / 5760 * 1080 ≈ 202.
        float barX = (float) getScrollX() / contentWidth * getWidth() + getScrollX();
        scrollBarRect.left = (int) barX;
        float barW = (float) getWidth() / contentWidth * getWidth();
        scrollBarRect.right = (int) (barX + barW);
        scrollBarRect.bottom = getHeight();
    }

    /**
     * 绘制选择框逻辑
     *
     * @param canvas
     */
    private void drawSelectionBox(Canvas canvas) {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        int baseline = (int) (textOffset - fontMetrics.top);
        selectRect.top = (int) (baseline - fontMetrics.top);
        selectRect.bottom = getHeight();
        // A normal selection is semi-transparent. An unavailable one is opaque in the error color,
        // and the paint keeps that color until drawSelection resets it.
        selectPaint.setAlpha(178);
        if (selectionAvailable) {
            canvas.drawRect(selectRect, selectPaint);
        } else {
            selectPaint.setAlpha(255);
            selectPaint.setColor(getResources().getColor(selectErrorColorRes));
            canvas.drawRect(selectRect, selectPaint);
        }
    }

    /**
     * 绘制刻度、整点、半点时间文字
     *
     * @param canvas
     */
    private void drawTicks(Canvas canvas) {
        if (timeSlots == null || timeSlots.isEmpty()) {
            return;
        }
        for (int i = 0; i < slotCount; i++) {
            tickRect.left = stepWidth * i;
            tickRect.right = stepWidth * i + lineWidth;
            tickRect.bottom = getHeight() - textOffset;
            // Parity of time + i picks the tick style. For example, with time 16, i = 0 gives 16
            // (tall tick, label from 16 >> 1 = 8) and i = 1 gives 17 (short tick from mid-height,
            // no label).
            if ((timeSlots.get(i).getTime() + i) % 2 != 0) {

                tickRect.top = getHeight() >> 1;
            } else {//如果整点或半点刻度则加文字
                tickRect.top = textOffset;
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                int baseline = (int) (textOffset - fontMetrics.top);
                // The label is drawn 10 px to the right of its tick.
                canvas.drawText(formatTime(timeSlots.get(i).getTime() + i), tickRect.right + 10, baseline, textPaint);
            }
            canvas.drawRect(tickRect, bgLinePaint);
        }
        // A bottom line spans the whole content width under all ticks.
        tickRect.top = getHeight() - lineWidth;
        tickRect.left = 0;
        tickRect.right = contentWidth;
        tickRect.bottom = getHeight();
        canvas.drawRect(tickRect, bgLinePaint);
    }

    /**
     * 时间格式化。原时间以0.5小时为一个刻度，因此除以2
     * @param time
     * @return
     */
    private String formatTime(int time) {
        // Halves the slot count, so 17 half-hour units format with "8".
        return getContext().getString(R.string.uw_time_picker, String.valueOf(time >> 1));
    }

    private float lastX;
    private float lastY;
    private boolean touchingSelection = false;

    private boolean touchingHandle = false;
    /**
     * 按下位置不在选择框和锚点内
     */
    private boolean outsideTouch = false;

    /**
     * 拖拽锚点的x坐标
     */
    private int handleX;
    private int edgePadding;
    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private boolean flinging = false;

    /**
     * true until a horizontal drag has been detected
     */
    private boolean horizontalDrag = true;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event feeds the velocity tracker, so the fling speed at release covers the whole
        // gesture.
        trackVelocity(event);
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = event.getY();
                lastX = downX = event.getX();
                touchingHandle = false;
                touchingSelection = false;
                outsideTouch = false;
                flinging = false;
                horizontalDrag = true;

                // Hit tests use content coordinates (x + scrollX). The handle is checked before
                // the box because its hit area overlaps the box's right end.
                if (handleRect.contains((int) downX + getScrollX(), (int) downY)) {
                    touchingHandle = true;
                } else if (selectRect.contains((int) downX + getScrollX(), (int) downY)) {
                    touchingSelection = true;
                } else {
                    outsideTouch = true;
                }
                activePointerId = event.getPointerId(0);
                break;
            case MotionEvent.ACTION_MOVE:
                float derivationX = Math.abs(event.getX() - downX);
                // Once horizontal movement exceeds half the touch slop and outweighs vertical
                // movement, the parent is told not to intercept, so an enclosing scroller does not
                // take the gesture.
                if (derivationX > touchSlop / 2 && derivationX > Math.abs(event.getY() - downY)) {
                    horizontalDrag = false;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Moving more than a full slop turns a tap into a drag. Release then does not pick
                // a slot, and an outside drag becomes a scroll.
                if (derivationX > touchSlop) {
                    outsideTouch = false;
                }

                // moveX is updated only while the finger is over the content; past its end the
                // last position is kept.
                if (event.getX() + getScrollX() < contentWidth) {
                    moveX = event.getX();
                }

                if (!flinging && touchingHandle && !outsideTouch) {
                    // The handle follows the finger but cannot go left of the end of the first
                    // selected slot. For example, with selectedIndex 3 and stepWidth 120, handleX
                    // stays at 480 or more.
                    handleX = (int) moveX + getScrollX();
                    if (handleX < (selectedIndex + 1) * stepWidth) {
                        handleX = (selectedIndex + 1) * stepWidth;
                    }
                    updateSelectionRect();
                }
                if (touchingSelection && !flinging && !outsideTouch) {
                    // Accumulates the finger delta. updateSelectionRect adds it to the start
                    // slot's x to place the box.
                    scrollOffset += (int) (moveX - lastX);
                    // scroll when the selection reaches an edge
                    if (selectRect.right >= getScrollX() + getWidth() - edgePadding) {
                        animateFlingScroll(getScrollX(), contentWidth - getWidth() + edgePadding);
                    } else if (selectRect.left <= getScrollX() + handleRadius) {
                        animateFlingScroll(getScrollX(), 0);
                    } else {
                        if (flingAnimator != null && flingAnimator.isRunning()) {
                            flingAnimator.cancel();
                        }
                    }
                    updateSelectionRect();
                }
                if (!touchingSelection && !touchingHandle && !outsideTouch) {
                    flinging = true;
                    // Velocity in pixels per second, capped at the system maximum; handleTouchUp
                    // reads it on release.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    // Content moves opposite to the finger: dragging right 30 px from scrollX 500
                    // targets 470.
                    int scrollTarget = (int) (getScrollX() - (moveX - lastX));

                    // keep the target within the content bounds
                    scrollTarget = clampScrollX(scrollTarget);

                    // scroll only if content is wider than display
                    if (contentWidth > screenWidth) {
                        scrollTo(clampScrollTarget(scrollTarget), 0);
                    }
                }
                postInvalidate();
                lastY = event.getY();
                // The next delta is measured from the last accepted position, not the raw event.
                lastX = moveX;
                break;
            case MotionEvent.ACTION_UP:
                handleTouchUp(event);
                // Puts the box edges and handle onto the indices handleTouchUp just settled.
                updateSelectionRect();
                postInvalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel finishes the gesture only when a horizontal drag had been detected;
                // otherwise nothing happens.
                if (horizontalDrag) {
                    horizontalDrag = true;
                } else {
                    handleTouchUp(event);
                }
                break;
        }
        // Consuming every event keeps MOVE and UP coming to this view.
        return true;
    }

    /**
     * up事件处理，计算最终位置
     * @param event
     */
    private void handleTouchUp(MotionEvent event) {
        // Hands interception back to the parent for the next gesture.
        getParent().requestDisallowInterceptTouchEvent(false);
        scrollOffset = 0;
        if (outsideTouch && !flinging) {
            int oldIndex = selectedIndex;
            // A tap picks the slot under the finger. For example, x 250 with scrollX 1000 and
            // stepWidth 120 gives 1250 / 120 = 10. It is clamped to the last slot, and the length
            // shrinks so the range fits.
            selectedIndex = (int) ((event.getX() + getScrollX()) / stepWidth);
            selectedIndex = Math.min(selectedIndex, timeSlots.size() - 1);
            if (selectedIndex + indexStep > timeSlots.size()) {
                indexStep = timeSlots.size() - selectedIndex;
            }
            refresh();
            // The first selection (oldIndex -1) appears without animation; later ones glide from
            // the old box.
            if (oldIndex != -1) {
                animateSelection(selectRect.left, selectedIndex * stepWidth, selectRect.right, (selectedIndex + indexStep) * stepWidth);
            }
        } else if (touchingSelection && !flinging) {
            if (flingAnimator != null && flingAnimator.isRunning()) {
                flingAnimator.cancel();
            }
            touchingSelection = false;
            // Snaps the dropped box to the nearest slot. With stepWidth 120, left 650 gives 5
            // (remainder 50 ≤ 60), while left 700 gives 6 (remainder 100 > 60).
            selectedIndex = selectRect.left / stepWidth;
            if (selectRect.left % stepWidth > stepWidth / 2) {
                selectedIndex++;
            }
            selectedIndex = Math.min(selectedIndex, timeSlots.size() - 1);
            selectedIndex = Math.max(selectedIndex, 0);

            if (selectedIndex + indexStep > timeSlots.size()) {
                indexStep = timeSlots.size() - selectedIndex;
            }
            refresh();
        } else if (touchingHandle && !flinging) {
            touchingHandle = false;
            // The length is the slot under the finger minus the start, at least 1. With start 2,
            // step 120 and scrollX 0, x 530 gives 2. At x 590 the offset from the start is 350,
            // more than one step, and 350 % 120 = 110 > 60, so the length rounds up to 3.
            indexStep = (int) ((event.getX() + getScrollX()) / stepWidth)
                    - selectedIndex;
            indexStep = Math.max(indexStep, 1);

            if (event.getX() - (selectedIndex * stepWidth - getScrollX()) > stepWidth
                    && (event.getX() - (selectedIndex * stepWidth - getScrollX())) % stepWidth > stepWidth / 2) {
                indexStep++;
            }

            refresh();
        }
        if (flinging && !touchingSelection) {
            final float velocity = velocityTracker.getXVelocity(activePointerId);
            // Speeds below the minimum settle in place. Positive speeds are capped at 800. The end
            // is scrollX minus the speed: scrollX 1000 at 600 px/s targets 400, then it is clamped
            // and animated.
            float xVel = (Math.abs(velocity) < minFlingVelocity) ? 0
                    : Math.min(velocity, 800);
            int endPosition = getScrollX() - (int) xVel;
            endPosition = clampScrollX(endPosition);
            animateScrollTo(getScrollX(), endPosition);
            // The tracker is released here, so trackVelocity obtains a new one for the next
            // gesture.
            recycleVelocityTracker();
        }
    }

    public void refresh() {
        notifyListener(true);
    }

    public boolean isSelectionAvailable() {
        return selectionAvailable;
    }

    // Listener
    private void notifyListener(boolean check) {
        // Without a listener, only selectionAvailable is recomputed.
        if (listener == null) {
            check = false;
        }

        ArrayList<UWTimePickerVo> selectedElements = new ArrayList<>();
        // end is exclusive.
        int end = selectedIndex + indexStep;

        // An invalid range, such as no selection yet, returns without changing selectionAvailable
        // or notifying.
        if (selectedIndex < 0 || end > timeSlots.size()) {
            return;
        }

        // The loop stops at the first unavailable slot, so the list passed on ends with that slot.
        // selectionAvailable is true only if no slot in the range is unavailable.
        for (int i = selectedIndex; i < end; i++) {
            selectedElements.add(timeSlots.get(i));
            if (timeSlots.get(i).isNoAvailable()) {
                selectionAvailable = false;
                break;
            }
            selectionAvailable = true;
        }

        if (check) {
            listener.onSelectionChanged(selectedElements, selectionAvailable);
        }
    }

    // select line
    private void updateSelectionRect() {
        //选择框的左边计算
        selectRect.left = selectedIndex * stepWidth + scrollOffset;
        //超出有效索引
        if (selectRect.left + stepWidth * indexStep >= contentWidth + edgePadding) {
            selectRect.left = contentWidth - stepWidth * indexStep;
        }
        if (selectRect.left <= 0) {
            selectRect.left = 0;
        }

        int rightBoundary = selectRect.left + indexStep * stepWidth;
        // During a handle drag the right edge follows handleX rather than the slot boundary.
        if (!touchingHandle) {
            handleX = rightBoundary;
        }

        selectRect.right = handleX;

        // The handle hit area spans twice the radius on each side of the slot boundary, and it
        // takes its height from the box, which drawSelectionBox sets.
        handleRect.top = selectRect.top;
        handleRect.bottom = selectRect.bottom;
        handleRect.left = rightBoundary - handleRadius * 2;
        handleRect.right = rightBoundary + handleRadius * 2;
    }

    // touch positions
    private float downX, downY;
    private float moveX;
    private int clampScrollX(int scrollTarget) {
        // Keeps the target between 0 and contentWidth - view width + edgePadding. For example,
        // with 5760, 1080 and 24, the maximum is 4704.
        if (scrollTarget < 0) {// 左边界
            scrollTarget = 0;
        } else if (scrollTarget + getWidth() > contentWidth + edgePadding) {// 右边界
            scrollTarget = contentWidth - getWidth() + edgePadding;
        }
        return scrollTarget;
    }

    private void animateScrollTo(int from, int to) {
        // A call made while the animation runs is ignored, so the first target wins until it ends.
        if (!scrollAnimator.isRunning()) {
            scrollAnimator.setDuration(300L);
            scrollAnimator.setObjectValues(new Object[]{from, to});
            scrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            scrollAnimator.removeAllUpdateListeners();
            scrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator mAnimator) {
                    int x = (Integer) mAnimator.getAnimatedValue();
                    scrollTo(clampScrollTarget(x), 0);
                }
            });
            scrollAnimator.start();
        }
    }

    private void animateShortScroll(int from, int to) {
        if (!shortAnimator.isRunning()) {
            shortAnimator.setDuration(100L);
            shortAnimator.setObjectValues(new Object[]{from, to});
            shortAnimator.removeAllUpdateListeners();
            shortAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator mAnimator) {
                    int x = (Integer) mAnimator.getAnimatedValue();
                    // Each frame is clamped to the valid range and redrawn.
                    scrollTo(clampScrollTarget(x), 0);
                    postInvalidate();
                }
            });
            shortAnimator.start();
        }
    }

    private void animateFlingScroll(int from, int to) {
        if (!flingAnimator.isRunning()) {
            flingAnimator.setDuration(1000L);
            flingAnimator.setObjectValues(new Object[]{from, to});
            flingAnimator.removeAllUpdateListeners();
            flingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator mAnimator) {
                    int x = clampScrollTarget((Integer) mAnimator.getAnimatedValue());
                    // Adding the scroll step to scrollOffset moves the box with the content, so it
                    // stays under the finger while the view scrolls beneath it.
                    scrollOffset += (x - getScrollX());
                    updateSelectionRect();
                    scrollTo(x, 0);
                    postInvalidate();
                }
            });
            flingAnimator.start();
        }
    }

    private void animateSelection(int startFrom, int startTo, int endFrom, int endTo) {
        // Cancelling first lets a new request always replace one that is running.
        animatorSet.cancel();
        if (!animatorSet.isRunning()) {
            startAnimator.setDuration(200L);
            startAnimator.setObjectValues(new Object[]{startFrom, startTo});
            startAnimator.removeAllUpdateListeners();
            startAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator mAnimator) {
                    // Each frame moves one edge and recomputes selectedIndex and indexStep, so the
                    // indices track the animation.
                    selectRect.left = (Integer) mAnimator.getAnimatedValue();
                    syncSelectionFromRect();
                    postInvalidate();
                }
            });
            endAnimator.setDuration(200L);
            endAnimator.setObjectValues(new Object[]{endFrom, endTo});
            endAnimator.removeAllUpdateListeners();
            endAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    handleX = (Integer) animation.getAnimatedValue();
                    selectRect.right = handleX;
                    syncSelectionFromRect();
                    postInvalidate();
                }
            });
            animatorSet.start();
        }
    }

    private void syncSelectionFromRect() {
        // The start rounds to the nearest slot as on drop. The length is floored and capped at the
        // list end. For example, with stepWidth 120, left 360 and right 840 give index 3 and
        // length (840 - 360) / 120 = 4.
        selectedIndex = selectRect.left / stepWidth;
        if (selectRect.left % stepWidth > stepWidth / 2) {
            selectedIndex++;
        }
        selectedIndex = Math.min(selectedIndex, timeSlots.size() - 1);
        selectedIndex = Math.max(selectedIndex, 0);

        indexStep = (selectRect.right - selectedIndex * stepWidth) / stepWidth;
        if (selectedIndex + indexStep > timeSlots.size()) {
            indexStep = timeSlots.size() - selectedIndex;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            // Return a VelocityTracker object back to be re-used by others.
            velocityTracker.clear();
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    public void shrinkSelection() {
        if (indexStep == 1) {
            return;
        }
        // offset, never less than 1
        int endIndex = selectedIndex + Math.max(indexStep - 1, 1);
        indexStep = Math.max(indexStep - 1, 1);
        refresh();
        animateSelection(selectRect.left, selectRect.left, selectRect.right, endIndex * stepWidth);

        // visible is the on-screen x of the box's right end.
        int visibleOnScreenWidth = getWidth() - (selectRect.right - getScrollX());
        int visible = getWidth() - visibleOnScreenWidth;

        if (visible < getWidth() / 2) {
            // scroll so that the selection end sits at the middle of the screen
            int startPosition = (getWidth() / 2) - visible;
            int endPosition = Math.max(0, getScrollX() - startPosition);
            animateShortScroll(getScrollX(), endPosition);
        }
    }

    public void extendSelection() {
        // grow by one, capped at the last slot
        indexStep++;
        // The length is capped so the range stays within the list.
        if (selectedIndex + indexStep > timeSlots.size()) {
            indexStep = timeSlots.size() - selectedIndex;
        }

        int endIndex = selectedIndex + indexStep;
        refresh();
        animateSelection(selectRect.left, selectRect.left, selectRect.right, endIndex * stepWidth);

        int visibleOnScreenWidth = getWidth() - (selectRect.right - getScrollX());

        // If less than one step of space remains to the right of the box on screen, the view
        // scrolls one step right, at most to contentWidth - width + handleRadius.
        if (visibleOnScreenWidth < stepWidth) {
            // need to scroll to show next element
            int startPosition = getScrollX() + stepWidth;
            int endPosition = contentWidth - getWidth() + handleRadius;
            animateShortScroll(getScrollX(), Math.min(endPosition, startPosition));
        }
    }

    public OnUWTimePickerListener getOnUWTimePickerListener() {
        return listener;
    }

    public void setOnUWTimePickerListener(OnUWTimePickerListener listener) {
        this.listener = listener;
    }

    public void setIndex(int index) {
        // Only the start is stored; the box and listener are not updated until a later call does
        // so.
        this.selectedIndex = index;
        postInvalidate();
    }

    public void setIndexStep(int step) {
        this.indexStep = step;
        // While the selection animates, its frames own the box, so the rect is left alone.
        // Availability is recomputed without notifying the listener.
        if (!animatorSet.isRunning()) {
            updateSelectionRect();
        }
        notifyListener(false);
        postInvalidate();
    }

    public void scrollToIndex(int index) {
        int preScrollX = 0;
        if (!unavailableSections.isEmpty()) {
            // Without an index, the view scrolls to the first available slot when any unavailable
            // range exists, clamped to [0, contentWidth - screenWidth]; otherwise it scrolls to 0.
            // Any other argument goes straight to clampScrollTarget as a pixel offset.
            preScrollX = Math.max(0, Math.min(firstAvailableIndex * stepWidth, contentWidth - screenWidth));
        }
        if (index != -1) {
            scrollTo(clampScrollTarget(index), getScrollY());
        } else {
            scrollTo(preScrollX, getScrollY());
        }
    }

    private int clampScrollTarget(int scrollTarget) {
        // The upper limit uses screenWidth plus handleRadius and becomes 0 when the content is
        // narrower than the screen.
        return Math.min(Math.max(scrollTarget, 0), Math.max(contentWidth - screenWidth + handleRadius, 0));
    }

    /**
     * Receives the selected slots, up to the first unavailable one, together with whether the
     * whole range is available.
     */
    public interface OnUWTimePickerListener {
        public void onSelectionChanged(ArrayList<UWTimePickerVo> timeSlots, boolean available);
    }
}
