package cn.lanlarex.businessbase.utils;

import cn.lanlarex.businessbase.user.beans.UserVo;

/**
 * MentionHelper's user names under the names the chat, lesson and video screens use.
 */
public class AtTextHelper extends MentionHelper {

    public static String getName(UserVo user) {
        return getDisplayName(user);
    }

    public static String getNameText(UserVo user) {
        return getDisplayName(user);
    }
}
