/*
 * Sets the login flag and returns a plain CompanyListActivity intent with no extras. The URL and
 * isH5 are ignored.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.company.activity.CompanyListActivity;

/**
 * 打开个人认证列表
 */

public class JumpTomyCompanyList extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        setLogin(true);
        return new Intent(context, CompanyListActivity.class);
    }
}
