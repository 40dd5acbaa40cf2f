/*
 * Opens a company's member list after fetching the company over the network. jump reads companyId
 * from the url, starts the request through the BaseActivity's requestData and at once returns an
 * isEndJump intent. The screen is therefore started later, from the callback, not by the caller.
 * The callback opens CompanyMemberListActivity when getIsAdmin() is 1 and
 * CompanySingleMemberListActivity otherwise, and passes the fetched UserCompanyVo.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.ui.company.activity.CompanyMemberListActivity;
import cn.lanlarex.www.ui.company.activity.CompanySingleMemberListActivity;
import cn.lanlarex.www.ui.company.models.UserCompanyVo;

public class JumpTocompanyMembers extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        String companyIdStr = UrlRouter.getInstance().parseQuery(url).get("companyId");
        final Intent intent = new Intent();

        // The cast requires the context to be a BaseActivity; any other Context throws
        // ClassCastException.
        initData((BaseActivity) context, intent, companyIdStr);
        return new Intent().putExtra("isEndJump", true);
    }

    private void initData(final BaseActivity baseActivity, final Intent intent, String companyIdStr) {


        // A missing or empty companyId becomes 0, so "companyId=" gives getCompanyDetail(0). A
        // non-numeric value makes parseInt throw NumberFormatException.
        baseActivity.requestData(CompanyManager.getInstance().getCompanyDetail(
                Integer.parseInt(TextUtils.isEmpty(companyIdStr) ? "0" : companyIdStr)), UserCompanyVo.class, new ResponseCallback<UserCompanyVo>() {
            @Override
            public void onResponse(UserCompanyVo userCompanyVo) {

                if (userCompanyVo == null) {
                    return;
                }
                // A company with a user count of 0 opens nothing, although the jump has already
                // returned as ended.
                if (userCompanyVo.getCompany().getUserCnt() == 0) {
                    return;
                }

                if (userCompanyVo.getIsAdmin() == 1) {
                    intent.setClass(baseActivity, CompanyMemberListActivity.class);
                    intent.putExtra("UserCompanyVo", userCompanyVo);

                } else {
                    intent.setClass(baseActivity, CompanySingleMemberListActivity.class);
                    intent.putExtra("UserCompanyVo", userCompanyVo);
                }
                baseActivity.startActivity(intent);


            }


        });

    }


}
