/*
 * Parses url into parameters and opens CompanyPermissionActivity with the link's companyId as a
 * string extra.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.manager.JumpUrlParser;
import cn.lanlarex.www.ui.company.activity.CompanyPermissionActivity;

import java.util.HashMap;

public class JumpTocompany_accountAuth extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isLaunch) {
        HashMap<String,String> params = JumpUrlParser.getInstance().parseParams(url);
        Intent intent = new Intent(context, CompanyPermissionActivity.class);
        // HashMap.get gives null when the link has no companyId, so the extra is then null and not
        // left out.
        intent.putExtra("companyId",params.get("companyId"));
        return intent;
    }
}
