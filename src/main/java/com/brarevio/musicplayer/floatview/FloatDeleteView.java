/*
 * Provides the screen-sized drop target shown while the floating view is dragged. It is added to
 * the window manager once, kept GONE until show, and reports whether a rectangle overlaps a fixed
 * delete area near the bottom centre. init reads the screen size, builds the window params and
 * inflates the layout before hiding itself, so the view is in its window before it ever becomes
 * visible. The delete area uses the same top-left window coordinates as the dragged view's layout
 * params, so isInDeleteRange can compare the two directly.
 */
package com.brarevio.musicplayer.floatview;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.lanlarex.businessbase.utils.ScreenUtils;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.LogUtils;

import com.brarevio.musicplayer.R;

public class FloatDeleteView extends FrameLayout {

    /**
     * attached keeps addView and removeView to one call per cycle; shown turns repeated show or
     * hide calls into no-ops.
     */
    private boolean attached = false;
    private boolean shown = false;

    private int screenWidth;
    private int availableHeight;

    private Context context;
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private RectF deleteRange;

    private View deleteView;
    private ImageView deleteIcon;


    public FloatDeleteView(Context context) {
        super(context);
        init(context, null);
    }

    protected void init(Context context, AttributeSet attrs) {
        this.context = context;

        screenWidth = ScreenUtils.getScreenWidth();
        // Height excludes the status bar; the delete area below is measured up from this height.
        availableHeight = ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight(context);

        createLayoutParams(context);
        initViews();

        setVisibility(GONE);
    }

    protected void createLayoutParams(Context context) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // The window is neither focusable nor touch-modal, so key input and touches outside it
        // still reach the windows behind.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        // An Activity context gets an application window tied to that Activity; any other context
        // needs an overlay type chosen by API level.
        if (context != null && context instanceof Activity) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                params.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
                // On API 19 to 24 the manufacturer string picks between TYPE_PHONE and TYPE_TOAST;
                // API 25 uses TYPE_PHONE and API 26 and later use TYPE_APPLICATION_OVERLAY.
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


    private void initViews() {
        // The inflated layout is sized to the usable screen, so with WRAP_CONTENT the window takes
        // that size.
        LayoutParams params = new LayoutParams(screenWidth, availableHeight);
        deleteView = LayoutInflater.from(getContext()).inflate(R.layout.float_view_delete, null);
        deleteIcon = (ImageView) deleteView.findViewById(R.id.iv_delete);
        addView(deleteView, params);

        //计算删除区域的范围，RectF(left, top, right, bottom)
        int deleteIconSize = DensityUtils.dp2px(context, 45);
        deleteRange = new RectF();
        // Example: screenWidth 1080 and an icon size of 135 give left (1080-135)/2 = 472 by
        // integer division and right 607; bottom sits dp2px(60) above availableHeight, and top one
        // icon size above that.
        deleteRange.left = (screenWidth - deleteIconSize) / 2;
        deleteRange.right = deleteRange.left + deleteIconSize;
        deleteRange.bottom = availableHeight - DensityUtils.dp2px(context, 60);
        deleteRange.top = deleteRange.bottom - deleteIconSize;
    }

    /**
     * 浮动View是否在删除范围
     */
    public boolean isInDeleteRange(RectF rect) {
        LogUtils.d("FloatView", "view range: " + rect.toShortString() + ", delete range: " + deleteRange.toShortString());
        // RectF.intersect returns whether the two overlap and, when they do, shrinks rect to the
        // overlap, so callers should pass a rectangle they do not reuse.
        return rect.intersect(deleteRange);
    }


    public void show() {
        // Only visibility changes here; the window must already be attached by addToWindow for
        // anything to appear.
        if (shown) return;
        shown = true;
        setVisibility(VISIBLE);
    }

    public void hide() {
        if (!shown) return;
        shown = false;
        setVisibility(GONE);
    }


    public void addToWindow() {
        // The manager is fetched on every call, but addView runs only while not attached, because
        // adding the same view twice throws.
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (!attached) {
            windowManager.addView(this, layoutParams);
            attached = true;
        }
    }

    public void removeFromWindow() {
        if (attached) {
            // With an Activity context removal is synchronous, otherwise it is queued.
            // windowManager is cleared either way, so the next addToWindow fetches it again.
            if (getContext() instanceof Activity) windowManager.removeViewImmediate(this);
            else windowManager.removeView(this);
            attached = false;
        }
        windowManager = null;
    }
}
