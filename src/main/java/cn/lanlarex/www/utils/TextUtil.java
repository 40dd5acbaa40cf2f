/*
 * Static helpers that turn plain values into display text: coloured or image spans, clickable
 * mention spans, masked phone numbers, fallback user names, two-place amounts, floor labels and a
 * multi-line attendee list. The mention helpers work as a pair. buildAtString encodes a user as a
 * query string inside triple-bar markers. setAtOrReplySpanColor later strips those markers, parses
 * the query back into a UserVo and attaches a span that opens that user's profile when clicked. No
 * state is kept between calls.
 */
package cn.lanlarex.www.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.ui.buy.models.OrderMeetDetailsVO;
import cn.lanlarex.www.ui.utility.EmojiSpan;
import cn.lanlarex.www.ui.utility.UserMentionSpan;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {

    /**
     * The text is wrapped in a new builder, so the caller's sequence stays unstyled; start and end
     * must lie within the text. SPAN_EXCLUSIVE_INCLUSIVE lets characters inserted at the end take
     * the colour too.
     */
    public static CharSequence getHighLighText(CharSequence text, int start, int end, int color) {
        SpannableStringBuilder mSpannableString = new SpannableStringBuilder(text);
        //设置指定位置文字的前景色
        mSpannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return mSpannableString;
    }

    /**
     * 返回关键字在字符串中的索引，字符串为null时返回0
     */
    public static int isNoindexOf(String content, String keyword) {
        // A null content gives the same result as a match at index 0, while a keyword that is not
        // found gives -1.
        return content == null ? 0 : content.indexOf(keyword);
    }

    public static String getBigDecimal(BigDecimal decimal) {
        String fix2value = "";
        if (decimal != null) {
            // Rounds half up to two places, so 3.145 becomes "3.15" and 2 becomes "2.00"; a null
            // decimal yields the empty string.
            fix2value = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        }
        return fix2value;
    }

    /**
     * 构建@用户的链接文本
     */
    public static String buildAtString(UserVo userVo) {
        if (userVo == null || userVo.getId() <= 0) return "";
        // Ids of zero or below produce an empty string. The three-character markers on both ends
        // are exactly what setAtOrReplySpanColor trims, so both sides must keep that length. Name
        // and mobile are inserted as they are.
        return "|||lanlarex://atUser?userId=" + userVo.getId() + "&userName=" + userVo.getRealname() + "&mobile=" + userVo.getMobile() + "|||";
    }

    /**
     * middleText is expected to be a marker in the form buildAtString produces, and startIndex and
     * endIndex give where it sits in spanText. Text shorter than six characters makes substring
     * throw.
     */
    public static void setAtOrReplySpanColor(Spannable spanText, final Context context, String middleText, int startIndex, int endIndex, int padding, int windowWidth) {
        middleText = middleText.substring(3);
        middleText = middleText.substring(0, middleText.length() - 3);
        final UserVo userVo = new UserVo();
        HashMap<String, String> params = UrlRouter.getInstance().parseQuery(middleText);
        if (params.containsKey("userId"))
            userVo.setId(Integer.valueOf(params.get("userId")));
        if (params.containsKey("mobile"))
            userVo.setMobile(params.get("mobile"));
        if (params.containsKey("userName"))
            userVo.setRealname(params.get("userName"));

        // atUser markers get a mention span built from the whole user, while replyUser markers get
        // an EmojiSpan showing only the real name. Both clicks open the "profile" route with the
        // id as the "uid" extra. Markers containing neither word leave spanText untouched.
        if (middleText.contains("atUser")) {
            UserMentionSpan mentionSpan = new UserMentionSpan(context, userVo, padding, windowWidth);
            mentionSpan.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("uid", userVo.getId());
                    UrlRouter.getInstance().openLanlarex(context, "profile", intent);
                }
            });
            spanText.setSpan(mentionSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (middleText.contains("replyUser")) {
            EmojiSpan mentionSpan = new EmojiSpan(context, userVo.getRealname(), padding, windowWidth);
            mentionSpan.setClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("uid", userVo.getId());
                    UrlRouter.getInstance().openLanlarex(context, "profile", intent);
                }
            });
            spanText.setSpan(mentionSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * 只保留首尾字符，其余字符用*替换
     */
    public static String getPswMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) return "";
        // Strings of three or fewer characters come back unmasked; longer ones keep the first and
        // last character, so an 11-character number becomes one digit, nine stars and one digit.
        if (mobile.length() <= 3) return mobile;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mobile.length(); i++) {
            char c = mobile.charAt(i);
            if (i >= 1 && i < mobile.length() - 1)
                builder.append('*');
            else
                builder.append(c);
        }
        return builder.toString();
    }

    public static String getUserName(UserVo userVo) {
        if (userVo == null) return "";
        // Falls back to the masked mobile when the real name is empty; getUserNameVisible below
        // does the same with the mobile shown in full.
        return TextUtils.isEmpty(userVo.getRealname()) ? getPswMobile(userVo.getMobile()) : userVo.getRealname();
    }

    public static String getUserNameVisible(UserVo userVo) {
        if (userVo == null) return "";
        return TextUtils.isEmpty(userVo.getRealname()) ? userVo.getMobile() : userVo.getRealname();
    }

    /**
     * 获取会议的人
     */
    public static String getOderMeetPeople(OrderMeetDetailsVO mOrderMeetDetails, Context context) {
        // Names, national codes and mobiles are comma-separated lists paired by index, one
        // attendee per line as name, two spaces, "+code " and phone, with no newline after the
        // last line. For example, names "A,B", codes "86,1" and mobiles "1,2" give "A  +86 1\nB
        // +1 2". Names drive the loop, so any code or phone list that is present needs at least as
        // many entries. A missing list leaves two spaces or nothing in its place, and missing
        // names return null.
        StringBuffer stringBuffer = null;
        String[] names = null;
        if (mOrderMeetDetails.getName() != null) {
            names = mOrderMeetDetails.getName().split(",");
        }
        String[] phones = null;
        if (mOrderMeetDetails.getMobile() != null) {
            phones = mOrderMeetDetails.getMobile().split(",");
        }
        String[] nations = null;
        if (mOrderMeetDetails.getNationalCode() != null) {
            nations = mOrderMeetDetails.getNationalCode().split(",");
        }
        int length = 0;
        if (names != null) {
            length = names.length;
            stringBuffer = new StringBuffer();
            for (int i = 0; i < names.length; i++) {
                if (i == names.length - 1) {
                    stringBuffer.append(names[i]);
                    stringBuffer.append(nations == null || nations[i] == null ? "  " : "  +" + nations[i] + " ");
                    stringBuffer.append(phones == null || phones[i] == null ? "" : phones[i]);
                } else {
                    stringBuffer.append(names[i]);
                    stringBuffer.append(nations == null || nations[i] == null ? "  " : "  +" + nations[i] + " ");
                    stringBuffer.append((phones == null || phones[i] == null ? "" : phones[i]) + "\n");
                }

            }
        }
        return TextUtils.isEmpty(stringBuffer) || length == 0 ? null : stringBuffer.toString();
    }

    public static String getFloor(int floor) {
        // Non-negative floors print as plain numbers; negative ones get a B prefix, so -2 gives
        // "B2".
        return floor >= 0 ? (floor + "") : ("B" + Math.abs(floor));
    }

    /**
     * 将码点转换为字符串
     */
    public static final String charCount(int cpInt) {
        // Code points in the Basic Multilingual Plane fit in one char; supplementary ones need the
        // surrogate pair from Character.toChars.
        if (1 == Character.charCount(cpInt))
            return String.valueOf((char) cpInt);
        return new String(Character.toChars(cpInt));
    }

    /**
     * 判空时，不对""和null分开处理
     */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == null && b != null && b.length() == 0) return true;
        if (b == null && a != null && a.length() == 0) return true;
        // Other pairs, including two nulls, are compared by TextUtils.equals.
        return TextUtils.equals(a, b);
    }

    public static SpannableStringBuilder getSpannableStringWithIcon(Context context, TextPaint textPaint, int width, String content, int drawable) {
        // Shortens the content to the width minus twice the truncated text size, which leaves room
        // for the icon, and ends it with an ellipsis when cut.
        CharSequence famousContent = TextUtils.ellipsize(content, textPaint, width - (int) textPaint.getTextSize() * 2, TextUtils.TruncateAt.END);
        famousContent = TextUtils.concat(famousContent, " ");
        // The three placeholder characters "img" after the added space are what the ImageSpan
        // covers, which is why the span runs from famousContent.length() to three past it. The
        // drawable is drawn at its intrinsic size on the baseline.
        SpannableStringBuilder ssb = new SpannableStringBuilder(famousContent + "img");
        Resources res = context.getResources();
        Drawable iconQuote = res.getDrawable(drawable);
        iconQuote.setBounds(0, 0, iconQuote.getIntrinsicWidth(), iconQuote.getIntrinsicHeight());
        ssb.setSpan(new ImageSpan(iconQuote, ImageSpan.ALIGN_BASELINE), famousContent.length(), famousContent.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public static boolean getIsText(CharSequence text) {
        // The whole text must consist of ASCII letters, digits or characters in the given CJK
        // range; because of the star, empty text also matches.
        Pattern p = Pattern.compile("([A-Za-z0-9\\u4e00-\\u9fa5])*");
        Matcher m = p.matcher(text);
        return m.matches();
    }
}
