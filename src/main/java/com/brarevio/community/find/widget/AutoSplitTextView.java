/*
 * Keeps the caller's text in rawText and rewraps it to the current width whenever the text or the
 * view's width changes. It inserts its own line breaks between code points before handing the
 * result to the base TextView. setText(String) stores the text and applies it at once, and
 * onSizeChanged reapplies it after the width changes.
 */
package com.brarevio.community.find.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that breaks its text itself, character by character, when a line is wider than
 * the view, instead of the word wrap that leaves mixed Chinese and Latin text ragged.
 */
public class AutoSplitTextView extends AppCompatTextView {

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

    /**
     * Only this String overload rewraps; the inherited CharSequence setText bypasses rawText and
     * shows its text unwrapped.
     */
    public void setText(String text) {
        rawText = text;
        applyText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && rawText != null) {
            // Runs applyText on a later turn of the UI thread rather than inside the size-change
            // callback.
            post(new Runnable() {
                @Override
                public void run() {
                    applyText();
                }
            });
        }
    }

    private void applyText() {
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before the first layout the width is 0, so the text is set unwrapped; onSizeChanged
        // rewraps it once a width exists.
        if (available <= 0 || TextUtils.isEmpty(rawText)) {
            super.setText(rawText);
            return;
        }
        super.setText(split(rawText, getPaint(), available));
    }

    private static String split(String text, Paint paint, float width) {
        // Carriage returns are dropped and the text is split on newlines, so each line is measured
        // on its own.
        String[] lines = text.replaceAll("\r", "").split("\n");
        StringBuilder result = new StringBuilder();
        for (String line : lines) {
            if (paint.measureText(line) <= width) {
                result.append(line);
            } else {
                float lineWidth = 0;
                // Steps by code point, so a surrogate pair such as an emoji is never split across
                // two lines.
                for (int i = 0; i < line.length(); i += Character.charCount(line.codePointAt(i))) {
                    String ch = line.substring(i, i + Character.charCount(line.codePointAt(i)));
                    float charWidth = paint.measureText(String.valueOf(ch));
                    // The lineWidth > 0 test puts at least one character on every line. For
                    // example, with width 100 and characters 40 wide, the third character would
                    // bring the line to 120, so a break goes before it.
                    if (lineWidth + charWidth > width && lineWidth > 0) {
                        result.append('\n');
                        lineWidth = 0;
                    }
                    result.append(ch);
                    lineWidth += charWidth;
                }
            }
            result.append('\n');
        }
        // Every line was given a trailing newline; this removes the last one unless the text
        // itself ended with a newline.
        if (!text.endsWith("\n")) {
            result.deleteCharAt(result.length() - 1);
        }
        return result.toString();
    }
}
