package cn.lanlarex.www.utils;

import cn.lanlarex.businessbase.user.beans.UserVo;

/**
 * The name shown for a user: the real name, or the masked mobile when there is none.
 */
public class FloorFormatter {

    public static String getDisplayName(UserVo user) {
        return TextUtil.getUserName(user);
    }
}
