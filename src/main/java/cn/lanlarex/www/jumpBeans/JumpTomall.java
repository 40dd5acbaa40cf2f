/*
 * Returns a MainActivity intent with fixed ToMain 0 and ToChild 4 and CLEAR_TOP. Unlike
 * JumpTomainActivity, it reads nothing from the URL.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.main.MainActivity;

/**
 * 打开商品
 */

public class JumpTomall extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        Intent intent = new Intent(context, MainActivity.class);
        // Tab 0 (UmallFragment, the mall tab) with child 4.
        intent.putExtra("ToMain", 0);
        intent.putExtra("ToChild", 4);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
