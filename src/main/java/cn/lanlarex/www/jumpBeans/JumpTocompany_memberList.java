/*
 * Opens CompanySingleMemberListActivity after setLogin(true), without the UserCompanyVo extra that
 * JumpTocompanyMembers passes.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.ui.company.activity.CompanySingleMemberListActivity;

public class JumpTocompany_memberList extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        setLogin(true);
        return new Intent(context, CompanySingleMemberListActivity.class);
    }

}
