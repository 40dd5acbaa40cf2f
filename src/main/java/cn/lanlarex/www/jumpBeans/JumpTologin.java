/*
 * Returns a plain WelcomeLoginActivity intent without setting the login flag or reading the URL.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import com.brarevio.user.activity.WelcomeLoginActivity;

/**
 * 进入登录界面
 */

public class JumpTologin extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        return new Intent(context, WelcomeLoginActivity.class);
    }
}
