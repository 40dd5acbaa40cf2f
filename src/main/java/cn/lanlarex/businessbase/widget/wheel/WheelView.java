/*
 * Puts its rows in a vertical LinearLayout inside the scroll view, sized to three rows so the row
 * at the vertical centre is the selection. While the wheel scrolls, onScrollChanged recolours the
 * centre row; when the finger lifts, scrollChecker polls the scroll position every 50 ms until it
 * stops changing, then snapToNearest scrolls to a whole row and tells the listener. The row height
 * is measured in setItems; until then itemHeight is 0, the scroll handlers do nothing and
 * setSeletion scrolls to the top.
 */
package cn.lanlarex.businessbase.widget.wheel;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker showing three rows, the middle one being the selection. The list is padded
 * with one empty row above and below, so the index reported to the listener is the item's list
 * index plus 1; setSeletion takes the plain list index.
 */
public class WheelView extends ScrollView {

    private static final int OFFSET = 1;
    private static final int DISPLAY_COUNT = OFFSET * 2 + 1;
    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int NORMAL_COLOR = Color.parseColor("#BBBBBB");

    private LinearLayout container;
    private final List<String> items = new ArrayList<>();
    private int itemHeight;
    /**
     * Child index in container of the highlighted row, counting the top padding row, so OFFSET
     * means the first real item.
     */
    private int selectedIndex = OFFSET;
    /**
     * Scroll position at the previous 50 ms check; two equal readings in a row mean the scroll has
     * stopped.
     */
    private int lastScrollY = -1;
    private OnWheelViewListener onWheelViewListener;

    private final Runnable scrollChecker = new Runnable() {
        @Override
        public void run() {
            if (lastScrollY == getScrollY()) {
                snapToNearest();
            } else {
                lastScrollY = getScrollY();
                postDelayed(this, 50);
            }
        }
    };

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setVerticalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    /**
     * Replaces the items and selects the first one.
     */
    public void setItems(List<String> list) {
        items.clear();
        for (int i = 0; i < OFFSET; i++) {
            items.add("");
        }
        if (list != null) {
            items.addAll(list);
        }
        for (int i = 0; i < OFFSET; i++) {
            items.add("");
        }
        container.removeAllViews();
        for (String item : items) {
            container.addView(createItemView(item));
        }
        // Measured only once, so later lists shown in the same wheel keep the first height.
        if (itemHeight == 0 && container.getChildCount() > 0) {
            // Measured on a row with words (a blank padding row is lower than one of Chinese words).
            View first = container.getChildAt(Math.min(OFFSET, container.getChildCount() - 1));
            first.measure(0, 0);
            itemHeight = first.getMeasuredHeight();
        }
        // For example, a measured row height of 48 px makes the wheel 144 px tall.
        setHeight(itemHeight * DISPLAY_COUNT);
        selectedIndex = OFFSET;
        refreshColors();
        // Scroll 0 shows the top padding row first and the first item in the middle, matching
        // selectedIndex = OFFSET.
        scrollTo(0, 0);
    }

    /**
     * Selects the item at list index {@code position}.
     */
    public void setSeletion(final int position) {
        // With position 2 the wheel scrolls to 2 * itemHeight, so rows 2, 3 and 4 show and child
        // 3, the item at list index 2, sits in the middle. Only snapToNearest, which runs after a
        // touch, reports to the listener.
        selectedIndex = position + OFFSET;
        // Posted, so the scroll runs later from the view's message queue rather than during this
        // call.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, position * itemHeight);
            }
        });
        refreshColors();
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.onWheelViewListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A fling keeps scrolling after ACTION_UP, which is why scrollChecker waits for the
        // position to settle instead of snapping at once.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            lastScrollY = getScrollY();
            postDelayed(scrollChecker, 50);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (itemHeight > 0) {
            // The row at the top edge plus OFFSET is the middle row: with itemHeight 48 and t 70,
            // round(1.46) = 1 gives index 2. Indexes of padding rows are ignored, so scrolling
            // past an end keeps the last real highlight.
            int index = Math.round(t / (float) itemHeight) + OFFSET;
            if (index != selectedIndex && index >= OFFSET && index < items.size() - OFFSET) {
                selectedIndex = index;
                refreshColors();
            }
        }
    }

    private void snapToNearest() {
        if (itemHeight == 0) {
            return;
        }
        // Kept on the real items, as onScrollChanged does: past either end is the first or last item.
        final int row = Math.max(0, Math.min(Math.round(getScrollY() / (float) itemHeight), items.size() - 2 * OFFSET - 1));
        smoothScrollTo(0, row * itemHeight);
        // Set at once rather than after the smooth scroll, so the listener gets the snapped row
        // immediately. With an empty list the clamp gives row 0, and the listener receives index 1
        // with the empty padding text.
        selectedIndex = row + OFFSET;
        refreshColors();
        if (onWheelViewListener != null && selectedIndex < items.size()) {
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    /**
     * Single-line text with a fixed size and padding gives every row the same height, which all
     * the arithmetic by itemHeight assumes.
     */
    private TextView createItemView(String item) {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setText(item);
        textView.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    private void refreshColors() {
        for (int i = 0; i < container.getChildCount(); i++) {
            // Child indexes match items indexes, padding rows included, so comparing with
            // selectedIndex finds the middle row.
            TextView textView = (TextView) container.getChildAt(i);
            textView.setTextColor(i == selectedIndex ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    private void setHeight(int height) {
        android.view.ViewGroup.LayoutParams params = getLayoutParams();
        // Before the wheel has a parent it may have no layout params, so full-width params with
        // the new height are created.
        if (params == null) {
            setLayoutParams(new android.view.ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, height));
        } else {
            params.height = height;
            setLayoutParams(params);
        }
    }

    /**
     * Told the selected row when the wheel comes to rest: the list index plus 1, and its text.
     */
    public static class OnWheelViewListener {
        public void onSelected(int selectedIndex, String item) {
        }
    }
}
