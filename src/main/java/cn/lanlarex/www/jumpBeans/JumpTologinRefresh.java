/*
 * Opens WelcomeLoginActivity like the plain login jump, but adds htmlToLogin set to true so the
 * login screen can tell this path apart.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import com.brarevio.user.activity.WelcomeLoginActivity;

/**
 * 刷新H5页面时跳转登录
 */

public class JumpTologinRefresh extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        Intent intent = new Intent(context, WelcomeLoginActivity.class);
        intent.putExtra("htmlToLogin", true);
        return intent;
    }
}
