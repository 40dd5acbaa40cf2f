/*
 * EditText that, when the XML sets android:maxLength, installs four input filters: a length limit
 * that shows a Toast when full, and filters that reject certain symbols, a lone space or newline,
 * and characters matched by the emoji pattern. Each filter returns an empty string to drop the
 * whole insertion or null to keep it unchanged. Without a maxLength attribute none of these
 * filters are installed.
 */
package com.brarevio.community.feed.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MaxLengthEditText extends AppCompatEditText {

    private InputFilter symbolFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // One listed symbol anywhere in the inserted text drops the whole insertion, so a
            // paste holding such a character adds nothing.
            String speChat = "[`~^&*+=|{}\\[\\]<>/~……&*——|【】]";
            Pattern pattern = Pattern.compile(speChat);
            Matcher matcher = pattern.matcher(source.toString());
            if (matcher.find()) {
                return "";
            } else {
                return null;
            }
        }
    };

    private InputFilter emojiFilter = new InputFilter() {
        Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\uD83E\uDC00-\uD83E\uDFFF]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = pattern.matcher(source);
            if (matcher.find()) {
                return "";
            } else {
                return null;
            }
        }
    };

    /**
     * 空格输入限制
     */
    private InputFilter blankFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only an insertion that is exactly one space or one newline is dropped; spaces inside
            // longer pasted text pass.
            if (source.toString().equals(" ") || source.toString().contentEquals("\n"))
                return "";
            return null;
        }
    };

    public MaxLengthEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMaxLength(attrs, context);
    }

    /**
     * 方法描述：初始化MaxLength，限制输入长度
     */
    private void initMaxLength(AttributeSet attrs, Context context) {
        // Reads the framework android:maxLength attribute; -1 means it is absent, and the filters
        // set by the superclass are then left as they are.
        int maxLengthValue = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", -1);
        if (maxLengthValue > -1) {
            // setFilters replaces the whole array, so this MaxLengthFilter takes the place of the
            // framework's own length filter.
            setFilters(new InputFilter[]{new MaxLengthFilter(maxLengthValue, context), symbolFilter, blankFilter, emojiFilter});
        }
    }

    class MaxLengthFilter implements InputFilter {
        private final int maxLength;
        private Context context;

        /**
         * 方法描述：初始化过滤器
         *
         * @param maxLength 最大长度
         * @param context   上下文
         */
        public MaxLengthFilter(int maxLength, Context context) {
            this.maxLength = maxLength;
            this.context = context;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // keep为还能输入的字符数：没有余量时提示并返回""；
            // 余量足够时返回null（不改变）；否则截断输入，且不截断在代理对中间
            int keep = maxLength - (dest.length() - (dend - dstart));
            if (keep <= 0) {
                Toast.makeText(context, "字数不能超过" + maxLength, Toast.LENGTH_SHORT).show();
                return "";
            } else if (keep >= end - start) {
                return null; // keep original
            } else {
                keep += start;
                // With keep 1 and a surrogate pair as the first inserted character, keep drops
                // back to start and nothing is inserted.
                if (Character.isHighSurrogate(source.charAt(keep - 1))) {
                    --keep;
                    if (keep == start) {
                        return "";
                    }
                }
                return source.subSequence(start, keep);
            }
        }
    }
}
