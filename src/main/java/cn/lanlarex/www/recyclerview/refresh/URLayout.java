/*
 * Draws a pull-to-refresh indicator: a black disc that grows with the pull, a light inner disc
 * that appears over the second half of that growth, and a stroked outline shaped as a U followed
 * by an R, which a looping animator traces once refreshing starts. The refresh-state callbacks set
 * progress and the view's scale and alpha, while draw recomputes every bound from progress on each
 * frame and builds the outline path once, caching it with its length. The animator feeds a 0–1
 * value into setProgress, which cuts that fraction of the outline into segmentPath and
 * invalidates. The constructor creates the animator before any start or stop call can use it.
 */
package cn.lanlarex.www.recyclerview.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.core.view.ViewCompat;

import cn.lanlarex.www.utils.DensityUtil;

/**
 * 自定义 URLayout
 */

public class URLayout extends BaseRefreshLayout {
    private static final String TAG = "URLayout";
    //外部背景
    private final Paint backgroundPaint = new Paint();
    //中间小球
    private final Paint circlePaint = new Paint();
    //里圈圆
    private final Paint innerCirclePaint = new Paint();
    //箭头
    private final Paint arcPaint = new Paint();

    /**
     * Cached full outline, built lazily from arcBounds; pathLength <= 0 marks it as not yet built.
     */
    private final Path outerPath = new Path();
    /**
     * Prefix of outerPath drawn while refreshing; its length is the animated fraction of
     * pathLength.
     */
    private final Path segmentPath = new Path();

    private final PathMeasure pathMeasure = new PathMeasure();
    //最外部圆弧背景尺寸
    private final RectF outerBounds = new RectF();
    //里圈圆尺寸
    private final RectF innerBounds = new RectF();
    //箭头所在圆弧
    private final RectF arcBounds = new RectF();

    private ValueAnimator animator;

    private final int backgroundColor = Color.BLACK;
    private final int circleColor = Color.parseColor("#f5f5f5");
    private final int arcBackgroundColor = Color.BLACK;
    private final int ringColor = Color.parseColor("#bfbfbf");

    /**
     * Pull fraction from 0 to 1 that scales the outer disc; draw only adds the outline once this
     * reaches 1.
     */
    private float progress;
    private float maxSize;
    private float innerSize;
    private float topPadding;

    private float strokeInset;
    private float pathLength;
    private float strokeWidth;
    private boolean showSegment;
    private Xfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    /**
     * When true, draw lays the indicator out in a maxSize square at the origin instead of in the
     * view's own edges.
     */
    private boolean fixedSize = false;

    public URLayout(Context context) {
        this(context, null);
    }

    public URLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public URLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Has to run after super so that mDuration, set here, is already 2000 when the animator is
        // created.
        this.getDataCount();
    }

    private void getDataCount() {
        // Uses a software layer for all drawing of this view.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mDuration = 2000L;
        // 25dp becomes 75px at density 3; innerSize is then 66px.
        maxSize = dpToPx(getContext(), 25);
        innerSize = maxSize * 0.88f;
        topPadding = dpToPx(getContext(), 15);
        // strokeWidth is still 0 here, so both stroke paints get their real width later, in
        // computeArcBounds on each draw.
        getState();
        // Creates the animator that incrementFooterCount and decrementFooterCount later use, so it
        // must be built here in the constructor.
        incrementHeaderCount();
        // Clears the will-not-draw flag so draw runs and paints the indicator.
        setWillNotDraw(false);
    }

    private void getState() {
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);

        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(circleColor);

        innerCirclePaint.setAntiAlias(true);
        innerCirclePaint.setStrokeWidth(strokeWidth);
        innerCirclePaint.setStyle(Paint.Style.STROKE);
        innerCirclePaint.setStrokeJoin(Paint.Join.ROUND);
        innerCirclePaint.setStrokeCap(Paint.Cap.ROUND);
        innerCirclePaint.setColor(ringColor);

        arcPaint.setAntiAlias(true);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeJoin(Paint.Join.ROUND);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(arcBackgroundColor);
    }

    /**
     * 设置里圈圆颜色
     * @param color
     */
    public void setInnerCircleColor(int color) {
        // In draw, innerCirclePaint strokes the full outline path, so this colour applies to that
        // outline rather than to the filled inner disc.
        innerCirclePaint.setColor(color);
    }

    private void incrementHeaderCount() {
        animator = ValueAnimator.ofFloat(0f, 1f );
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(mDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animatorUpdateListener);
    }

    /**
     * 设置最外层圆尺寸
     * @param size
     */
    public void setMaxSize(int size){
        // Taken as raw pixels, unlike the 25dp default; innerSize is kept at 88% of it.
        maxSize = size;
        innerSize = maxSize * 0.88f;
    }

    /**
     * 固定大小
     */
    public void startRefreshing(){
        // Skips the pull: the disc is shown at full size in a fixed square and the tracing
        // animation starts straight away.
        fixedSize = true;
        showSegment = true;
        progress = 1;
        incrementFooterCount();
    }

    /**
     * 设置小球距离头顶的距离
     * @param padding
     */
    public void setTopPadding(int padding){
        // Taken as raw pixels, whereas the 15dp default is converted by density.
        this.topPadding = padding;
    }

    @Override
    public void setDuration(long duration) {
        super.setDuration(duration);
    }

    protected void setProgress(float value) {
        // arcBounds stays empty until the first draw computes it, so animator frames that arrive
        // earlier do nothing.
        if (arcBounds.isEmpty())
            return;
        // Builds the outline only once; later bounds changes are not picked up until
        // onDetachedFromWindow sets pathLength back to 0.
        if (pathLength <= 0f) {
            outerPath.reset();
            outerPath.set(buildPath(arcBounds));
            pathMeasure.setPath(outerPath, false);
            pathLength = pathMeasure.getLength();
        }
        segmentPath.reset();
        // With value 0.5 and pathLength 100 the segment covers distance 0 to 50 along the outline,
        // starting with a moveTo.
        pathMeasure.getSegment(0, pathLength * value, segmentPath, true);
    }

    /**
     * Traces a U (a down stroke, then a bottom arc back up to the top) and then an R (a top bar, a
     * bowl, and a leg to the bottom-right corner that returns to the bowl's foot).
     */
    private Path buildPath(RectF bounds) {
        Path path = new Path();

        RectF inset = new RectF();

        // Shrinks by half the stroke width so that the stroked lines stay inside bounds.
        inset.left = bounds.left + strokeInset;
        inset.top = bounds.top + strokeInset;
        inset.right = bounds.right - strokeInset;
        inset.bottom = bounds.bottom - strokeInset;

        path.moveTo(inset.left, inset.top);
        path.lineTo(inset.left, inset.top + inset.height() * 2f / 3f);

        RectF first = new RectF(
                inset.left,
                inset.top + inset.height() * 0.3f,
                inset.left + inset.width() * 0.5f,
                inset.bottom
        );
        // Starts at the left point and sweeps 180° counter-clockwise through the bottom, giving
        // the U's curve, which ends at its top-right x.
        path.arcTo(first, 180f, -180f);

        path.lineTo(inset.left + inset.width() * 0.5f, inset.top);
        path.lineTo(inset.left + inset.width() * 0.6f, inset.top);

        RectF two = new RectF(
                inset.left + inset.width() * 0.6f,
                inset.top,
                inset.right,
                inset.top + inset.height() * 0.5f
        );
        // Starts at the top and sweeps 180° clockwise, ending at the bowl's bottom, at x = left +
        // 0.8 * width.
        path.arcTo(two, -90f, 180f);
        path.lineTo(
                inset.left + inset.width() * 0.8f,
                inset.top + inset.height() * 0.625f
        );
        path.lineTo(inset.right, inset.bottom);
        // Goes back from the corner to the bowl's foot so the path ends on the R's body.
        path.lineTo(
                inset.left + inset.width() * 0.8f,
                inset.top + inset.height() * 0.625f
        );

        return path;
    }

    private void updateBounds(Rect rect){
        computeOuterBounds(rect);
        computeInnerBounds(outerBounds);
        computeArcBounds(outerBounds);
    }

    private void computeOuterBounds(Rect rect) {
        // With maxSize 50 and progress 0.5 the disc is 25px, centred in rect.
        float outerSize = progress * maxSize;

        RectF bounds = new RectF();

        bounds.left = rect.left + (rect.width() - outerSize) / 2f;
        bounds.top = rect.top + (rect.height() - outerSize) / 2f;
        // Caps the top at topPadding: in a 200px-tall rect the centred top of 87.5 is cut to
        // topPadding, so the disc stays near the top.
        bounds.top = bounds.top > topPadding ? topPadding : bounds.top;//设置顶端padding
        bounds.right = bounds.left + outerSize;
        bounds.bottom = bounds.top + outerSize;

        outerBounds.set(bounds);
    }

    private void computeInnerBounds(RectF bounds) {
        innerBounds.setEmpty();

        // Below half of maxSize no inner disc is shown; the empty rect gives a zero-radius circle
        // in draw.
        if (bounds.width() < maxSize / 2f)
            return;

        // Goes from 0 to 1 as the width grows from maxSize/2 to maxSize. With maxSize 50, a width
        // of 37.5 gives 0.5 and an inner size of 22, and a width of 50 gives 1 and 44.
        float innerProgress = (bounds.width() - maxSize / 2f) / (maxSize / 2f);
        float outerSize = innerProgress * innerSize;

        RectF innerRect = new RectF();

        innerRect.left = bounds.left + (bounds.width() - outerSize) / 2f;
        innerRect.top = bounds.top + (bounds.height() - outerSize) / 2f;
        innerRect.right = bounds.right - (bounds.width() - outerSize) / 2f;
        innerRect.bottom = bounds.bottom - (bounds.height() - outerSize) / 2f;

        innerBounds.set(innerRect);
    }


    private void computeArcBounds(RectF bounds) {
        // Keeps the middle half of the width and the middle 6/16 of the height, so a 50px disc
        // gives a 25 × 18.75 outline box.
        arcBounds.left = bounds.left + (bounds.width() / 4f);
        arcBounds.top = bounds.top + 5f * bounds.height() / 16f;
        arcBounds.right = bounds.right - bounds.width() / 4f;
        arcBounds.bottom = bounds.bottom - 5f * bounds.height() / 16f;

        // The stroke is a fifth of the box height (3.75px in that example), and the inset is half
        // of it, so outline thickness scales with the disc.
        strokeWidth = arcBounds.height() / 5f;

        innerCirclePaint.setStrokeWidth(strokeWidth);
        arcPaint.setStrokeWidth(strokeWidth);

        strokeInset = strokeWidth / 2f;
    }


    @Override
    public void draw(Canvas canvas) {
        // The superclass draws first, so the indicator is painted on top of whatever it draws.
        super.draw(canvas);

        if(fixedSize){
            // In fixed mode the bounds come from a maxSize square at 0,0; otherwise they come from
            // the view's own left, top, right and bottom.
            updateBounds(new Rect(0, 0, (int)maxSize, (int)maxSize));
        }else{
            updateBounds(new Rect(getLeft(), getTop(), getRight(), getBottom()));
        }

        int back = canvas.save();

        canvas.drawCircle(
                outerBounds.centerX(),
                outerBounds.centerY(),
                Math.min(outerBounds.height(), outerBounds.width()) / 2f,
                backgroundPaint
        );
        canvas.drawCircle(
                innerBounds.centerX(),
                innerBounds.centerY(),
                Math.min(innerBounds.height(), innerBounds.width()) / 2f,
                circlePaint
        );

        canvas.restoreToCount(back);

        // The outline appears only once the disc has reached full size, which means progress 1;
        // the same lazy build as setProgress runs here when no animator frame has built it yet.
        if (outerBounds.width() >= maxSize) {
            if (pathLength <= 0f) {
                outerPath.reset();
                outerPath.set(buildPath(arcBounds));
                pathMeasure.setPath(outerPath, false);
                pathLength = pathMeasure.getLength();
            }

            canvas.drawPath(outerPath, innerCirclePaint);
        }


        // The animated segment is drawn over the grey outline only between onRefreshing (or
        // startRefreshing) and onComlete.
        if (showSegment) {
            canvas.drawPath(segmentPath, arcPaint);
        }
    }

    /**
     * Restores the repeat count, the duration and the listener that decrementFooterCount cleared,
     * so tracing can start again after a completed refresh.
     */
    private void incrementFooterCount() {
        animator.addUpdateListener(animatorUpdateListener);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(mDuration);
        // Starts the animator only if it is not already running, so calling this while a refresh
        // is going on does not restart the trace.
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    private void decrementFooterCount() {
        // The listener is removed before end(), so the final jump to the end value does not redraw
        // the segment.
        animator.removeUpdateListener(animatorUpdateListener);
        animator.setRepeatCount(0);
        animator.setDuration(0);
        animator.end();
    }

    private final ValueAnimator.AnimatorUpdateListener animatorUpdateListener= new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Rebuilds segmentPath for this frame's fraction, and invalidate then redraws it.
            setProgress((float) animation.getAnimatedValue());
            invalidate();
        }
    };

    @Override
    public void onBegin(MaterialRefreshLayout materialRefreshLayout) {
        // Starts near zero rather than at zero; the view is scaled to that same tiny size.
        progress = 0.001f;
        ViewCompat.setScaleX(this, progress);
        ViewCompat.setScaleY(this, progress);
    }

    @Override
    public void onPull(MaterialRefreshLayout materialRefreshLayout, float fraction) {
        // The pull fraction goes through DensityUtil.limitValue and is then capped at 1, and it
        // drives size, scale and alpha together.
        progress = Math.min(DensityUtil.limitValue(1.0f, fraction), 1f);
        ViewCompat.setScaleX(this, progress);
        ViewCompat.setScaleY(this, progress);
        ViewCompat.setAlpha(this, progress);
    }

    @Override
    public void onRefreshing(MaterialRefreshLayout materialRefreshLayout) {
        showSegment = true;
        incrementFooterCount();
    }

    @Override
    public void onComlete(MaterialRefreshLayout materialRefreshLayout) {
        // Hides the segment, stops the animator, and scales the view to 0 so it disappears until
        // the next pull.
        showSegment = false;
        decrementFooterCount();
        ViewCompat.setScaleX(this, 0);
        ViewCompat.setScaleY(this, 0);
    }

    public static float dpToPx(Context context, float dp) {
        // For example, 15dp at density 2 gives 30px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the cached path and its length makes the next draw after reattaching rebuild
        // the outline from the current bounds.
        outerPath.reset();
        pathLength = 0f;
        segmentPath.reset();
        if (animator != null){
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
