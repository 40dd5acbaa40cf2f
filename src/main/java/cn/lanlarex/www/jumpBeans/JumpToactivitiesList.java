/*
 * Returns to MainActivity with ToMain 2 and ToChild 2. FLAG_ACTIVITY_CLEAR_TOP brings a running
 * MainActivity to the top, closing the activities above it.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.main.MainActivity;

public class JumpToactivitiesList extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("ToMain", 2);
        intent.putExtra("ToChild", 2);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
