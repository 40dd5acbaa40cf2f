/*
 * Decides which profile-completion screen to open for the current user, and holds the checks
 * behind that decision. startPerfectFlow loads the UserVo and walks three stages in order: base
 * info, then the applying company, then the more-info screen. It opens the first stage whose check
 * fails, or the more-info screen once both checks pass. formatBirthday normalizes the stored
 * birthday for the base-info check, and isMoreInfoComplete tests tags, hometowns and universities.
 */
package cn.lanlarex.www.ui.perfect;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.ui.perfect.activity.PerfectBaseInfoActivity;
import cn.lanlarex.www.ui.perfect.activity.PerfectCompanyInfoActivity;
import cn.lanlarex.www.ui.perfect.activity.PerfectMoreInfoActivity;
import cn.lanlarex.www.utils.DateUtils;

public class PerfectNavigator {

    // open the perfect information flow
    public static void startPerfectFlow(Activity activity) {
        UserVo userVo = UserVo.get(activity);
        if (!isBaseInfoComplete(userVo)) {
            startBaseInfoActivity(activity);
            return;
        }

        if (!hasApplyingCompany(userVo)) {
            startCompanyInfoActivity(activity);
            return;
        }

        startMoreInfoActivity(activity);
    }

    public static void startBaseInfoActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PerfectBaseInfoActivity.class));
    }

    public static void startCompanyInfoActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PerfectCompanyInfoActivity.class));
    }

    public static void startMoreInfoActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PerfectMoreInfoActivity.class));
    }


    /**
     * A null user fails. Otherwise every item must be present: a birthday that formats to
     * non-empty text, a head image, a real name, a sex other than 0 and an industry name.
     */
    public static boolean isBaseInfoComplete(UserVo userVo) {
        return userVo != null
                && !TextUtils.isEmpty(formatBirthday(userVo.getBirthday()))
                && !TextUtils.isEmpty(userVo.getHeadImageUrl())
                && !TextUtils.isEmpty(userVo.getRealname())
                && userVo.getSex() != 0
                && !TextUtils.isEmpty(userVo.getIndustryName());
    }

    public static boolean hasApplyingCompany(UserVo userVo) {
        return userVo != null && userVo.getApplyingCompany() != null;
    }


    /**
     * The parentheses require at least one of the two tag lists to be non-empty, plus non-empty
     * hometowns and universities. A user with only self tags, one hometown and one university
     * passes.
     */
    public static boolean isMoreInfoComplete(UserVo userVo) {
        return userVo != null
                && (userVo.getInterestTags() != null && !userVo.getInterestTags().isEmpty()
                || userVo.getSelfInterestTags() != null && !userVo.getSelfInterestTags().isEmpty())
                && (userVo.getUserHometowns() != null && !userVo.getUserHometowns().isEmpty())
                && (userVo.getUserUniversities() != null && !userVo.getUserUniversities().isEmpty());
    }

    /**
     * Empty input yields null, which fails the base-info check. Numeric input is parsed as a long
     * and passed to DateUtils.format with a yyyy-MM-dd pattern. Other text, such as "1990-01-01",
     * fails Long.parseLong and is returned unchanged.
     */
    public static String formatBirthday(String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return null;
        }
        try {
            birthday = DateUtils.format(Long.parseLong(birthday), "yyyy-MM-dd");
        } catch (NumberFormatException ignored) {

        }
        return birthday;
    }
}
