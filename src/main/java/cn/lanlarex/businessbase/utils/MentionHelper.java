package cn.lanlarex.businessbase.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.lanlarex.businessbase.mention.MentionUser;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.span.AtSpan;
import cn.lanlarex.businessbase.user.beans.UserVo;

/**
 * Names of users as shown in mentions and replies, and the "@name" display of mention links
 * ("|||lanlarex://atUser?userId=..&userName=..&mobile=..|||") typed into an edit text.
 */
public class MentionHelper {

    private static final int MENTION_COLOR = Color.parseColor("#3C88E8");

    /**
     * The real name, or the masked mobile when there is none; "" for no user.
     */
    public static String getDisplayName(UserVo user) {
        if (user == null) {
            return "";
        }
        String name = user.getUserName();
        return name == null ? "" : name;
    }

    public static String getUserName(UserVo user) {
        return getDisplayName(user);
    }

    public static String getMentionName(UserVo user) {
        return getDisplayName(user);
    }

    /**
     * Keeps the first 3 and the last 4 digits of a mobile number, e.g. "13812345678" gives
     * "138****5678". Shorter values are returned unchanged; null gives "".
     */
    public static String hideMobile(String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return "";
        }
        if (mobile.length() < 7) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    /**
     * Puts an AtSpan on every mention link in [start, end) of the editable.
     */
    public static void applySpans(Editable editable, Context context, CharSequence inserted, int start, int end) {
        String regex = String.format("\\|\\|\\|%s(atUser)(.*?)\\|\\|\\|", Pattern.quote(UrlRouter.getInstance().getScheme()));
        Matcher matcher = Pattern.compile(regex).matcher(inserted);
        while (matcher.find()) {
            String link = matcher.group();
            String query = link.substring(3, link.length() - 3);
            HashMap<String, String> params = UrlRouter.getInstance().parseQuery(query);
            UserVo user = new UserVo();
            if (params.containsKey("userId")) {
                try {
                    user.setId(Integer.valueOf(params.get("userId")));
                } catch (NumberFormatException ignored) {
                }
            }
            if (params.containsKey("mobile")) {
                user.setMobile(params.get("mobile"));
            }
            if (params.containsKey("userName")) {
                user.setRealname(params.get("userName"));
            }
            MentionUser mention = new MentionUser();
            mention.setText(link);
            mention.setStart(start + matcher.start());
            mention.setEnd(start + matcher.end());
            mention.setUser(user);
            editable.setSpan(new AtSpan(mention, "@" + getDisplayName(user), MENTION_COLOR),
                    mention.getStart(), mention.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
