/*
 * Shows a row of circular member avatars next to a member-count label, with the number of avatars
 * capped to how many fit across the screen. setMembers takes child 0 as the count TextView and
 * computes the cap from the screen width. It then reuses, creates or removes image children from
 * index 1 onward so that exactly that many remain. onMeasure sums the children into contentWidth
 * and contentHeight, and onLayout places the heads left to right, each one headSize plus offset
 * after the last, with the label right-aligned. setHeadSize should come before setOffset and
 * setMembers, because both read headSize.
 */
package cn.lanlarex.www.ui.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import java.util.List;

public class MutiHeadView extends ViewGroup {

    private TextView countText;

    private int contentWidth;
    private int contentHeight;
    private List<String> members;
    private int offset;
    private int headSize;
    private LayoutParams childLayoutParams;
    private int memberCount;

    public void setHeadSize(float headSize) {
        // The shared child LayoutParams are rebuilt here, so only heads created after this call
        // pick up the new size.
        this.headSize = DensityUtil.dip2px(getContext(), headSize);
        childLayoutParams = new LayoutParams(this.headSize, this.headSize);
    }

    public void setOffset(float offset) {
        this.offset = DensityUtil.dip2px(getContext(), offset);
        // A negative offset makes neighbouring heads overlap. A magnitude at or above headSize
        // would make headSize + offset zero or negative, and that sum is the divisor in
        // getMaxCount. The check reads the current headSize, so while headSize is still 0 any
        // negative offset throws.
        if (this.offset < 0 && Math.abs(this.offset) >= this.headSize) {
            throw new RuntimeException("Offset can not >= HeadSize !");
        }
    }

    public synchronized void setMembers(List<String> members) {
        // An equal list returns early, so passing the same members again neither reloads images
        // nor rebuilds children.
        if (members != null && members.equals(this.members)) {
            return;
        }
        this.members = members;
        // This must be assigned before getMaxCount runs, because getTextWidth measures through
        // countText.
        countText = (TextView) getChildAt(0);
        memberCount = members == null ? 0 : Math.min(members.size(), getMaxCount());
        // With no members the view is hidden, but head children added earlier stay attached.
        if (memberCount == 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // The label counts members.size(), not memberCount, so 40 members with a cap of 12 show
        // the count for 40 beside 12 heads.
        updateCountText();
        addHeadViews(memberCount);
    }

    private boolean hasMembers() {
        return members != null && !members.isEmpty();
    }

    private void updateCountText() {
        countText.setText(getContext().getResources().getQuantityString(R.plurals.company_member_count, members.size(), members.size()));
    }

    private void addHeadViews(int count) {
        if (count <= 0) {
            return;
        }
        fillHeadViews(count);
        removeExtraViews(count);
    }

    private void fillHeadViews(int count) {
        // child 0 is the count text, head views start at index 1
        for (int i = 0; i < count; i++) {
            // Existing image children are reused in order, and only positions past the current
            // children get new views, which addView appends.
            if (i + 1 < getChildCount()) {
                loadHead((UWImageView) getChildAt(i + 1), members.get(i));
            } else {
                loadHead(newHeadView(), members.get(i));
            }
        }
    }

    private UWImageView newHeadView() {
        UWImageView headView = new UWImageView(getContext());
        // Every head created here shares the one cached LayoutParams instance.
        headView.setLayoutParams(getChldrenLayoutParams());
        addView(headView);
        return headView;
    }

    private void removeExtraViews(int count) {
        if (getChildCount() <= count + 1) {
            return;
        }
        // Example: six children (the label plus five heads) with count 3 removes two views
        // starting at index 4.
        removeViews(count + 1, getChildCount() - count - 1);
    }

    private void loadHead(UWImageView headView, String headUrl) {
        ImageProcessor.loadCircleImage(getContext(), headView, ImageProcessor.getSizedUrl(headUrl, headSize, headSize), R.drawable.user_info_default, R.drawable.user_info_default, headSize);
    }

    private LayoutParams getChldrenLayoutParams() {
        if (childLayoutParams == null) {
            childLayoutParams = new LayoutParams(headSize, headSize);
        }
        return childLayoutParams;
    }

    private int getMaxCount() {
        // n heads take n*headSize + (n-1)*offset, so dividing (available + offset) by (headSize +
        // offset) yields n. Example: screen 1080, text width 200, no padding, headSize 60 and
        // offset 10 give (1080 - 200 + 10) / 70 = 12 by integer division.
        return (ScreenUtil.getScreenWidth() - getTextWidth() - getPaddingLeft() - getPaddingRight() + offset) / (headSize + offset);
    }

    private int getTextWidth() {
        // Reserves room for the label as if it showed 999, plus a 20dp gap, so the cap does not
        // shift as the real count changes.
        return (int) countText.getPaint().measureText(getContext().getResources().getQuantityString(R.plurals.company_member_count, 999, 999)) + DensityUtil.dip2px(getContext(), 20);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!hasMembers()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Children are measured first because computeContentSize reads their measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        computeContentSize();
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    private int measureWidth(int widthMeasureSpec) {
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        // UNSPECIFIED takes the content plus padding, AT_MOST takes the smaller of that and the
        // spec size, and EXACTLY keeps the spec size.
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                measureWidth = contentWidth + getPaddingLeft() + getPaddingRight();
                break;
            case MeasureSpec.AT_MOST:
                measureWidth = Math.min(contentWidth + getPaddingLeft() + getPaddingRight(), measureWidth);
                break;
            case MeasureSpec.EXACTLY:
                break;
        }
        return measureWidth;
    }

    private int measureHeight(int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        switch (mode) {
            case MeasureSpec.UNSPECIFIED:
                measureHeight = contentHeight + getPaddingTop() + getPaddingBottom();
                break;
            case MeasureSpec.AT_MOST:
                measureHeight = Math.min(contentHeight + getPaddingTop() + getPaddingBottom(), measureHeight);
                break;
            case MeasureSpec.EXACTLY:
                break;
        }
        return measureHeight;
    }

    private void computeContentSize() {
        contentHeight = contentWidth = 0;
        if (!hasMembers()) {
            return;
        }
        // The 20dp gap matches getTextWidth. Each head adds its width plus offset, and one
        // trailing offset is removed at the end, so three 60px heads with offset 10 add 200.
        contentWidth = countText.getMeasuredWidth() + DensityUtil.dip2px(getContext(), 20);
        contentHeight = countText.getMeasuredHeight();
        for (int i = 1; i < getChildCount(); i++) {
            contentWidth += getChildAt(i).getMeasuredWidth() + offset;
            contentHeight = Math.max(contentHeight, getChildAt(i).getMeasuredHeight());
        }
        contentWidth -= offset;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!hasMembers()) {
            return;
        }
        layoutCountText();
        layoutHeads();
    }

    private void layoutCountText() {
        // The label sits flush against the right padding and is centred vertically over the full
        // measured height.
        int countTextLeft = getMeasuredWidth() - countText.getMeasuredWidth() - getPaddingRight();
        int countTextTop = (getMeasuredHeight() - countText.getMeasuredHeight()) / 2;
        int countTextRight = getMeasuredWidth() - getPaddingRight();
        int countTextBottom = countText.getMeasuredHeight() + countTextTop;
        countText.layout(countTextLeft, countTextTop, countTextRight, countTextBottom);
    }

    private void layoutHeads() {
        int itemLeft = getPaddingLeft();
        // Heads are centred on headSize rather than on their measured height, and all of them
        // share the same top and bottom.
        int itemTop = (getMeasuredHeight() - headSize) / 2;
        int itemRight = itemLeft + headSize;
        int itemBottom = itemTop + headSize;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).layout(itemLeft, itemTop, itemRight, itemBottom);
            itemLeft += headSize + offset;
            itemRight = itemLeft + headSize;
        }
    }

    protected MutiHeadView() {
        super(null);
    }
}
