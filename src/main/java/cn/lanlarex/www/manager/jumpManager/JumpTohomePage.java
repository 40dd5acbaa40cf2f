package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.main.MainActivity;

/**
 * Returns MainActivity with ToMain 2 (the booking home tab) and ToChild 0. CLEAR_TOP finishes every activity above an
 * existing MainActivity.
 */
public class JumpTohomePage extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isLaunch) {
        Intent intent =  new Intent(context, MainActivity.class);
        intent.putExtra("ToMain", 2);
        intent.putExtra("ToChild", 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return  intent;
    }
}
