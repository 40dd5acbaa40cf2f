/*
 * Shows a scrollable text log that can append lines, each optionally stamped with the clock time
 * and the time since the previous stamped line. When auto-scroll is on, every append jumps the
 * view to the last line.
 */
package cn.lanlarex.www.ui.widget;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ScrollTextView extends TextView {

    private boolean autoScrollBottom = true;

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * 初始化
     * @param context
     * @param attrs
     */
    protected void init(Context context, AttributeSet attrs) {
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * 自动滚动到底部
     *
     * @param b
     */
    public void setAotuScrollBottom(boolean b) {
        autoScrollBottom = b;
    }

    /**
     * 添加换行
     * @param text
     */
    public void appendLine(CharSequence text) {
        append(text + "\n");
    }

    /**
     * Zero until the first stamped line, so the first line carries no elapsed suffix.
     */
    private long lastMessageTime;

    public void appendWithTime(CharSequence text) {
        long now = System.currentTimeMillis();
        String delta = lastMessageTime != 0 ? " (" + formatElapsed(now - lastMessageTime) + ")" : "";
        lastMessageTime = now;
        // Produces lines of the form "HH:mm:ss SSS  text (elapsed)".
        appendLine(getTime() + "  " + text + delta);
    }

    private String getTime() {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss SSS");
        Date date = new Date();
        return format.format(date);
    }

    private String formatElapsed(long millis) {
        if (millis < 1000) {
            return millis + "ms";
        } else {
            // 2345 ms gives "2s 345ms", and 999 ms stays as "999ms".
            return millis / 1000 + "s " + millis % 1000 + "ms";
        }
    }

    @Override
    public void append(CharSequence text, int start, int end) {
        super.append(text, start, end);
        if (autoScrollBottom) {
            scrollToBottom();
        }
    }

    private void scrollToBottom() {
        int height = getHeight();
        // Content height is estimated as line height times line count.
        int contentHeight = getLineHeight() * getLineCount();
        // Content that fits with one line to spare is not scrolled. Otherwise, with height 300,
        // line height 20 and 20 lines, the content is 400 and scrollY becomes 400 - 300 + 20 =
        // 120.
        if(height - getLineHeight() >= contentHeight)
            return;
        setScrollY(contentHeight - height + getLineHeight());
    }

}
