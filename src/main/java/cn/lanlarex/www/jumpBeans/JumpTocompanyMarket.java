/*
 * Returns to MainActivity with ToMain 1 and ToChild 1 under FLAG_ACTIVITY_CLEAR_TOP, after
 * setLogin(true). JumpToenterpriseDemands builds this same intent.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.main.MainActivity;

public class JumpTocompanyMarket extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        setLogin(true);
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("ToMain", 1);
        intent.putExtra("ToChild", 1);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;

    }
}
