package cn.lanlarex.www.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView used in layouts that show user text with emoji (names, mentions, emoji spans). The
 * platform draws the emoji characters, so it adds no behaviour of its own; the three constructors
 * let it be inflated from XML.
 */
public class EmojiTextView extends TextView {

    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
