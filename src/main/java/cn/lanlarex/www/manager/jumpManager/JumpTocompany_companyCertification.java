/*
 * Calls the inherited setLogin(true) and maps this jump to an intent for CompanyAuthActivity, with
 * no extras.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.company.activity.CompanyAuthActivity;

public class JumpTocompany_companyCertification extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isLaunch) {
        setLogin(true);
        return new Intent(context, CompanyAuthActivity.class);
    }
}
