/*
 * Restricts a text field to a money amount: digits and one decimal point, with at most two decimal
 * places. The text framework calls filter on each edit. Returning "" drops the typed text,
 * returning sourceText accepts it, and returning dest.subSequence(dstart, dend) keeps the text
 * that would have been replaced. The checks run in order: character set, point placement, leading
 * zero, and finally a numeric cap at Integer.MAX_VALUE.
 */
package com.galnenia.urworkzkingutils.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {

    Pattern mPattern;

    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private static final int POINTER_LENGTH = 2;
    /**
     * 输入框允许输入的最大数值
     */
    private static final int MAX_VALUE = Integer.MAX_VALUE;

    public CashierInputFilter() {
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }

        Matcher matcher = mPattern.matcher(source);
        //已经存在小数点的情况下，只能输入数字
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString())) {  //只能输入一个小数点
                    return "";
                }
            }
            //验证小数位精度是否正确
            if (dend - destText.indexOf(POINTER) > POINTER_LENGTH) {
                // Reached when the edit ends more than two places past the point. For example,
                // dest "12.34" with the cursor at 5 gives 5 - 2 = 3 > 2. When inserting at the
                // end, dstart equals dend, so the empty slice rejects the digit.
                return dest.subSequence(dstart, dend);
            }
        } else {
            //没有输入小数点的情况下，只能输入数字和小数点

            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) { //第一个字符是否可以输入小数点
                    return "";
                }
                //开始字符是0的情况，只能输入小数点
                if (!POINTER.equals(source.toString()) && ZERO.equals(destText)) {
                    return "";
                }
            }
        }

        //验证输入金额是否超过最大值
        double sumText;
        try {
            // Appends the input after the whole current text, so the value tested is as if it were
            // typed at the end. For example, "12" plus "3" tests 123.
            sumText = Double.parseDouble(destText + sourceText);
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        // Inputs that cannot be parsed, or that exceed the cap, leave the replaced range as it
        // was.
        if (sumText > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        return sourceText;
    }


}
