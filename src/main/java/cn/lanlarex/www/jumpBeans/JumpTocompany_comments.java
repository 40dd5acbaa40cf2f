/*
 * Opens CompanyDiscussListActivity after calling setLogin(true); the url and isPush are not read.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.company.activity.CompanyDiscussListActivity;

public class JumpTocompany_comments extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        setLogin(true);
        return new Intent(context, CompanyDiscussListActivity.class);
    }

}
