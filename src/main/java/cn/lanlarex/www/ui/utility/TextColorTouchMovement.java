/*
 * Gives TextColorSpan press feedback in a TextView: a press over a span marks it selected, and the
 * release fires its click and unselects every TextColorSpan in the text. A touch outside any span,
 * or a cancelled gesture, also unselects them all. One instance is created on the first
 * getInstance call and reused afterwards.
 */
package cn.lanlarex.www.ui.utility;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class TextColorTouchMovement extends ScrollingMovementMethod {

    /**
     * Lazy creation with no synchronization, so it should be called from the UI thread.
     */
    public static TextColorTouchMovement getInstance() {
        if (instance == null) instance = new TextColorTouchMovement();
        return instance;
    }

    private static TextColorTouchMovement instance;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Only the first span found at the offset is used.
            TextColorSpan[] viewDrawableSpans = buffer.getSpans(off, off, TextColorSpan.class);

//            ，想要点击有效果就必须将点击范围和点击文字宽度考虑在内

            if (viewDrawableSpans.length != 0 && x <= layout.getLineWidth(line)) {
                if (action == MotionEvent.ACTION_UP) {
                    viewDrawableSpans[0].dispatchClick(widget);
                    viewDrawableSpans[0].setSelectedState(false);
                    // Clears all spans, not just this one, so a span pressed earlier elsewhere
                    // does not stay selected.
                    clearSelectedSpans(buffer);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    viewDrawableSpans[0].setSelectedState(true);
                }
                // Returning true consumes the press and release over a span, so the release
                // reaches this method.
                return true;
            } else {
                Selection.removeSelection(buffer);
                clearSelectedSpans(buffer);
            }

        } else if (action == MotionEvent.ACTION_CANCEL) {
            // A cancel, such as a parent taking over the gesture, would otherwise leave the
            // pressed span selected.
            clearSelectedSpans(buffer);
        }

        return false;
    }

    private static void clearSelectedSpans(Spannable buffer) {
        for (TextColorSpan span : buffer.getSpans(0, buffer.length(), TextColorSpan.class)) {
            span.setSelectedState(false);
        }
    }
}
