/*
 * Returns a CLEAR_TOP MainActivity intent with ToMain 1. ToChild is read from the static
 * DefaultSettings.status at call time, so it follows whatever that shared value holds then.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.config.DefaultSettings;
import cn.lanlarex.www.ui.main.MainActivity;

/**
 * 打开场地列表
 */

public class JumpTofieldList extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("ToMain", 1);
        intent.putExtra("ToChild", DefaultSettings.status);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
