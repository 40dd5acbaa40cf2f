/*
 * Maps this jump to MainActivity with extras ToMain 2 and ToChild 0. FLAG_ACTIVITY_CLEAR_TOP
 * finishes the activities above an existing MainActivity, and setFlags replaces any other flags.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.main.MainActivity;

public class JumpToactivityList extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isLaunch) {
        Intent intent =  new Intent(context, MainActivity.class);
        intent.putExtra("ToMain", 2);
        intent.putExtra("ToChild", 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return  intent;
    }
}
