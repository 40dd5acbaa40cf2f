/*
 * Builds a fresh one-option popup on each showPopup call and anchors it under the given view,
 * aligned to its end. The listener is read at click time, so it may be set before or after
 * showing; with none set, a click only closes the popup. The activity given at construction
 * supplies the context for the option view and its dp padding.
 */
package com.galnenia.urworkzkingutils.widget.fitpopup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A small popup next to a feed item's close button offering to hide the item ("不感兴趣", not
 * interested); choosing it reports the chosen reason to the OnCommitClickListener.
 */
public class FitPopupUtil {

    /**
     * The label that is shown is also the reason passed to the listener.
     */
    private static final String REASON_NOT_INTERESTED = "不感兴趣";

    private final Activity activity;
    private OnCommitClickListener listener;

    public FitPopupUtil(Activity activity) {
        this.activity = activity;
    }

    public void setOnClickListener(OnCommitClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the popup below the anchor view.
     */
    public void showPopup(View anchor) {
        TextView option = new TextView(activity);
        // 12dp converted to pixels; the horizontal padding is doubled to 24dp.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, activity.getResources().getDisplayMetrics());
        option.setPadding(padding * 2, padding, padding * 2, padding);
        option.setGravity(Gravity.CENTER);
        option.setTextColor(Color.parseColor("#333333"));
        option.setBackgroundColor(Color.WHITE);
        option.setText(REASON_NOT_INTERESTED);
        // Focusable true lets the popup take touches and the Back key, so it can be closed without
        // choosing.
        final PopupWindow popupWindow = new PopupWindow(option, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so that touches outside dismiss the popup on older
        // platforms as well.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before notifying, so the listener runs with the popup already closed.
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onClick(REASON_NOT_INTERESTED);
                }
            }
        });
        popupWindow.showAsDropDown(anchor, 0, 0, Gravity.END);
    }

    public interface OnCommitClickListener {
        void onClick(String reason);
    }
}
