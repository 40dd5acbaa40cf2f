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
        // Tab 0 with child 0; JumpTomainActivity sends the same extras when its URL omits both
        // parameters.
        intent.putExtra("ToMain", 0);
        intent.putExtra("ToChild", 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
