/*
 * Turns taps on a TextView into span clicks: on press and on release it maps the touch point to a
 * character offset and checks four span kinds at that offset in a fixed order, URL, clickable,
 * ViewDrawableSpan2 and ViewDrawableSpan, handling only the first span of the first kind found. A
 * click fires only on ACTION_UP; the press just reports whether the touch is handled. URL taps go
 * to urlClickListener when it is set and otherwise to the span's own onClick.
 */
package cn.lanlarex.www.ui.utility;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import cn.lanlarex.update.span.YourCustomClickableSpan;

public class SpanClickMovementMethod extends ScrollingMovementMethod {


    /**
     * When non-null, receives the URL string of a tapped URLSpan in place of the span opening it
     * itself.
     */
    private YourCustomClickableSpan.ClickListener urlClickListener;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // Converts view coordinates to layout coordinates: a touch at x=100 with 20 px left
            // padding and scrollX 30 gives 100-20+30=110.
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // URLSpan is a ClickableSpan, so a link also appears in clickables; testing urlSpans
            // first routes it to the URL branch.
            ClickableSpan[] clickables = buffer.getSpans(off, off, ClickableSpan.class);
            URLSpan[] urlSpans = buffer.getSpans(off, off, URLSpan.class);
            ViewDrawableSpan2[] viewDrawableSpan2s = buffer.getSpans(off, off, ViewDrawableSpan2.class);
            // getOffsetForHorizontal clamps to the line's end, so on a 200 px wide line a tap at
            // x=350 still maps to the last offset; each branch's width test stops taps in empty
            // space from triggering that span.
            ViewDrawableSpan[] viewDrawableSpans = buffer.getSpans(off, off, ViewDrawableSpan.class);


//            ，想要点击有效果就必须将点击范围和点击文字宽度考虑在内

            if (urlSpans.length != 0 && x <= layout.getLineWidth(line)) {


                if (action == MotionEvent.ACTION_UP) {

                    if (urlClickListener != null) {

                        urlClickListener.onUrlClicked(((URLSpan) urlSpans[0]).getURL());

                    } else {
                        ((URLSpan) urlSpans[0]).onClick(widget);

                    }


                }
                // A URL hit returns false on both press and release, unlike the other span kinds.
                return false;
            } else if (clickables.length != 0 && x <= layout.getLineWidth(line)) {
                //click
                if (action == MotionEvent.ACTION_UP) {
                    clickables[0].onClick(widget); //在行数再判断，否则只要是一行至少有一个clickableSpan 那么整行都会有反应
                }
                return true;
            } else if (viewDrawableSpan2s.length != 0 && x <= layout.getLineWidth(line)) {
                if (action == MotionEvent.ACTION_UP) {
                    viewDrawableSpan2s[0].performClick(widget);
                }
                return true;
            } else if (viewDrawableSpans.length != 0 && x <= layout.getLineWidth(line)) {
                if (action == MotionEvent.ACTION_UP) {
                    viewDrawableSpans[0].dispatchClick(widget);
                }
                return true;
            } else {
                // A touch that hits no span clears any text selection.
                Selection.removeSelection(buffer);
                return false;
            }

        }

        return false;
    }


}
