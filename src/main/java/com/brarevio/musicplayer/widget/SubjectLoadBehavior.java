/*
 * Coordinator behavior that stretches a header image when the content is pulled down at its top,
 * then springs it back when the gesture ends. The first nested scroll captures the image's
 * starting size. Each pre-scroll grows the height by half the pull and the width by the full pull,
 * recentering the image with a negative left margin. On release, two 300ms animators restore
 * height, width and margin. A release past the midpoint asks the subject screen to reload once the
 * image is back at its starting height.
 */
package com.brarevio.musicplayer.widget;

import android.content.Context;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import cn.lanlarex.businessbase.utils.DisplayUtils;
import cn.lanlarex.www.utils.LogUtil2;

import com.brarevio.musicplayer.R2;
import com.brarevio.musicplayer.activity.SubjectActivity;
import com.nineoldandroids.animation.ValueAnimator;

public class SubjectLoadBehavior extends CoordinatorLayout.Behavior<View> {

    private View target;
    private RelativeLayout.LayoutParams layoutParams;
    private int initialWidth, initialHeight, expandedHeight, midHeight;
    /**
     * Time of the last applied layout update, used to drop updates that come less than 15ms after
     * it.
     */
    private long lastLayoutTime;

    private static final String TAG = "SubjectLoadBehavior";
    // 松手时是否已拉到midHeight以上
    private boolean expanded = false;

    // 是否在顶部(scrollY为0)
    private boolean atTop = true;

    private ValueAnimator heightAnimator = new ValueAnimator();
    private ValueAnimator marginAnimator = new ValueAnimator();

    public SubjectLoadBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Looks the image up until it is found, and captures its sizes only when it sits at the
        // top. Writing the sizes into the layout params turns any match or wrap values into
        // concrete pixels for the later arithmetic.
        if(this.target == null){
            this.target = child.findViewById(R2.id.iv_img_bg);
            if (this.target != null) {
                layoutParams = (RelativeLayout.LayoutParams) this.target.getLayoutParams();
            }
            // 只设置一次, 且是在顶部
            if (this.target != null && layoutParams != null && this.target.getTop() == 0) {
                layoutParams.width = this.target.getWidth();
                layoutParams.height = this.target.getHeight();
                initialWidth = this.target.getWidth();
                initialHeight = this.target.getHeight();
                // 最大展开高度为初始的5/3
                expandedHeight = initialHeight * 5 / 3;
                // 松手时超过初始的4/3视为已展开
                midHeight = initialHeight * 4 / 3;
                LogUtil2.debug(TAG, "onStartNestedScroll-->cw:" + initialWidth + ", ch:" + initialHeight + ", mph:" + expandedHeight + ", rh:" + midHeight);
            }
        }
        // The first coordinator child's scroll position, read at each gesture start, decides
        // whether stretching is allowed for the whole gesture.
        atTop = coordinatorLayout.getChildAt(0).getScrollY() == 0;
        // 只处理竖直方向且动画未在运行时的滚动
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0 && !heightAnimator.isRunning();
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        if (this.target == null || layoutParams == null) {
            return;
        }
        if(atTop) {  // 仅在整体滚动到顶部时才进行放大拖动
            // A downward pull has a negative dy, so the height grows by half of it: dy -40 turns
            // 300 into 320 and widens the image by 40, up to the screen width. Updates apply only
            // while the new height is above the start and within the maximum. consumed is left
            // untouched, so the scrolling view still receives the full dy.
            int height = Math.max(layoutParams.height - dy / 2, initialHeight);
            if (height <= expandedHeight && height > initialHeight) {
                layoutParams.height = height;
                layoutParams.width = Math.max(initialWidth, Math.min(layoutParams.width - dy, DisplayUtils.getScreenWidth()));
                // A negative margin of half the extra width keeps the widened image centered: 40px
                // of extra width gives a margin of -20.
                layoutParams.leftMargin = (initialWidth - layoutParams.width) / 2;
                applyLayoutParams();
                LogUtil2.debug(TAG, "onNestedPreScroll-->height:" + layoutParams.height + ", width:" + layoutParams.width + ", leftMargin:" + layoutParams.leftMargin);
            }
        }
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY) {
        // Returning false lets flings pass on to the scrolling view unchanged.
        return false;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        // 松手后图片以动画恢复到初始状态
        if (atTop && this.target != null && layoutParams != null && layoutParams.height != initialHeight && !heightAnimator.isRunning()) {
            // Expansion is judged once, at release, from the height reached.
            expanded = layoutParams.height >= midHeight;
            heightAnimator.setObjectValues(new Object[]{layoutParams.height, initialHeight});
            final int startWidth = layoutParams.width;
            heightAnimator.removeAllUpdateListeners();
            heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // 图片高度
                    layoutParams.height = (int) animation.getAnimatedValue();
                    // 图片宽度
                    layoutParams.width = (int) (initialWidth + (startWidth - initialWidth) * (1 - animation.getAnimatedFraction()));
                    applyLayoutParams();
                    LogUtil2.debug(TAG, "onAnimationUpdate-->height:" + layoutParams.height + ", width:" + layoutParams.width);
                    // The reload fires on the update where the height reaches its starting value
                    // after an expanded release, and only when the image belongs to a
                    // SubjectActivity.
                    if (expanded && atTop && layoutParams.height == initialHeight && SubjectLoadBehavior.this.target.getContext() instanceof SubjectActivity) {
                        atTop = false; // 防止重复处理
                        ((SubjectActivity) SubjectLoadBehavior.this.target.getContext()).reloadSubject();
                    }
                }
            });
            heightAnimator.setDuration(300);
            heightAnimator.start();
            // The margin animates back to 0 on a separate animator of the same duration, so the
            // centering and the size return together.
            marginAnimator.setObjectValues(new Object[]{layoutParams.leftMargin, 0});
            marginAnimator.removeAllUpdateListeners();
            marginAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // 图片左边距
                    layoutParams.leftMargin = (int) animation.getAnimatedValue();
                    applyLayoutParams();
                }
            });
            marginAnimator.setDuration(300);
            marginAnimator.start();
        }
    }

    private void applyLayoutParams() {
        // 两次布局间隔不足15ms时跳过
        if ((System.currentTimeMillis() - lastLayoutTime) < 15) {
            return;
        }
        // The timestamp is updated only when params are actually applied, so dropped updates do
        // not extend the skip window.
        if (target != null && layoutParams != null) {
            target.setLayoutParams(layoutParams);
            lastLayoutTime = System.currentTimeMillis();
            LogUtil2.debug(TAG, "setLayoutParams-->width:" +target.getWidth() + ", height:" +target.getHeight());
        }
    }

}
