/*
 * Opens CompanyPermissionActivity and passes the url's companyId query value through as a String
 * extra. A url without companyId leaves that extra null.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.ui.company.activity.CompanyPermissionActivity;

import java.util.HashMap;

public class JumpTocompany_accountAuth extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        HashMap<String, String> hashMap = UrlRouter.getInstance().parseQuery(url);
        Intent intent = new Intent(context, CompanyPermissionActivity.class);
        intent.putExtra("companyId", hashMap.get("companyId"));
        return intent;
    }
}
