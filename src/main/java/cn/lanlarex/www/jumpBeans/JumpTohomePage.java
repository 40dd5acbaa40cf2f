/*
 * Returns a MainActivity intent with fixed ToMain 2 and ToChild 0. CLEAR_TOP brings an existing
 * MainActivity forward and closes the activities above it.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.main.MainActivity;

/**
 * 回到首页
 */

public class JumpTohomePage extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        Intent intent = new Intent(context, MainActivity.class);
        // Tab 2 (HomeFragment, the main screen's default tab) with child 0.
        intent.putExtra("ToMain", 2);
        intent.putExtra("ToChild", 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
