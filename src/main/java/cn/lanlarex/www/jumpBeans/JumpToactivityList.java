/*
 * Builds the same intent as JumpToactivitiesList: MainActivity with ToMain 2 and ToChild 2, under
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.main.MainActivity;

public class JumpToactivityList extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("ToMain", 2);
        intent.putExtra("ToChild", 2);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
