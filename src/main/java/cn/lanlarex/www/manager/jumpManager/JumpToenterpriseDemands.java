package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.main.MainActivity;

/**
 * Opens the demand list after setLogin(true); url and isLaunch are unused.
 */
public class JumpToenterpriseDemands extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String url, boolean isLaunch) {
        setLogin(true);
        // The demand list is page 1 of the community tab, as jumpBeans.JumpToenterpriseDemands opens it.
        return new Intent(context, MainActivity.class).putExtra("ToMain", 1).putExtra("ToChild", 1);
    }
}
