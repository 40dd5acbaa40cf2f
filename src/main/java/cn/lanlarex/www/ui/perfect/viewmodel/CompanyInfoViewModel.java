/*
 * Drives the company-info step. submit collects params from the view, and save checks isFormValid
 * before posting them through UserManager.getUserCenter. On success it fetches the user profile
 * and stores it with UserRepository.saveUser. The SinglePage extra of the launching intent then
 * decides the exit: close with RESULT_OK, or open PerfectCompanyInfoActivity. The two requests run
 * in sequence, because the profile fetch starts only from the first request's success callback.
 */
package cn.lanlarex.www.ui.perfect.viewmodel;

import android.app.Activity;
import android.content.Intent;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.manager.api.UserManager;
import cn.lanlarex.www.ui.perfect.activity.PerfectCompanyInfoActivity;

import com.brarevio.user.login.UserRepository;

import java.util.Map;

public class CompanyInfoViewModel extends PerfectViewModel {
    /**
     * Same object as the inherited callback, kept with its narrower type so that isFormValid can
     * be called.
     */
    private CompanyInfoView view;
    public CompanyInfoViewModel(BaseActivity activity, CompanyInfoView view) {
        super(activity,view);
        this.view=view;
    }

    @Override
    protected void save(final Map<String, String> params) {
        // An invalid form stops here silently, and no request is made.
        if (!view.isFormValid()) return;
        activity.requestData(UserManager.getInstance().getUserCenter(params), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                openCompanyInfo();
            }
        });
    }
    /**
     * Runs only from the update request's success callback.
     */
    private void openCompanyInfo() {
        activity.requestData(UserRepository.getInstance().getUserInfo(), UserVo.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                onUserLoaded((UserVo) response);
            }

            public void onUserLoaded(UserVo vo) {
                // A SinglePage launch saves the fetched user locally, reports RESULT_OK and closes.
                // Otherwise the user is saved locally and the next step opens with
                // request code 1001, carrying isRegister forward.
                if (activity.getIntent().getBooleanExtra("SinglePage",false)){
                    UserRepository.saveUser(activity, vo);
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }else {
                    UserRepository.saveUser(activity, vo);
                    Intent intent=new Intent(activity, PerfectCompanyInfoActivity.class);
                    intent.putExtra("isRegister",isRegister);
                    activity.startActivityForResult(intent,1001);
                }
            }
        });
    }
}
