/*
 * Returns a MainActivity intent with fixed ToMain 4 and ToChild 0 and CLEAR_TOP. No login flag is
 * set and the URL is not read.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.main.MainActivity;

/**
 * 个人信息
 */

public class JumpTopersonal extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("ToMain", 4);
        intent.putExtra("ToChild", 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
