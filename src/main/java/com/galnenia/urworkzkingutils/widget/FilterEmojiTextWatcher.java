/*
 * TextWatcher that removes newly typed text when it contains a character matched by the isEmoji
 * pattern. It checks the inserted characters in onTextChanged and deletes them from the same
 * buffer right away.
 */
package com.galnenia.urworkzkingutils.widget;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FilterEmojiTextWatcher implements TextWatcher {

    private Context mContext;

    public FilterEmojiTextWatcher(Context context) {
        this.mContext = context;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Acts only when the edit added characters; the checked span is the part past what was
        // replaced, e.g. start 5, before 1, count 3 checks positions 6 to 8. Deletions never
        // qualify.
        if (count - before >= 1) {
            int start1 = start + before;
            int end = start + count;
            CharSequence emoji = s.subSequence(start1, end);
            if (isEmoji(emoji.toString())) {
                // The text must be a SpannableStringBuilder or this cast throws.
                SpannableStringBuilder sp = (SpannableStringBuilder) s;
                sp.delete(start1, end);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 是否是Emoji
     * @param string
     * @return
     */
    private boolean isEmoji(String string) {
        Pattern p = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\uD83E\uDC00-\uD83E\uDFFF]|[\u2100-\u32FF]|[0-\u007F][\u20D0-\u20FF]|[\u0080-\u00FF]");
        Matcher m = p.matcher(string);
        // find matches anywhere, so one matching character drops the whole inserted span.
        if (m.find()) {
            return true;
        } else {
            return false;
        }
    }

}
