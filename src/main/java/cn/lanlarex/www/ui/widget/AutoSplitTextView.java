/*
 * Keeps the unbroken text in rawText and writes a width-fitted copy back through setText. A width
 * change or an outside text change calls resplit, which measures with the view's own paint. The
 * splitting flag marks the view's own setText, so onTextChanged keeps rawText instead of taking
 * the broken copy as the new source.
 */
package cn.lanlarex.www.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that breaks lines by width character by character instead of at word boundaries, so
 * mixed Chinese and Latin text fills each line. Plain text is re-broken whenever the size or the
 * text changes; styled (spanned) text is left as it is.
 */
public class AutoSplitTextView extends TextView {

    private boolean splitting;

    private String rawText;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the width affects the breaks, so a change in height alone is skipped.
        if (w != oldw) {
            resplit();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (!splitting) {
            rawText = null;
        }
        resplit();
    }

    private void resplit() {
        // Spanned text returns here, and so does the nested call made while splitting is true.
        if (splitting || !(getText() instanceof String)) {
            return;
        }
        if (rawText == null) {
            rawText = getText().toString();
        }
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before the first layout the width is 0, so nothing is split; onSizeChanged calls again
        // once a width exists.
        if (available <= 0) {
            return;
        }
        String raw = rawText;
        String split = splitText(raw, getPaint(), available);
        // An equal result skips setText and the relayout it causes.
        if (!TextUtils.equals(getText(), split)) {
            splitting = true;
            setText(split);
            splitting = false;
        }
    }

    /**
     * Inserts a line break before each character that would overflow the width.
     */
    private static String splitText(String raw, Paint paint, float available) {
        String[] lines = raw.replaceAll("\r", "").split("\n", -1);
        StringBuilder sb = new StringBuilder();
        for (int l = 0; l < lines.length; l++) {
            String line = lines[l];
            if (paint.measureText(line) <= available) {
                sb.append(line);
            } else {
                float lineWidth = 0;
                // Steps by code point, so a surrogate pair such as an emoji is measured and moved
                // as one unit. For example, with "abc" and room for two characters, a and b fit, c
                // would overflow, and the output is "ab\nc".
                for (int i = 0; i < line.length(); i += Character.charCount(line.codePointAt(i))) {
                    String c = line.substring(i, i + Character.charCount(line.codePointAt(i)));
                    float w = paint.measureText(c);
                    // The lineWidth > 0 test puts a character wider than the whole line on a line
                    // of its own, without an empty line before it.
                    if (lineWidth + w > available && lineWidth > 0) {
                        sb.append('\n');
                        lineWidth = 0;
                    }
                    sb.append(c);
                    lineWidth += w;
                }
            }
            if (l < lines.length - 1) {
                sb.append('\n');
            }
        }
        return sb.toString();
    }
}
