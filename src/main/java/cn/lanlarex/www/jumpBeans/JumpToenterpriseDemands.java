package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.main.MainActivity;

/**
 * 进入需求列表页
 */
public class JumpToenterpriseDemands extends JumpLanlarexVo {

    /**
     * Requires login before the demand list opens.
     */
    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        setLogin(true);
        // The demand list is page 1 of the community tab (1), as JumpTocompanyMarket opens it.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("ToMain", 1);
        intent.putExtra("ToChild", 1);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }
}
