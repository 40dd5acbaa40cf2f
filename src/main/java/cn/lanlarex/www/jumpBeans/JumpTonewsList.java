/*
 * Returns a MainActivity intent with fixed ToMain 2 and ToChild 4 and CLEAR_TOP. It shares ToMain
 * 2 with JumpTohomePage and differs only in ToChild.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.main.MainActivity;

/**
 * 政策列表
 */

public class JumpTonewsList extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("ToMain", 2);
        intent.putExtra("ToChild", 4);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
