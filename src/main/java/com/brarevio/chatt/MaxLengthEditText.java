/*
 * An AppCompat edit field that, when the layout sets android:maxLength, replaces its input filters
 * with a chain of four: a length cap that warns by toast, a punctuation rejecter, a blank rejecter
 * and a character-range rejecter. The filters run in array order, and each one sees the result of
 * the one before. Any filter that returns an empty string drops the whole inserted chunk. Without
 * a maxLength attribute this class sets no filters at all.
 */
package com.brarevio.chatt;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MaxLengthEditText extends AppCompatEditText {

    public MaxLengthEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyMaxLength(attrs, context);
    }


    private void applyMaxLength(AttributeSet attrs, Context context) {
        // -1 is the default when the attribute is absent, and that case leaves the field with no
        // filters from this class.
        int maxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android",
                "maxLength", -1);
        if (maxLength > -1) {
            // The three filter fields are already assigned here, because field initializers run
            // before the constructor body that calls this method.
            setFilters(new InputFilter[]{new MaxLengthFilter(maxLength, context), emojiFilter, blankFilter,  symbolFilter});
        }


    }

    class MaxLengthFilter implements InputFilter {
        private Context context;
        private final int MAX_EN;

        public MaxLengthFilter(int max, Context context) {
            MAX_EN = max;
            this.context = context;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // This is the room left once the replaced range is removed. For max 15, a 10-char text
            // and a 2-char selection, keep = 15 - (10 - 2) = 7.
            int keep = MAX_EN - (dest.length() - (dend - dstart));

            if (keep <= 0) {
                Toast.makeText(context, "字数不能超过" +MAX_EN, Toast.LENGTH_SHORT).show();
                return "";
            }

            // Null keeps the whole insertion unchanged, for example a 5-char paste when keep is 7.
            if (keep >= end - start) {
                return null;
            }

            // With keep 7 and a 9-char paste starting at 0, endIndex is 7. If char 6 is a high
            // surrogate it drops to 6, and the result is empty if that reaches start.
            int endIndex = keep + start;
            // do not split a surrogate pair at the cut point
            if (Character.isHighSurrogate(source.charAt(endIndex - 1)) && --endIndex == start) {
                return "";
            }

            return source.subSequence(start, endIndex);
        }
    }

    private InputFilter emojiFilter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // This scans all of source, not just start..end, and rejects the insertion if any
            // listed symbol occurs anywhere in it.
            Pattern emoji = Pattern.compile("[`~^&*+=|{}\\[\\]<>/~……&*——|【】]");
            Matcher emojiMatcher = emoji.matcher(source.toString());
            if (emojiMatcher.find()) {

                return "";
            }
            return null;
        }
    };


    private InputFilter symbolFilter = new InputFilter() {
        Pattern emojiPattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\uD83E\uDC00-\uD83E\uDFFF]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // The whole chunk is rejected if it contains any character in the listed
            // surrogate-pair or U+2600 to U+27FF ranges.
            Matcher emojiMatcher = emojiPattern.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };

    private InputFilter blankFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only an insertion that is exactly one space or one newline is dropped, so longer
            // text containing spaces passes.
            if (source.toString().equals(" ") || source.toString().contentEquals("\n")) {
                return "";
            }
            return null;
        }

    };
}
