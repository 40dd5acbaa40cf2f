/*
 * Sets the login flag and returns a plain RecruitActivity intent. The URL and isH5 play no part.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import com.brarevio.community.feed.activity.RecruitActivity;

/**
 * 职位搜索
 */

public class JumpTojobs extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        setLogin(true);
        return new Intent(context, RecruitActivity.class);
    }
}
