/*
 * Calls the inherited setLogin(true) and maps this jump to an intent for CompanySelectActivity,
 * with no extras.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.company.activity.CompanySelectActivity;

public class JumpTocompanySelect extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isLaunch) {
        setLogin(true);
        return new Intent(context,CompanySelectActivity.class);
    }
}
