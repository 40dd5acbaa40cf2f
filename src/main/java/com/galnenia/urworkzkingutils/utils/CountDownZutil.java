package com.galnenia.urworkzkingutils.utils;

import android.content.Context;

import cn.lanlarex.www.utils.SPUtils;

/**
 * Records the resend countdown of a verification code: the time at which it runs out.
 */
public class CountDownZutil {

    private static final String FILE_NAME = "CountDownFile";
    private static final String KEY_END_TIME = "countdown_end_time";

    /**
     * Starts a countdown of {@code seconds} from now.
     */
    public static void start(Context context, int seconds) {
        SPUtils.put(context, FILE_NAME, KEY_END_TIME, System.currentTimeMillis() + seconds * 1000L);
    }
}
