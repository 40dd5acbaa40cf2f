/*
 * Shows a row of avatar images from a list of image URLs, spaced by an offset that may be negative
 * so the avatars overlap, optionally followed by a "more" icon. Setting members caps the count at
 * what fits across the screen, reuses existing image children, adds or removes the rest, then
 * appends the more icon. Measurement sums the child widths and offsets. Layout places the children
 * left to right, vertically centered.
 */
package com.brarevio.musicplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.lanlarex.businessbase.utils.DisplayUtils;
import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.musicplayer.R2;

import java.util.List;

public class MutiHeadView extends ViewGroup {
    private List<String> members;
    private int headSize;
    private int offset;
    private int visibleCount;
    private ImageView moreView;
    private boolean showMore = false; // 是否显示更多人
    /**
     * When true, avatars are loaded with a corner radius of half the head size, which makes them
     * circular.
     */
    private boolean round = true;
    private int totalWidth, maxHeight;
    /**
     * Shared by every head and the more icon, so all children get the same square size.
     */
    private LayoutParams childLayoutParams;

    public MutiHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
    }

    public MutiHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MutiHeadView(Context context) {
        this(context, null);
    }

    private void initDefaults() {
        // Head size is set before the offset because setOffset checks the offset against it.
        setHeadSize(25);
        setOffset(6);
    }

    /** 设置是否显示更多人 */
    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    public void setHeadSize(float headSize) {
        this.headSize = DensityUtils.dip2px(getContext(), headSize);
        childLayoutParams = new LayoutParams(this.headSize, this.headSize);
    }

    public void setOffset(float offset) {
        this.offset = DensityUtils.dip2px(getContext(), offset);
        // A negative offset overlaps neighbouring heads. It is rejected when the overlap would
        // reach a whole head; for example, a 25dp head with a -25dp offset throws.
        if (this.offset < 0 && Math.abs(this.offset) >= this.headSize) {
            throw new RuntimeException("Offset can not >= HeadSize !");
        }
    }

    public void setIsRound(boolean round) {
        this.round = round;
    }

    public synchronized void setMembers(List<String> members) {
        // An equal list returns early without reloading any images. A null or empty list hides the
        // view and leaves its current children in place.
        if (members != null && members.equals(this.members)) {
            return;
        }
        this.members = members;
        visibleCount = members != null ? Math.min(members.size(), getMaxCount()) : 0;
        if (visibleCount == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            addHeads(visibleCount);
        }
    }

    /** 是否已设置用户列表[包含members不为空和长度大于0] */
    private boolean hasMembers() {
        return members != null && members.isEmpty() == false;
    }

    private void addHeads(int visibleCount) {
        if (visibleCount <= 0) {
            return;
        }
        // The order matters: the more icon is taken out first, so the head slots and the
        // extra-head removal see only avatars. It is then put back as the last child.
        removeMoreView();
        loadHeads(visibleCount);
        removeExtraHeads(visibleCount);
        addMoreView();
    }

    private void removeMoreView() {
        if (moreView != null && moreView.getParent() != null) {
            ((ViewGroup) moreView.getParent()).removeView(moreView);
        }
    }

    private void addMoreView() {
        if (showMore == false) {
            return;
        }
        if (moreView == null) {
            moreView = new ImageView(getContext());
            moreView.setLayoutParams(getChldrenLayoutParams());
            moreView.setImageResource(R2.drawable.icon_subject_more_people);
        }
        addView(moreView);
    }

    private void loadHeads(int visibleCount) {
        for (int i = 0; i < visibleCount; i++) {
            // Avatar i lives at child index i+1, the same numbering that removeExtraHeads,
            // computeSizes and layoutChildren use. When no child exists at that index, a new head
            // is appended.
            int headIndex = i + 1;
            UWImageView head;
            if (headIndex < getChildCount()) {
                head = (UWImageView) getChildAt(headIndex);
            } else {
                head = createHead();
            }
            loadHead(head, members.get(i));
        }
    }

    private UWImageView createHead() {
        UWImageView head = new UWImageView(getContext());
        head.setLayoutParams(getChldrenLayoutParams());
        addView(head);
        return head;
    }

    private void removeExtraHeads(int visibleCount) {
        if (getChildCount() > visibleCount + 1) {
            // Keeps the first visibleCount+1 children. For example, with 6 children and 3 visible,
            // removeViews(4, 2) drops the last two.
            removeViews(visibleCount + 1, getChildCount() - visibleCount - 1);
        }
    }

    private void loadHead(UWImageView head, String headUrl) {
        if (round) {
            UWImageProcessor.loadImage(head, UWImageProcessor.uwReSize(headUrl, headSize, headSize), R2.drawable.user_info_default, R2.drawable.user_info_default, headSize / 2);
        } else {
            UWImageProcessor.loadImage(head, UWImageProcessor.uwReSize(headUrl, headSize, headSize), R2.drawable.user_info_default, R2.drawable.user_info_default);
        }
    }

    private LayoutParams getChldrenLayoutParams() {
        if (childLayoutParams == null) {
            childLayoutParams = new LayoutParams(headSize, headSize);
        }
        return childLayoutParams;
    }

    private int getMaxCount() {
        // Adding one offset to the width accounts for n heads needing only n-1 gaps. With a 1080px
        // screen, no padding, 75px heads and an 18px offset, (1080+18)/(75+18) = 11 heads fit.
        int parentWidth = DisplayUtils.getScreenWidth() - getPaddingLeft() - getPaddingRight() + offset;
        return parentWidth / (headSize + offset);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (hasMembers() == false) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        // Children are measured first so that computeSizes can read their measured sizes.
        measureChildren(widthSpec, heightSpec);
        computeSizes();
        setMeasuredDimension(measureWidth(widthSpec), measureHeight(heightSpec));
    }

    private int measureWidth(int widthSpec) {
        int width = 0;
        int mode = MeasureSpec.getMode(widthSpec);
        int size = MeasureSpec.getSize(widthSpec);
        width = totalWidth + getPaddingLeft() + getPaddingRight();
        // AT_MOST caps the content width at the limit, EXACTLY uses the given size, and
        // UNSPECIFIED keeps the content width. measureHeight follows the same rule.
        if (mode == MeasureSpec.AT_MOST) {
            width = Math.min(width, size);
        } else if (mode == MeasureSpec.EXACTLY) {
            width = size;
        }
        return width;

    }

    private int measureHeight(int heightSpec) {
        int height = 0;
        int mode = MeasureSpec.getMode(heightSpec);
        int size = MeasureSpec.getSize(heightSpec);
        height = getPaddingTop() + maxHeight + getPaddingBottom();
        if (mode == MeasureSpec.AT_MOST) {
            height = Math.min(height, size);
        } else if (mode == MeasureSpec.EXACTLY) {
            height = size;
        }
        return height;

    }

    private void computeSizes() {
        maxHeight = 0;
        totalWidth = 0;
        if (hasMembers() == false) {
            return;
        }
        // Starts at child 1 and adds width plus offset for each child, then removes the trailing
        // offset: three 75px children with an 18px offset give 3*93 - 18 = 261.
        for (int i = 1; i < getChildCount(); i++) {
            totalWidth += getChildAt(i).getMeasuredWidth() + offset;
            maxHeight = Math.max(maxHeight, getChildAt(i).getMeasuredHeight());
        }
        totalWidth -= offset;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (hasMembers() == false) {
            return;
        }
        layoutChildren();
    }

    private void layoutChildren() {
        int start = getPaddingLeft();
        // Each child gets a headSize square, vertically centered, and each next child starts
        // headSize+offset further right, so a negative offset makes them overlap.
        int top = (getMeasuredHeight() - headSize) / 2;
        int head_right = start + headSize;
        int buttom = top + headSize;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).layout(start, top, head_right, buttom);
            start += headSize + offset;
            head_right = start + headSize;
        }
    }
}
