/*
 * Builds its views in code: a header row holding the title and a hidden toggle arrow, then a
 * UWFlowLayout holding the FilterTagAdapter's tags. The caller sets the title and the adapter,
 * sets the expanded height with setMaxHeight, then calls refresh, which compares that height with
 * the collapsed height and shows the arrow only when tags would be hidden. Header taps call
 * toggle, which does nothing while the arrow is hidden and otherwise switches between the two
 * heights by rewriting the flow layout's LayoutParams height. The adapter owns the selected
 * position and reports each tap to its listener.
 */
package com.brarevio.community.find.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlarex.flowlayout.UWFlowLayout;

import com.brarevio.community.find.beans.FilterItemVo;

import java.util.ArrayList;

/**
 * One section of the find-people filter drawer: a title and the section's choices as tags in a
 * flow layout. A section taller than {@link #COLLAPSED_HEIGHT_DP} starts collapsed; tapping the
 * title row expands it to the height set with {@link #setMaxHeight(int)} and back.
 */
public class FindPeopleLayout extends LinearLayout {

    /**
     * At density 2.0 this is 186 px, both the collapsed tag-area height and the threshold that
     * refresh compares maxHeight against.
     */
    private static final int COLLAPSED_HEIGHT_DP = 93;

    private final TextView titleView;
    private final TextView toggleView;
    private final UWFlowLayout flowLayout;
    /**
     * The expanded tag-area height in pixels; it is 0 until setMaxHeight is called, and then
     * refresh takes the uncollapsed branch.
     */
    private int maxHeight;
    /**
     * True while the tag area is at maxHeight; every refresh resets it to false.
     */
    private boolean expanded;

    public FindPeopleLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = dp(12);
        setPadding(padding, padding, padding, 0);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setTextColor(Color.parseColor("#333333"));
        // A width of 0 with weight 1 lets the title take all the space the toggle leaves, which
        // pushes the arrow to the right edge.
        header.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        toggleView = new TextView(context);
        toggleView.setTextColor(Color.parseColor("#999999"));
        toggleView.setVisibility(GONE);
        header.addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The whole header row responds to taps, not only the arrow.
        header.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        flowLayout = new UWFlowLayout(context);
        LayoutParams flowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        flowParams.topMargin = dp(8);
        addView(flowLayout, flowParams);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setAdapter(FilterTagAdapter adapter) {
        flowLayout.setAdapter(adapter);
    }

    /**
     * The cast expects the adapter set through setAdapter; any other adapter type on the flow
     * layout throws ClassCastException here.
     */
    public FilterTagAdapter getAapter() {
        return (FilterTagAdapter) flowLayout.getAdapter();
    }

    public UWFlowLayout getUWFlowLayout() {
        return flowLayout;
    }

    /**
     * Height in pixels of the whole tag area, used when the section is expanded.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    /**
     * Starts the section collapsed when its tags are taller than the collapsed height, otherwise
     * shows all tags and hides the toggle.
     */
    public void refresh() {
        expanded = false;
        // At density 2.0, a maxHeight of 300 px exceeds 186 px, so the arrow shows and the area is
        // clipped to 186 px; a maxHeight of 150 px shows all tags at wrap content.
        if (maxHeight > dp(COLLAPSED_HEIGHT_DP)) {
            toggleView.setVisibility(VISIBLE);
            applyHeight(dp(COLLAPSED_HEIGHT_DP));
        } else {
            toggleView.setVisibility(GONE);
            applyHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        updateToggleText();
    }

    private void toggle() {
        // Ignored when refresh found the tags short enough, so a header tap cannot shrink a
        // section that hides nothing.
        if (toggleView.getVisibility() != VISIBLE) {
            return;
        }
        expanded = !expanded;
        // Expanding uses maxHeight exactly, so a value below the real tag height still clips tags.
        applyHeight(expanded ? maxHeight : dp(COLLAPSED_HEIGHT_DP));
        updateToggleText();
    }

    private void updateToggleText() {
        // Shows an up triangle when expanded and a down triangle when collapsed.
        toggleView.setText(expanded ? "\u25B2" : "\u25BC");
    }

    private void applyHeight(int height) {
        // Edits the existing params so the top margin set in the constructor is kept;
        // setLayoutParams then requests a new layout.
        ViewGroup.LayoutParams params = flowLayout.getLayoutParams();
        params.height = height;
        flowLayout.setLayoutParams(params);
    }

    private int dp(int value) {
        // Converts dp to pixels with the current display density and truncates the result, so 93
        // dp at density 1.5 gives 139 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * The tags of one filter section. At most one tag is selected; the selection is the tag's
     * position in the list, -1 for none. Tapping the selected tag clears the selection.
     */
    public static class FilterTagAdapter extends UWFlowLayout.FlowAdapter {

        public interface OnTagSelectListener {
            /**
             * @param position the tapped tag
             * @param tagId    the selection after the tap: position, or -1 when it was cleared
             */
            void onTagSelect(int position, int tagId);
        }

        private final Context context;
        private final ArrayList<FilterItemVo> data = new ArrayList<>();
        /**
         * A position in data rather than a FilterItemVo id, with -1 meaning none; setData does not
         * reset it.
         */
        private int selectId = -1;
        private OnTagSelectListener onTagSelectListener;

        public FilterTagAdapter(Context context) {
            this.context = context;
        }

        /**
         * Copies the item references into the adapter's own list, so later changes to the caller's
         * list leave the tags alone; null gives an empty section.
         */
        public void setData(ArrayList<FilterItemVo> items) {
            data.clear();
            if (items != null) {
                data.addAll(items);
            }
            notifyDataSetChanged();
        }

        /**
         * Does not call notifyDataSetChanged itself.
         */
        public void setSelectId(int selectId) {
            this.selectId = selectId;
        }

        public int getSelectId() {
            return selectId;
        }

        public void setOnTagSelectListener(OnTagSelectListener listener) {
            this.onTagSelectListener = listener;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public FilterItemVo getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id; the item's own server id is not used here.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // convertView is reused only when it is a TextView; padding, size, text, colors and
            // the click listener are all reset below, so a reused view keeps nothing of its old
            // tag.
            TextView tagView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            float density = context.getResources().getDisplayMetrics().density;
            int horizontal = (int) (12 * density);
            int vertical = (int) (6 * density);
            tagView.setPadding(horizontal, vertical, horizontal, vertical);
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            // Margins are set only on a fresh view, so a reused view keeps the ones it already
            // has.
            if (tagView.getLayoutParams() == null) {
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.rightMargin = (int) (8 * density);
                params.bottomMargin = (int) (8 * density);
                tagView.setLayoutParams(params);
            }
            tagView.setText(getItem(position).getFilterName());
            // Selection goes by position, so it points at a different item if the data order
            // changes.
            boolean selected = position == selectId;
            tagView.setSelected(selected);
            tagView.setTextColor(selected ? Color.WHITE : Color.parseColor("#666666"));
            tagView.setBackgroundColor(selected ? Color.parseColor("#333333") : Color.parseColor("#F2F2F2"));
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With selectId at 2, a tap on 2 gives -1 and a tap on 4 gives 4. The redraw
                    // runs before the listener, which receives the new value.
                    selectId = selectId == position ? -1 : position;
                    notifyDataSetChanged();
                    if (onTagSelectListener != null) {
                        onTagSelectListener.onTagSelect(position, selectId);
                    }
                }
            });
            return tagView;
        }
    }
}
