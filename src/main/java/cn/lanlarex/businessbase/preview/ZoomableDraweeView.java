/*
 * A Fresco drawee view that shows one image with pinch and pan handled by a ZoomController, whose
 * matrix is applied to the canvas on every draw, plus a vertical drag-to-shrink gesture at normal
 * zoom. A listener on the current Fresco controller reports when the final image is set, which
 * feeds the image and view bounds to the zoom controller and marks it fitted; release marks it
 * unfitted. Matrix changes from the zoom controller redraw the view and, past 1.1x zoom, switch to
 * a pending fallback controller. Touches go to the tap detector, the zoom controller, the dismiss
 * drag and the super class in turn, and the drag reports progress and release through
 * DismissListener.
 */
package cn.lanlarex.businessbase.preview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import cn.lanlarex.businessbase.utils.ScreenUtil;

import com.facebook.common.internal.Preconditions;
import com.facebook.common.logging.FLog;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchyInflater;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;

public class ZoomableDraweeView extends DraweeView<GenericDraweeHierarchy> {

    private static final Class<?> logTag = ZoomableDraweeView.class;
    @Nullable
    private DraweeController pendingController;
    private DismissListener dismissListener;
    private GestureDetector gestureDetector;
    private int touchSlop;
    /**
     * Shrink factor of the dismiss drag: 0 until the first drag move, then at most 1.
     */
    float scale = 0f;
    float downX = 0;
    float downY = 0;
    float translateX = 0;
    float translateY = 0;
    /**
     * Shrink per pixel dragged down, computed on ACTION_DOWN from the distance to the screen
     * bottom.
     */
    float swipeFactor;
    /**
     * Set once a move is mostly vertical and past half the touch slop; reset on each ACTION_DOWN.
     */
    private boolean verticalSwipe;

    private boolean simpleTouchHandling = false;
    private ZoomController zoomableController;
    private final RectF imageBounds = new RectF();
    private final RectF viewBounds = new RectF();
    private boolean allowInterceptWhileZoomed = true;

    /**
     * Attached to each AbstractDraweeController this view is given, so bounds are refreshed when
     * an image arrives or is released.
     */
    private final ControllerListener controllerListener = new BaseControllerListener<Object>() {
        @Override
        public void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
            onImageReady();
        }

        @Override
        public void onRelease(String id) {
            onImageReleased();
        }
    };

    private final ZoomController.MatrixListener transformListener = new ZoomController.MatrixListener() {
        @Override
        public void onMatrixChanged(Matrix newMatrix) {
            Log.d("onTransformChanged", "onTransformChanged: ");
            onTransformChanged(newMatrix);
        }
    };

    /**
     * Wraps whatever listener setTapListener supplies, so the detector made in initGestures keeps
     * working when the listener changes.
     */
    private final TapGestureListener tapListener = new TapGestureListener();

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The hierarchy is built before the gestures.
        initHierarchy(context, attrs);
        initGestures();

    }

    protected void initHierarchy(Context context, @Nullable AttributeSet attrs) {
        final Resources resources = context.getResources();
        GenericDraweeHierarchyBuilder builder =
                new GenericDraweeHierarchyBuilder(resources)
                        .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        GenericDraweeHierarchyInflater.updateBuilder(builder, context, attrs);
        setAspectRatio(builder.getDesiredAspectRatio());
        setHierarchy(builder.build());
    }

    private void initGestures() {
        zoomableController = createZoomableController();
        zoomableController.setMatrixListener(transformListener);
        gestureDetector = new GestureDetector(getContext(), tapListener);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Sets Fresco's global log level to verbose, which affects all FLog output in the process.
        FLog.setMinimumLoggingLevel(FLog.VERBOSE);
    }

    /**
     * Fills the rectangle the hierarchy draws the image into. The zoom matrix is applied only on
     * the canvas in onDraw, so this is the unzoomed fit.
     */
    protected void fillImageBounds(RectF imageBounds) {
        GenericDraweeHierarchy hierarchy = getHierarchy();
        hierarchy.getActualImageBounds(imageBounds);
    }

    protected void fillViewBounds(RectF viewBounds) {
        viewBounds.set(0, 0, getWidth(), getHeight());
    }

    public void setZoomableController(ZoomController zoomableController) {
        Preconditions.checkNotNull(zoomableController);
        // The old controller stops reporting matrix changes to this view before the new one is
        // attached.
        this.zoomableController.setMatrixListener(null);
        this.zoomableController = zoomableController;
        this.zoomableController.setMatrixListener(this.transformListener);
    }

    public ZoomController getZoomableController() {
        return this.zoomableController;
    }

    public void setAllowTouchInterceptionWhileZoomed(boolean allowed) {
        this.allowInterceptWhileZoomed = allowed;
    }

    public void setTapListener(GestureDetector.SimpleOnGestureListener listener) {
        tapListener.setListener(listener);
    }

    public void setIsLongpressEnabled(boolean enabled) {
        gestureDetector.setIsLongpressEnabled(enabled);
    }

    @Override
    public void setController(DraweeController draweeController) {
        setControllerWithFallback(draweeController, null);
    }

    public void setControllerWithFallback(@Nullable DraweeController draweeController,
                                          @Nullable DraweeController pendingController) {
        // Clearing first detaches the listener from the current controller; setFitted(false) then
        // makes the next image refit its bounds in onImageReady.
        applyController(null, null);
        zoomableController.setFitted(false);
        applyController(draweeController, pendingController);
    }

    private void applyController(@Nullable DraweeController draweeController,
                                 @Nullable DraweeController pendingController) {
        // Moves the listener from the old controller to the new one, so only the current
        // controller reports image ready or release.
        detachListener(getController());
        attachListener(draweeController);
        this.pendingController = pendingController;
        super.setController(draweeController);
    }

    private void restoreFallbackController() {
        // Switches to the pending controller only after zooming past 1.1x; it runs on every matrix
        // change but acts at most once per pending controller.
        if (pendingController != null && zoomableController.getZoomScale() > 1.1f) {
            applyController(pendingController, null);
        }
    }

    private void detachListener(@Nullable DraweeController draweeController) {
        if (draweeController instanceof AbstractDraweeController) {
            ((AbstractDraweeController<?, ?>) draweeController).removeControllerListener(controllerListener);
        }
    }

    private void attachListener(@Nullable DraweeController draweeController) {
        if (draweeController instanceof AbstractDraweeController) {
            ((AbstractDraweeController<?, ?>) draweeController).addControllerListener(controllerListener);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The zoom matrix is concatenated inside a save/restore pair so it affects only this
        // view's drawing.
        int saveCount = canvas.save();
        canvas.concat(zoomableController.getMatrix());
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    /**
     * Passes touches to the tap detector, then to the zoomable controller and the drag-to-dismiss
     * handling, and finally to the super class.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        FLog.v(getLogTag(), "onTouchEvent: %d, view %x, received", action, ZoomableDraweeView.this.hashCode());
        // Tap gestures come first; an event the detector consumes is not seen by the zoom
        // controller or the drag.
        if (this.gestureDetector.onTouchEvent(event)) {
            FLog.v(getLogTag(), "onTouchEvent: %d, view %x, handled by tap gesture detector", action, ZoomableDraweeView.this.hashCode());
            return true;
        }
        if (this.simpleTouchHandling) {
            if (this.zoomableController.onTouch(event)) {
                return true;
            }
        } else {
            if (this.zoomableController.onTouch(event)) {
                // When interception while zoomed is allowed, the parent is blocked only while the
                // zoom controller is not ready; otherwise only while it cannot scroll.
                if ((this.allowInterceptWhileZoomed || !this.zoomableController.canScroll()) && (!this.allowInterceptWhileZoomed || !this.zoomableController.isReady()))
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                // The dismiss drag sees only events the zoom controller has already consumed.
                if (handleDismissDrag(event)) return true;
                FLog.v(this.getLogTag(), "onTouchEvent: %d, view %x, handled by zoomable controller",
                        action,
                        ZoomableDraweeView.this.hashCode());
                return true;
            }
        }
        if (super.onTouchEvent(event)) {
            FLog.v(getLogTag(), "onTouchEvent: %d, view %x, handled by the super", action, ZoomableDraweeView.this.hashCode());
            return true;
        }
        // When nothing handles the event, a cancel copy is sent to the detector and the controller
        // so they drop any partial gesture; the copy is recycled.
        MotionEvent cancelEvent = MotionEvent.obtain(event);
        cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
        this.gestureDetector.onTouchEvent(cancelEvent);
        this.zoomableController.onTouch(cancelEvent);
        cancelEvent.recycle();
        return false;
    }

    private boolean handleDismissDrag(MotionEvent event) {
        // The dismiss drag is active only at zoom 1 or less.
        if (this.zoomableController.getZoomScale() > 1.0f) return false;
        // Computed before the switch from the scale and down point of the previous event: with
        // scale 0.8 and a 400px drag down, translateY is 160 + 400 = 560.
        this.translateY = ((this.scale * (event.getY() - this.downY)) / 2) + (event.getY() - this.downY);
        this.translateX = ((this.scale * (event.getX() - this.downX)) / 2) + (event.getX() - this.downX);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getX();
                this.downY = event.getY();
                // Scaling the shrink to the distance below the touch means a drag to the screen
                // bottom gives scale 0.5: touching at 1000 on a 2000px screen gives 0.0005 per
                // pixel.
                this.swipeFactor = 0.5f / (ScreenUtil.getScreenHeight() - this.downY);
                this.verticalSwipe = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dY = Math.abs(event.getY() - this.downY);
                // touchSlop / 2 is integer division.
                if (dY > this.touchSlop / 2 && dY > Math.abs(event.getX() - this.downX))
                    this.verticalSwipe = true;
                if (this.verticalSwipe) {
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                    Matrix matrix = this.zoomableController.getMatrix();
                    // Dragging 400px down with factor 0.0005 gives scale 0.8; dragging up gives
                    // more than 1, which is capped at 1.
                    this.scale = Math.min(1, (1 - (this.swipeFactor) * (event.getY() - this.downY)));
                    // Overwrites the zoom controller's matrix directly with the drag scale and
                    // offset.
                    matrix.setScale(this.scale, this.scale);
                    matrix.postTranslate(this.translateX, this.translateY);
                    // The black background fades with the image: scale 0.8 gives alpha 204.
                    this.setBackgroundColor(Color.argb((int) (this.scale * 255), 0, 0, 0));
                    this.invalidate();
                    if (this.dismissListener != null)
                        this.dismissListener.onDismissProgress(255 * this.scale);
                }
                break;
            case MotionEvent.ACTION_UP:
                // At scale 1 the image snaps back to the origin; otherwise a vertical swipe hands
                // the final translation and scale to the listener, which decides what happens
                // next.
                if (this.scale == 1) {
                    this.zoomableController.getMatrix().setTranslate(0, 0);
                    this.invalidate();
                } else if (this.verticalSwipe) {
                    if (this.dismissListener != null)
                        this.dismissListener.onDismissReleased(this.translateX, this.translateY, this.scale);
                }
                break;
        }
        // A vertical swipe makes onTouchEvent return at once, skipping its log line.
        return this.verticalSwipe;
    }

    /**
     * View.canScrollHorizontally and canScrollVertically derive from these range, offset and
     * extent values, so they decide whether a parent treats this view as scrollable. The range is
     * the image as shown, the offset how far its edge lies past the view's, the extent the view.
     */
    @Override
    public int computeHorizontalScrollRange() {
        return zoomableController.getImageWidth();
    }

    @Override
    public int computeHorizontalScrollOffset() {
        return -zoomableController.getPaddingLeft();
    }

    @Override
    public int computeHorizontalScrollExtent() {
        return zoomableController.getViewWidth();
    }

    @Override
    public int computeVerticalScrollRange() {
        return zoomableController.getImageHeight();
    }

    @Override
    public int computeVerticalScrollOffset() {
        return -zoomableController.getPaddingTop();
    }

    @Override
    public int computeVerticalScrollExtent() {
        return zoomableController.getViewHeight();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        FLog.v(getLogTag(), "onLayout: view %x", ZoomableDraweeView.this.hashCode());
        super.onLayout(changed, left, top, right, bottom);
        // Bounds are refreshed after every layout so the zoom controller sees the current view
        // size.
        updateBounds();
    }

    private void onImageReady() {
        FLog.v(getLogTag(), "onFinalImageSet: view %x", this.hashCode());
        // While zoomed, a newly set image keeps the user's zoom instead of being refitted.
        if (!zoomableController.isZoomed()) {
            updateBounds();
            zoomableController.setFitted(true);
        }
    }

    private void onImageReleased() {
        FLog.v(getLogTag(), "onRelease: view %x", this.hashCode());
        zoomableController.setFitted(false);
    }

    protected void onTransformChanged(Matrix newMatrix) {
        FLog.v(getLogTag(), "onTransformChanged: view %x, transform: %s", this.hashCode(), newMatrix);
        // Each matrix change may switch to the fallback controller and always redraws the view.
        restoreFallbackController();
        invalidate();
    }

    protected void updateBounds() {
        fillImageBounds(imageBounds);
        fillViewBounds(viewBounds);
        zoomableController.setContentBounds(imageBounds);
        zoomableController.setViewBounds(viewBounds);
        FLog.v(getLogTag(), "updateZoomableControllerBounds: view %x, view bounds: %s, image bounds: %s", this.hashCode(), viewBounds, imageBounds);
    }

    protected Class<?> getLogTag() {
        return logTag;
    }

    /**
     * Called during construction; subclasses can override it to supply another controller.
     */
    protected ZoomController createZoomableController() {
        return ZoomableControllerFactory.newInstance();
    }

    public void setExperimentalSimpleTouchHandlingEnabled(boolean enabled) {
        this.simpleTouchHandling = enabled;
    }

    public DismissListener getDismissListener() {
        return this.dismissListener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * onDismissProgress gets 255 times the drag scale; onDismissReleased gets the last translation
     * and scale when a vertical swipe ends below scale 1.
     */
    public interface DismissListener {
        void onDismissProgress(float alphaProgress);

        void onDismissReleased(float translateX, float translateY, float scale);
    }
}
