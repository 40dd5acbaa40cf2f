/*
 * Opens CompanyJobActivity for a company fetched over the network. jump takes the current user's
 * id from UserVo.get(context) and companyId from the url, starts the request on the BaseActivity,
 * and returns an isEndJump intent at once. The callback then adds the UserCompanyVo and userId to
 * the intent and starts the screen.
 */
package cn.lanlarex.www.jumpBeans;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.ui.company.activity.CompanyJobActivity;
import cn.lanlarex.www.ui.company.models.UserCompanyVo;

public class JumpTocompanyPositions extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String url, boolean isPush) {
        // getId() is called without a check, so UserVo.get must return a user here.
        UserVo userVo = UserVo.get(context);
        String companyIdStr = UrlRouter.getInstance().parseQuery(url).get("companyId");
        final Intent intent = new Intent();

        initData((BaseActivity) context, intent, companyIdStr, userVo.getId());
        return new Intent().putExtra("isEndJump", true);
    }

    private void initData(final BaseActivity baseActivity, final Intent intent, String companyIdStr, final int userId) {


        // A missing or empty companyId becomes 0; a non-numeric value makes parseInt throw
        // NumberFormatException.
        baseActivity.requestData(CompanyManager.getInstance().getCompanyDetail(
                Integer.parseInt(TextUtils.isEmpty(companyIdStr) ? "0" : companyIdStr)), UserCompanyVo.class, new ResponseCallback<UserCompanyVo>() {
            @Override
            public void onResponse(UserCompanyVo userCompanyVo) {

                if (userCompanyVo == null) {
                    return;
                }
                // A null response or a company with 0 users opens nothing.
                if (userCompanyVo.getCompany().getUserCnt() == 0) {
                    return;
                }

                intent.setClass(baseActivity, CompanyJobActivity.class);
                intent.putExtra("UserCompanyVo", userCompanyVo);
                intent.putExtra("userId", userId);

                baseActivity.startActivity(intent);


            }


        });

    }

}
