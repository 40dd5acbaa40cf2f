/*
 * Resolves a tap on a TextView to the span under the touched character and fires that span's click
 * on finger-up. Span kinds are tried in a fixed order (URLSpan, any ClickableSpan,
 * UserMentionSpan, then EmojiSpan), and the first kind found at the offset wins.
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

import com.brarevio.update.span.YourCustomClickableSpan;

public class ClickableTouchMovementMethod extends ScrollingMovementMethod {
    /**
     * When set, link taps pass the span's URL here instead of running URLSpan.onClick.
     */
    private YourCustomClickableSpan.ClickListener listener;

    @Override

        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Moves from view to layout coordinates: a touch at x=120 with 20 px left padding and
            // no scroll lands at layout x=100.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            // The nearest offset is returned even for a touch past a line's end, so each branch
            // also requires x to be within the line width.
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            URLSpan[] urlSpans = buffer.getSpans(off, off, URLSpan.class);
            UserMentionSpan[] userMentionSpans = buffer.getSpans(off, off, UserMentionSpan.class);
            EmojiSpan[] emojiSpans = buffer.getSpans(off, off, EmojiSpan.class);
            // URLSpan is tested before ClickableSpan because a URLSpan is also a ClickableSpan.
            if (urlSpans.length != 0 && x <= layout.getLineWidth(line)) {
                // DOWN and UP are both hit-tested; only UP clicks.
                if (action == MotionEvent.ACTION_UP) {
                    if (listener != null) {
                        listener.onLinkClick(urlSpans[0].getURL());
                    } else {
                        urlSpans[0].onClick(widget);
                    }
                }
            } else if (links.length != 0 && x <= layout.getLineWidth(line)) {
                if (action == MotionEvent.ACTION_UP) {
                    links[0].onClick(widget);
                }
                return true;
            } else if (userMentionSpans.length != 0 && x <= layout.getLineWidth(line)) {
                if (action == MotionEvent.ACTION_UP) {
                    userMentionSpans[0].performClick(widget);
                }
                return true;
            } else if (emojiSpans.length != 0 && x <= layout.getLineWidth(line)) {
                if (action == MotionEvent.ACTION_UP) {
                    emojiSpans[0].dispatchClick(widget);
                }
                return true;
            } else {
                // Touching plain text clears any selection.
                Selection.removeSelection(buffer);
            }
        }
        return false;
    }
}
