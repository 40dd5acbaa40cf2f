/*
 * Opens the main screen with ToMain 0 and ToChild 0, clearing activities above an existing main
 * screen; the login flag stays unset.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.main.MainActivity;

public class JumpTomall extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String tag, boolean isPushJump) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("ToMain", 0);
        intent.putExtra("ToChild", 0);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

}
