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
        // Tab 2 with child 4; JumpTonewsList sends exactly the same extras to MainActivity.
        intent.putExtra("ToMain", 2);
        intent.putExtra("ToChild", 4);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
