/*
 * Shows a draggable floating view in its own window and turns touch gestures into a tap, a drag, a
 * snap to a screen edge, or deletion. show checks a FloatPermission, then attaches the companion
 * FloatDeleteView and this view; hide detaches both. onTouchEvent feeds each event to the velocity
 * tracker and routes down, move and up to handlers that share the down and last raw coordinates
 * and the isTap flag. Position is held in layoutParams.x and y and is pushed to the window manager
 * only while attached. On release the view either fires the delete listener or moves through
 * FloatAnimator to the nearest side or to the bottom, with the other coordinate clamped into
 * range.
 */
package com.brarevio.musicplayer.floatview;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import cn.lanlarex.businessbase.utils.ScreenUtils;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.LogUtils;

import com.brarevio.musicplayer.floatview.anim.DragCallback;
import com.brarevio.musicplayer.floatview.anim.FloatAnimator;
import com.brarevio.musicplayer.floatview.permission.DefaultFloatPermission;

public class FloatView extends FrameLayout implements DragCallback {

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;

    private Context context;
    private FloatPermission permission;
    protected int screenWidth;
    protected int screenHeight;
    private int topLimit;
    private int edgeMargin;

    private OnFloatDeleteListener deleteListener;
    private View.OnClickListener onClickListener;
    private View.OnLongClickListener onLongClickListener;

    protected boolean attached = false;
    protected boolean started = false;

    /**
     * Gesture state shared by the touch handlers: the down position drives the slop test, the last
     * position drives incremental moves, and isTap, once false, stays false until the next down.
     */
    private int touchSlop;
    private int downRawX;
    private int downRawY;
    private int lastRawX;
    private int lastRawY;
    private long downTime;
    private boolean isTap;

    private FloatDeleteView deleteView;
    private FloatAnimator animator;

    private FlingVelocityTracker velocityTracker;

    public FloatView(Context context) {
        super(context);
        init(context, null);
    }

    protected void init(Context context, AttributeSet attrs) {
        int statusBarHeight = ScreenUtils.getStatusBarHeight(context);
        this.context = context;
        // A default handler is installed so show works without setPermission; setPermission may
        // replace it, and a null handler makes show log and return.
        this.permission = new DefaultFloatPermission();

        screenWidth = ScreenUtils.getScreenWidth();
        // Both screenHeight and topLimit have the status bar height taken off, so the clamps in
        // moveToX and snapToEdge work in the same reduced frame.
        screenHeight = ScreenUtils.getScreenHeight() - statusBarHeight;
        topLimit = DensityUtils.dp2px(context, 76) - statusBarHeight;
        // Within this distance of the bottom, snapToEdge may prefer the bottom edge over a side.
        edgeMargin = DensityUtils.dp2px(context, 20);

        createLayoutParams(context);
        initDeleteView();

        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // FloatAnimator receives this view as its DragCallback, so onDragDelta and onDragEnd are
        // the hooks it can call back into.
        animator = new FloatAnimator(this);
        velocityTracker = new FlingVelocityTracker(context);
    }

    protected void createLayoutParams(Context context) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        // Same window type choice as FloatDeleteView, so both windows use the same kind of layer.
        if (context != null && context instanceof Activity) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                params.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
                    params.type = WindowManager.LayoutParams.TYPE_PHONE;
                } else {
                    params.type = WindowManager.LayoutParams.TYPE_TOAST;
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                params.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }
        }

        params.format = PixelFormat.RGBA_8888;
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams = params;
    }


    private void initDeleteView() {
        deleteView = new FloatDeleteView(context);
    }

    /**
     * 设置删除浮动View的设置
     */
    public void setOnFloatViewDeleteListener(OnFloatDeleteListener listener) {
        this.deleteListener = listener;
    }

    /**
     * 设置弹窗权限处理接口
     *
     * @param permission 负责判断与请求浮动窗口权限
     */
    public void setPermission(FloatPermission permission) {
        this.permission = permission;
    }

    /**
     * 打开浮动窗口
     */
    public void show() {
        // Repeated calls while started do nothing.
        if (started) return;

        if (permission == null) {
            LogUtils.e("FloatView", "FloatViewPermission is null");
            return;
        }

        // Without permission the request is made and show returns with started still false, so
        // show has to be called again once permission is granted; the boolean from
        // requestPermission is ignored.
        if (!permission.hasPermission(context)) {
            permission.requestPermission();
            return;
        }

        started = true;
        // The delete view's window is attached here, but it stays GONE until a drag passes the
        // slop.
        deleteView.addToWindow();

        // Each show places the view at the top-left origin of the window frame.
        layoutParams.x = 0;
        layoutParams.y = 0;
        addToWindow();
    }

    /**
     * 关闭浮动窗口
     */
    public void hide() {
        if (!started) return;

        started = false;
        // Hiding first resets the delete view's shown flag and visibility, so after the next show
        // it starts GONE again.
        deleteView.hide();
        deleteView.removeFromWindow();

        removeFromWindow();
    }


    public void addToWindow() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // As in FloatDeleteView, the attached flag keeps addView to one call per show.
        if (!attached) {
            windowManager.addView(this, layoutParams);
            attached = true;
        }
    }

    public void removeFromWindow() {
        if (attached) {
            if (getContext() instanceof Activity) windowManager.removeViewImmediate(this);
            else windowManager.removeView(this);
            attached = false;
        }
        windowManager = null;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();

        // The event is added before dispatch, so computeVelocity in onActionUp always finds a
        // tracker, even after the previous gesture's reset.
        velocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                onActionDown(rawX, rawY);
                break;
            case MotionEvent.ACTION_MOVE:
                onActionMove(rawX, rawY);
                break;
            case MotionEvent.ACTION_UP:
            // Cancel is handled like up, so an interrupted drag still snaps or deletes.
            case MotionEvent.ACTION_CANCEL:
                onActionUp();
                break;
            default:
                break;
        }

        // Returning true in every case keeps this view receiving the rest of the gesture, while
        // super still runs the platform's own touch handling.
        super.onTouchEvent(event);
        return true;
    }

    private void onActionDown(int rawX, int rawY) {
        downRawX = rawX;
        downRawY = rawY;
        lastRawX = downRawX;
        lastRawY = downRawY;
        downTime = System.currentTimeMillis();

        // Every gesture starts as a tap until movement passes the slop.
        isTap = true;
    }

    private void onActionMove(int rawX, int rawY) {
        int deltaDownX = rawX - downRawX;
        int deltaDownY = rawY - downRawY;
        // dx and dy are measured from the previous event, so moves are applied step by step; the
        // deltas from down only decide the slop test.
        int dx = rawX - lastRawX;
        int dy = rawY - lastRawY;

        if (Math.abs(deltaDownX) > touchSlop || Math.abs(deltaDownY) > touchSlop)
            isTap = false;
        // The last position is updated even during the tap phase, so movement made inside the slop
        // is not applied to the window.
        lastRawX = rawX;
        lastRawY = rawY;

        if (!isTap) {
            // The delete target appears on the first move past the slop; later show calls are
            // no-ops.
            deleteView.show();
            moveBy(dx, dy);
        }
    }

    private void onActionUp() {
        velocityTracker.computeVelocity();
        // The tracker is released on every up or cancel, and the next down obtains a new one.
        velocityTracker.reset();

        if (isTap) {
            dispatchClick();
            return;
        }

        // Deletion is tested against the view's current window bounds; a hit removes both windows
        // before the listener runs.
        boolean isInDeletePosition = deleteView.isInDeleteRange(getFloatRange());
        if (isInDeletePosition) {
            hide();
            if (deleteListener != null) deleteListener.onDelete();

        } else {
            deleteView.hide();
            // Passing true makes moveToX or moveToY animate.
            snapToEdge(true);
        }
    }

    /**
     * Built fresh on each call from layoutParams and the measured size, so intersect in
     * isInDeleteRange may change it freely.
     */
    private RectF getFloatRange() {
        float left = layoutParams.x;
        float top = layoutParams.y;
        float right = layoutParams.x + getWidth();
        float bottom = layoutParams.y + getHeight();
        return new RectF(left, top, right, bottom);
    }


    /**
     * 移动到x坐标，同时把y坐标限制在可移动范围内
     *
     * @param animated 是否移动的时候采用动画
     * @param targetX  目标x坐标
     */
    private void moveToX(boolean animated, int targetX) {
        int deltaX;
        int deltaY = 0;
        int height = getHeight();
        // y is clamped into [topLimit, screenHeight - height]; for example, topLimit 150 and y 40
        // give deltaY 110, applied together with the x move.
        if (layoutParams.y < topLimit) {
            deltaY = topLimit - layoutParams.y;
        } else if (layoutParams.y > screenHeight - height) {
            deltaY = screenHeight - height - layoutParams.y;
        }
        if (animated) {
            // The duration comes from the horizontal distance only, even when y is also corrected.
            deltaX = targetX - layoutParams.x;
            int dur = calcAnimDuration(Math.abs(deltaX));
            animator.animateBy(deltaX, deltaY, dur);
        } else {
            deltaX = targetX - layoutParams.x;
            moveBy(deltaX, deltaY);
        }
    }

    /**
     * 移动到y坐标，同时把x坐标限制在屏幕内
     *
     * @param animated 是否移动的时候采用动画
     * @param targetY  目标y坐标
     */
    private void moveToY(boolean animated, int targetY) {
        int deltaY;
        int deltaX = 0;
        int width = getWidth();
        // x is clamped into [0, screenWidth - width]; for example, width 100, screenWidth 1080 and
        // x 1020 give deltaX -40.
        if (layoutParams.x < 0) {
            deltaX = 0 - layoutParams.x;
        } else if (layoutParams.x > screenWidth - width) {
            deltaX = screenWidth - width - layoutParams.x;
        }
        deltaY = targetY - layoutParams.y;
        if (animated) {
            // The duration follows the vertical distance only.
            int dur = calcAnimDuration(Math.abs(deltaY));
            animator.animateBy(deltaX, deltaY, dur);
        } else {
            moveBy(deltaX, deltaY);
        }
    }

    public void moveBy(int right, int bottom) {
        layoutParams.x += right;
        layoutParams.y += bottom;
        // Without a window manager, before addToWindow or after removeFromWindow, only
        // layoutParams change.
        if (windowManager != null) windowManager.updateViewLayout(this, layoutParams);
        LogUtils.d("FloatView", "moveBy--> x: " + right + ", y: " + bottom);
    }

    public void moveTo(int x, int y) {
        // Sets an absolute position, unlike the relative deltas of moveBy, and follows the same
        // attached-only update rule.
        layoutParams.x = x;
        layoutParams.y = y;
        if (windowManager != null) windowManager.updateViewLayout(this, layoutParams);
        LogUtils.d("FloatView", "onMove--> x: " + layoutParams.x + ", y: " + layoutParams.y);
    }

    private void dispatchClick() {
        if (onClickListener != null) onClickListener.onClick(this);
    }


    /**
     * 处理浮动View贴边
     *
     * @param immediate 是否采用动画贴边
     */
    private void snapToEdge(boolean immediate) {
        // left and right are the gaps to each side and bottom is the gap to the bottom of the
        // frame. The nearer side wins unless the bottom gap is smaller than that side's gap and
        // below edgeMargin; then the view moves to the bottom edge. Example: screenWidth 1080,
        // width 100 and x 200 give left 200 and right 780; with bottom 10 and edgeMargin 60 the
        // view moves to y = screenHeight - height, otherwise to x 0.
        int left = layoutParams.x;
        int right = screenWidth - left - getWidth();
        int bottom = screenHeight - layoutParams.y - getHeight();
        int targetX;
        int targetY;

        LogUtils.d("FloatView", "left: " + left + ", right: " + right + ", bottom: " + bottom);
        if (left < right) {
            if (bottom < left && bottom < edgeMargin) {
                targetY = screenHeight;
                moveToY(immediate, targetY - getHeight());
            } else {
                targetX = 0;
                moveToX(immediate, targetX);
            }
        } else {
            if (bottom < right && bottom < edgeMargin) {
                targetY = screenHeight;
                moveToY(immediate, targetY - getHeight());
            } else {
                // The right-edge target keeps the whole view on screen.
                targetX = screenWidth - getWidth();
                moveToX(immediate, targetX);
            }
        }
    }

    /**
     * 移动回调方法，按前后两组坐标的差值移动浮动View
     */
    @Override
    public void onDragDelta(int downRawX, int downRawY, int moveRawX, int moveRawY) {
        // Turns the two coordinate pairs into one relative moveBy step.
        moveBy(moveRawX - downRawX, moveRawY - downRawY);
    }

    @Override
    public void onDragEnd() {
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // The listener is stored here rather than passed to View, so it fires only through
        // dispatchClick after a tap release.
        this.onClickListener = l;
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener l) {
        this.onLongClickListener = l;
    }


    /**
     * 按移动距离（像素）计算动画时长，每800像素对应250毫秒
     *
     * @return 动画持续的毫秒数
     */
    private int calcAnimDuration(int maxDistance) {
        // Example: 1600 px gives 1600 / 800 * 250 = 500 ms, and 0 px gives 0 ms; float division
        // keeps the fraction until the final cast.
        return (int) (maxDistance * 1f / 800 * 250);
    }


    /**
     * Supplied by callers to check and request the permission that show requires before attaching
     * any window.
     */
    public interface FloatPermission {

        /**
         * 是否有浮动View权限
         *
         * @param context 上下文
         *
         * @return 是否有权限的结果
         */
        boolean hasPermission(Context context);

        /**
         * 请求获取浮动View权限
         */
        boolean requestPermission();
    }

    /**
     * Called after a drop on the delete area, once both windows have already been removed by hide.
     */
    public interface OnFloatDeleteListener {

        /**
         * 当浮动View已经拖动到删除位置，执行该方法进行删除
         */
        void onDelete();
    }
}
