/*
 * Text helpers for feed items: a timestamp formatter and two finders for mention markers.
 * `formatTime` drops the year when the date falls in the current year. Both finders build a regex
 * around the router's scheme and return each match's full text with its start and end offsets.
 */
package com.brarevio.infoflow;

import android.text.TextUtils;

import cn.lanlarex.businessbase.router.UrlRouter;

import com.brarevio.infoflow.models.FindAtOrReplyVo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InfoTextUtils {
    public static String formatTime(Date dateTime) {
        // The two years are compared as formatted four-digit strings in the default time zone and
        // locale. A date in another year, past or future, keeps the full `yyyy-MM-dd` form.
        Date curTime = new Date();
        DateFormat yearFormat = new SimpleDateFormat("yyyy");
        String pattern = "yyyy-MM-dd HH:mm";
        if (TextUtils.equals(yearFormat.format(curTime), yearFormat.format(dateTime))) {
            pattern = "MM-dd HH:mm";
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(dateTime);
    }

    public static ArrayList<FindAtOrReplyVo> findReplyMentions(CharSequence s) {
        ArrayList<FindAtOrReplyVo> list = new ArrayList<>();
        // A marker is "|||" plus the scheme plus "replyUser" plus a payload plus "|||". The lazy
        // `.*?` stops at the first closing "|||". Because `.` does not match line terminators, a
        // marker that spans a newline is not found.
        Pattern p = Pattern.compile("\\|\\|\\|" + UrlRouter.getInstance().getScheme() + "(replyUser)(.*?)\\|\\|\\|");
        Matcher m = p.matcher(s);
        // Each `find` resumes after the previous match, so the markers returned never overlap.
        // `start` is inclusive and `end` is exclusive, both as offsets into `s`.
        while (m.find()) {
            FindAtOrReplyVo vo = new FindAtOrReplyVo();
            vo.setString(m.group());
            vo.setStart(m.start());
            vo.setEnd(m.end());
            list.add(vo);
        }
        return list;
    }

    /**
     * As findReplyMentions, for "|||<scheme>atUser...|||" mentions.
     */
    public static ArrayList<FindAtOrReplyVo> findAtMentions(CharSequence s) {
        ArrayList<FindAtOrReplyVo> list = new ArrayList<>();
        Pattern p = Pattern.compile("\\|\\|\\|" + UrlRouter.getInstance().getScheme() + "(atUser)(.*?)\\|\\|\\|");
        Matcher m = p.matcher(s);
        while (m.find()) {
            FindAtOrReplyVo vo = new FindAtOrReplyVo();
            vo.setString(m.group());
            vo.setStart(m.start());
            vo.setEnd(m.end());
            list.add(vo);
        }
        return list;
    }
}
