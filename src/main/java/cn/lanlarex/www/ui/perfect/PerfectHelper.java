/*
 * Static helpers for the profile-completion flow: one opens the base-info screen, one decides
 * whether a user's profile counts as complete, and one normalises a stored birthday for display.
 */
package cn.lanlarex.www.ui.perfect;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.ui.perfect.activity.PerfectBaseInfoActivity;
import cn.lanlarex.www.utils.TimeFormatter;

public class PerfectHelper {

    public static void startPerfectBaseInfo(Activity activity) {
        Intent intent = new Intent(activity, PerfectBaseInfoActivity.class);
        activity.startActivity(intent);
    }


    /**
     * Returns true only when birthday, head image URL and real name are non-empty and sex is
     * non-zero; a null user or the first missing field gives false.
     */
    public static boolean isProfileComplete(UserVo userVo) {
        if (userVo == null) {
            return false;
        }
        // 判断生日
        String birthday = formatBirthday(userVo.getBirthday());
        if (TextUtils.isEmpty(birthday)) {
            return false;
        }

        // 判断头像
        String headImageUrl = userVo.getHeadImageUrl();
        if (TextUtils.isEmpty(headImageUrl)) {
            return false;
        }

        // 判断姓名
        String realname = userVo.getRealname();
        if (TextUtils.isEmpty(realname)) {
            return false;
        }

        // 判断性别
        int sex = userVo.getSex();
        if (sex == 0) {
            return false;
        }

        return true;
    }

    /**
     * A numeric string is read as a timestamp and formatted as yyyy-MM-dd. Any other non-empty
     * string, such as "1990-05-01", fails parseLong and is returned unchanged, while null or empty
     * gives null.
     */
    public static String formatBirthday(String birthday) {
        if (TextUtils.isEmpty(birthday))
            return null;
        try {
            birthday = TimeFormatter.getString(Long.parseLong(birthday), "yyyy-MM-dd");
        } catch (NumberFormatException e) {
        }
        return birthday;
    }

}
