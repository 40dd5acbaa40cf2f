/*
 * Extends ListView with pull-to-refresh: a header is hidden by negative top padding and revealed
 * as the user drags down while the list is at its top. Touch events drive a three-state machine of
 * normal, prepared and refreshing, and updateHeaderState animates the arrow or spinner for each
 * state. Releasing in the prepared state calls the registered RefreshListener, and the owner must
 * then call onRefreshComplete to hide the header and return to normal.
 */
package com.lanlarex.anchor.pub;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlarex.anchor.Resources2;

public class RefreshListView extends ListView implements AbsListView.OnScrollListener {
    private static final int stateNormal = 0;
    //松开刷新
    private static final int statePrepared = 1;
    //正在刷新
    private static final int stateRefreshing = 2;
    private View header;
    private int touchStartY;
    /**
     * Updated by onScroll; a pull only takes effect while this is 0, meaning the header row is the
     * first visible item.
     */
    private int firstVisibleItem;
    private int headerHeight;
    private int state = stateNormal;
    private ImageView arrowView;
    private ImageView refreshIcon;
    private Animation flipUpAnimation;
    private Animation flipDownAnimation;
    private RotateAnimation refreshAnimation;
    private TextView tipView;
    private RefreshListener refreshListener;
    private Context context;
    private int touchY;
    private int offset;

    public RefreshListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initHeader();
        this.setOnScrollListener(this);
        this.context = context;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
    }

    public void setOnRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    private void initHeader() {
        this.header = LayoutInflater.from(this.getContext()).inflate(Resources2.Layout2.list_header, null);
        // Measuring with unspecified specs gives the header's natural height before layout; a top
        // padding of minus that height hides it fully.
        this.header.measure(0, 0);
        this.headerHeight = this.header.getMeasuredHeight();
        this.header.setPadding(0, -this.headerHeight, 0, 0);
        this.addHeaderView(this.header);
        this.refreshIcon = (ImageView) this.header.findViewById(Resources2.Id.refresh);
        this.arrowView = (ImageView) this.header.findViewById(Resources2.Id.row);
        this.tipView = (TextView) this.header.findViewById(Resources2.Id.header_tv);
        this.initAnimations();

    }

    private void initAnimations() {
        // The spinner turns about its own centre for 500 ms, repeated five more times, about 3 s
        // in all; each flip turns the arrow 180 degrees and keeps the final angle.
        this.refreshAnimation = new RotateAnimation(0.0F, 360.0F, 1, 0.48F, 1, 0.47F);
        this.refreshAnimation.setDuration(500L);
        this.refreshAnimation.setRepeatCount(5);
        this.flipUpAnimation = new RotateAnimation(0.0F, 180.0F, 1, 0.5F, 1, 0.5F);
        this.flipUpAnimation.setDuration(300L);
        this.flipUpAnimation.setFillAfter(true);

        this.flipDownAnimation = new RotateAnimation(180.0F, 360.0F, 1, 0.5F, 1, 0.5F);
        this.flipDownAnimation.setDuration(300L);
        this.flipDownAnimation.setFillAfter(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Cases 0, 1 and 2 are MotionEvent ACTION_DOWN, ACTION_UP and ACTION_MOVE.
            case 0:
                //按下的时候，记录y点开始的位置
                this.touchStartY = (int) event.getY();
                break;
            case 1:
                // On release, prepared state pins the header fully open and starts refreshing,
                // normal state snaps it hidden, and a refresh in progress leaves it as it is.
                if (this.state == 1) {
                    this.header.setPadding(0, 0, 0, 0);
                    this.state = 2;
                    //修改头的状态
                    this.updateHeaderState();
                    if (null != this.refreshListener) {
                        this.refreshListener.onRefresh();
                    }
                } else if (this.state == 0) {
                    this.header.setPadding(0, -this.headerHeight, 0, 0);
                }
                break;
            case 2:
                this.touchY = (int) event.getY();
                // Halving the drag gives resistance; e.g. header 100 px and drag 300 px: 300 / 2 -
                // 100 = 50, so the header shows with 50 px of extra top padding and the state
                // becomes prepared.
                this.offset = (touchY - touchStartY) / 2 - headerHeight;

                // Only drags that reveal some header, with the list at its top and no refresh
                // running, change padding or state.
                if ((-this.headerHeight < offset)
                        && (firstVisibleItem == 0) && (state != stateRefreshing)) {

                    if ((offset > 0) && (state == 0)) {
                        tipView.setText("松开刷新");
                        state = 1;
                        updateHeaderState();
                    } else if ((offset < 0) && (state == 1)) {
                        state = 0;
                        tipView.setText("下拉刷新");
                        updateHeaderState();
                    }

                    header.setPadding(0, offset, 0, 0);

                }
                break;
        }

        // The event is always passed on, so normal list scrolling keeps working.
        return super.onTouchEvent(event);
    }

    private void updateHeaderState() {
        switch (state) {
            case stateNormal:
                arrowView.startAnimation(flipDownAnimation);
                break;

            case statePrepared:
                arrowView.startAnimation(flipUpAnimation);
                break;

            case stateRefreshing:
                arrowView.clearAnimation();
                arrowView.setVisibility(View.GONE);
                tipView.setText("正在刷新");
                refreshIcon.clearAnimation();
                refreshIcon.setVisibility(View.VISIBLE);
                refreshIcon.startAnimation(refreshAnimation);
                break;
        }
    }

    /**
     * Must be called once the refresh work finishes; until then the list stays in the refreshing
     * state and ignores pulls.
     */
    public void onRefreshComplete() {
        header.setPadding(0, -headerHeight, 0, 0);
        refreshIcon.setVisibility(View.GONE);
        state = stateNormal;
        tipView.setText("下拉刷新");
        arrowView.setVisibility(View.VISIBLE);
    }

    public interface RefreshListener {
        void onRefresh();
    }
}
