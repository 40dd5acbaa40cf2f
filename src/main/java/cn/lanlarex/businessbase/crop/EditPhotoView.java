/*
 * Lets the user drag and pinch-zoom an image under a fixed crop frame, then captures the framed
 * pixels. setImage stores the bitmap and host activity and waits for one global layout. It then
 * adds a full-screen ClipView to the activity, offset by this view's top as the header height.
 * ClipView masks everything outside the frame, and on its first draw its callback scales and
 * centres the bitmap on the frame through displayMatrix. Touches then change displayMatrix from
 * the snapshot in savedMatrix. getBitmap reads back the frame region from the window's drawing
 * cache, so the overlay must already be laid out before it is called.
 */
package cn.lanlarex.businessbase.crop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class EditPhotoView extends AppCompatImageView implements View.OnTouchListener {

    // These matrices will be used to move and zoom image
    private Matrix displayMatrix = new Matrix();
    /**
     * Snapshot of displayMatrix when a gesture starts; each move rebuilds from it, so offsets and
     * scale factors do not compound.
     */
    private Matrix savedMatrix = new Matrix();
    /**
     * -1 means no fixed size was set, and ClipView then derives a square frame from its ratio.
     */
    private int cropWidth = -1;
    private int cropHeight = -1;
    private Activity hostActivity;
    private ClipView clipView;
    private Context context;

    // We can be in one of these 3 states
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private int touchMode = NONE;

    // Remember some things for dragging and zooming
    private PointF startPoint = new PointF();
    private PointF midPoint = new PointF();
    private float lastDistance = 1f;

    private Bitmap bitmap;

    public EditPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setImage(Activity activity , Bitmap bitmap) {
        this.bitmap = bitmap;
        this.hostActivity = activity;
        addLayoutListener();
        setOnTouchListener(this);
    }

    private void addLayoutListener() {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removed on first call, so the overlay is built once per setImage.
                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                addClipView(getTop());
            }
        });
    }

    private void addClipView(int topBarHeight) {
        if (bitmap == null) {
            return;
        }
        // Detaches an earlier overlay so repeated setImage calls do not stack frames.
        if (clipView != null && clipView.getParent() instanceof ViewGroup) {
            ((ViewGroup) clipView.getParent()).removeView(clipView);
        }
        clipView = new ClipView(context);
        clipView.setClipWidth(cropWidth);
        clipView.setClipHeight(cropHeight);
        clipView.setCustomTopBarHeight(topBarHeight);
        clipView.setCallback(new ClipCallback() {
            @Override
            public void apply() {
                // Cleared first so the initial placement runs only on the first draw and not on
                // every redraw.
                clipView.clearCallback();
                int cropH = clipView.getClipHeight();
                int cropW = clipView.getClipWidth();
                int cropCenterX = clipView.getClipLeftMargin() + cropW / 2;
                int cropCenterY = clipView.getClipTopMargin() + cropH / 2;
                int bmpWidth = bitmap.getWidth();
                int bmpHeight = bitmap.getHeight();
                float defaultScale = cropW * 1.0f / bmpWidth;
                // Landscape bitmaps fit their height to the frame, and others fit their width.
                // Example: frame 399 px tall, bitmap 800x600: scale 0.665, scaled to 532x399.
                if (bmpWidth > bmpHeight) {
                    defaultScale = cropH * 1.0f / bmpHeight;
                }
                float fixBmpWidth = bmpWidth * defaultScale;
                float fixBmpHeight = bmpHeight * defaultScale;
                float fixBmpCenterX = fixBmpWidth / 2;
                // The overlay starts at the activity content's top while this view starts below
                // the header. Adding the header height converts the frame centre into this view's
                // coordinates before translating.
                float fixBmpCenterY = fixBmpHeight / 2 + clipView.getCustomTopBarHeight();
                setScaleType(ImageView.ScaleType.MATRIX);
                displayMatrix.reset();
                displayMatrix.postScale(defaultScale, defaultScale);
                displayMatrix.postTranslate(cropCenterX - fixBmpCenterX, cropCenterY - fixBmpCenterY);
                setImageMatrix(displayMatrix);
                setImageBitmap(bitmap);
            }
        });
        // Added over the whole content area, so mask coordinates match the decor capture apart
        // from the status bar offset.
        hostActivity.addContentView(clipView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public class ClipView extends View {

        public ClipView(Context context) {
            super(context);
        }

        private Paint maskPaint = new Paint();
        private Paint borderPaint = new Paint();
        private int customTopBarHeight = 0;
        /**
         * Fraction of the narrower view side used when no frame size is given.
         */
        private double clipRatio = 0.75;
        private int clipWidth = -1;
        private int clipHeight = -1;
        private int clipLeft = 0;
        private int clipTop = 0;
        private int borderWidth = 1;
        /**
         * Once either margin is set, onDraw stops recentring the frame.
         */
        private boolean marginsSet = false;
        private ClipCallback callback;

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Both branches draw the same way; on Q and later the drawing runs inside a Runnable
            // invoked immediately on this thread.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                new Runnable() {
                    @Override
                    public void run() {
                        int viewWidth = getWidth();
                        int viewHeight = getHeight();
                        if (clipWidth == -1 || clipHeight == -1) {
                            // Default frame is square: 0.75 of the width in portrait, or of the
                            // height in landscape. Example: 1080x1920 gives 810x810 at left 135,
                            // top 555.
                            clipWidth = (int) (viewWidth * clipRatio);
                            clipHeight = clipWidth;
                            if (viewWidth > viewHeight) {
                                clipHeight = (int) (viewHeight * clipRatio);
                                clipWidth = clipHeight;
                            }
                        }
                        if (!marginsSet) {
                            clipLeft = (viewWidth - clipWidth) / 2;
                            clipTop = (viewHeight - clipHeight) / 2;
                        }
                        maskPaint.setColor(getResources().getColor(android.R.color.white));
                        maskPaint.setAlpha(229);
                        // Four rectangles cover the area around the frame, white at alpha 229 of
                        // 255. The top one starts below customTopBarHeight so the header stays
                        // unmasked.
                        canvas.drawRect(0, customTopBarHeight, viewWidth, clipTop, maskPaint);
                        canvas.drawRect(0, clipTop, clipLeft, clipTop + clipHeight, maskPaint);
                        canvas.drawRect(clipLeft + clipWidth, clipTop, viewWidth, clipTop + clipHeight, maskPaint);
                        canvas.drawRect(0, clipTop + clipHeight, viewWidth, viewHeight, maskPaint);
                        borderPaint.setStyle(Paint.Style.STROKE);
                        borderPaint.setColor(Color.WHITE);
                        borderPaint.setStrokeWidth(borderWidth);
                        canvas.drawRect(clipLeft, clipTop, clipLeft + clipWidth, clipTop + clipHeight, borderPaint);
                        if (callback != null) {
                            callback.apply();
                        }
                    }
                }.run();
            } else {
                int viewWidth = getWidth();
                int viewHeight = getHeight();
                if (clipWidth == -1 || clipHeight == -1) {
                    clipWidth = (int) (viewWidth * clipRatio);
                    clipHeight = clipWidth;
                    if (viewWidth > viewHeight) {
                        clipHeight = (int) (viewHeight * clipRatio);
                        clipWidth = clipHeight;
                    }
                }
                if (!marginsSet) {
                    clipLeft = (viewWidth - clipWidth) / 2;
                    clipTop = (viewHeight - clipHeight) / 2;
                }
                maskPaint.setColor(getResources().getColor(android.R.color.white));
                maskPaint.setAlpha(229);
                canvas.drawRect(0, customTopBarHeight, viewWidth, clipTop, maskPaint);
                canvas.drawRect(0, clipTop, clipLeft, clipTop + clipHeight, maskPaint);
                canvas.drawRect(clipLeft + clipWidth, clipTop, viewWidth, clipTop + clipHeight, maskPaint);
                canvas.drawRect(0, clipTop + clipHeight, viewWidth, viewHeight, maskPaint);
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setColor(Color.WHITE);
                borderPaint.setStrokeWidth(borderWidth);
                canvas.drawRect(clipLeft, clipTop, clipLeft + clipWidth, clipTop + clipHeight, borderPaint);
                if (callback != null) {
                    callback.apply();
                }
            }
        }


        public int getCustomTopBarHeight() {
            return customTopBarHeight;
        }

        public void setCustomTopBarHeight(int height) {
            this.customTopBarHeight = height;
        }


        public double getClipRatio() {
            return clipRatio;
        }

        public void setClipRatio(double ratio) {
            this.clipRatio = ratio;
        }


        public int getClipWidth() {
            // Getters shrink the size and shift the margins by borderWidth so the reported
            // rectangle starts inside the drawn border.
            return clipWidth - borderWidth;
        }

        public void setClipWidth(int width) {
            this.clipWidth = width;
        }


        public int getClipHeight() {
            return clipHeight - borderWidth;
        }

        public void setClipHeight(int height) {
            this.clipHeight = height;
        }


        public int getClipLeftMargin() {
            return clipLeft + borderWidth;
        }

        public void setClipLeftMargin(int margin) {
            this.clipLeft = margin;
            marginsSet = true;
        }


        public int getClipTopMargin() {
            return clipTop + borderWidth;
        }

        public void setClipTopMargin(int margin) {
            this.clipTop = margin;
            marginsSet = true;
        }


        public void setCallback(ClipCallback callback) {
            this.callback = callback;
        }

        public void clearCallback() {
            callback = null;
        }
    }

    public interface ClipCallback {
        public void apply();
    }


    public Bitmap getBitmap() {

        // Captures the whole window, overlay included, so only the frame area is cut out.
        View view = hostActivity.getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap b = view.getDrawingCache();

        Rect frame = new Rect();

        hostActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The visible frame's top is added because the overlay's y coordinates are relative to the
        // content area, while the decor capture includes the status bar.
        int statusBarHeight = frame.top;

        b = Bitmap.createBitmap(b, clipView.getClipLeftMargin(), clipView.getClipTopMargin() + statusBarHeight, clipView.getClipWidth(), clipView.getClipHeight());

        view.destroyDrawingCache();
        return b;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_MASK strips the pointer index so secondary-finger down and up match their cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(displayMatrix);
                startPoint.set(event.getX(), event.getY());
                touchMode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDistance = spacing(event);
                // A pinch starts only when the fingers are more than 10 px apart, which avoids an
                // unstable ratio from a near-zero distance.
                if (lastDistance > 10f) {
                    savedMatrix.set(displayMatrix);
                    midPoint(midPoint, event);
                    touchMode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture; a new ACTION_DOWN starts a fresh drag.
                touchMode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == DRAG) {
                    displayMatrix.set(savedMatrix);
                    displayMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                } else if (touchMode == ZOOM) {
                    float newDistance = spacing(event);
                    if (newDistance > 10f) {
                        displayMatrix.set(savedMatrix);
                        // Scale is relative to the distance at gesture start, so fingers moving
                        // from 100 to 150 px apart give 1.5x around the initial midpoint.
                        float tempScale = newDistance / lastDistance;
                        displayMatrix.postScale(tempScale, tempScale, midPoint.x, midPoint.y);
                    }
                }

                break;
        }
        setImageMatrix(displayMatrix);
        // Returns true so this view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * Reads pointers 0 and 1. It is called only on a second-finger down or during ZOOM, when two
     * pointers are present.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public void setCropWidth(int cropWidth) {
        this.cropWidth = cropWidth;
    }

    public int getCropHtight() {
        return cropHeight;
    }

    public void setCropHtight(int cropHeight) {
        this.cropHeight = cropHeight;
    }

}
