/*
 * Cuts text that runs past a given number of lines at a given width and appends a suffix whose
 * last four characters are colored. Lines are measured with the TextView's own paint, so the width
 * passed in must be the width the text will really get.
 */
package com.brarevio.community;

import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class CollapsibleTextUtils {
    /**
     * 将长文字截断，并显示“...查看全部”后缀
     *
     * @param tv       用于填充的TextView
     * @param maxLines 最大显示行
     * @param width    TextView的宽度
     * @param content  要显示的文字内容
     */
    public static void setCollapsibleText(TextView tv, int maxLines, int width, String content) {
        TextPaint paint = tv.getPaint();
        StaticLayout st = new StaticLayout(content, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        if (st.getLineCount() > maxLines) {// 超过最大行数，则折叠末尾
            int index = st.getLineStart(maxLines) - 1;
            String temp = content.substring(0, Math.max(0, index - 4));
            temp += "...查看全部";
            SpannableString sp = new SpannableString(temp);
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#0079e2")), sp.length() - 4, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(sp);
        } else {
            tv.setText(content);
        }
    }
}
