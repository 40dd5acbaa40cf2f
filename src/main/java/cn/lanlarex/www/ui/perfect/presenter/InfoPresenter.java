/*
 * Presenter for the basic-info page: once the form passes its check, save posts the parameters,
 * then refetches the user center, stores the user locally, and either finishes or opens the
 * company-info step. The calls are chained through callbacks, so each request starts only after
 * the previous one responds.
 */
package cn.lanlarex.www.ui.perfect.presenter;

import android.app.Activity;
import android.content.Intent;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.ui.perfect.activity.PerfectCompanyInfoActivity;

import com.brarevio.user.data.UserManager;

import java.util.Map;

public class InfoPresenter extends BasePresenter {
    /**
     * Kept as InfoView rather than the base ParamsProvider so that save can call isFormValid.
     */
    private InfoView view;

    public InfoPresenter(BaseActivity activity, InfoView view) {
        super(activity, view);
        this.view = view;
    }

    @Override
    protected void save(Map<String, String> params) {
        // An invalid form stops the save before any request is made.
        if(!view.isFormValid()) return;

        activity.request(cn.lanlarex.www.manager.api.UserManager.getInstance().getUserCenter(params), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                loadUserAndNavigate();
            }
        });
    }

    private void loadUserAndNavigate() {
        activity.request(UserManager.getInstance().fetchUserCenter(), UserVo.class, new ResponseCallback<UserVo>() {
            @Override
            public void onResponse(UserVo userVo) {
                handleUser(userVo);
            }

            public void handleUser(UserVo userVo) {
                // In single-page mode the local user is saved and the page returns RESULT_OK at
                // once.
                if (activity.getIntent().getBooleanExtra("SinglePage", false)) {
                    UserManager.saveUser(activity, userVo);
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    return;
                }

                // Otherwise the user is saved the same way, and the company-info page is launched
                // with request code 1001, passing on the register flag read at construction.
                UserManager.saveUser(activity, userVo);
                Intent intent = new Intent(activity, PerfectCompanyInfoActivity.class);
                intent.putExtra("isRegister", register);
                activity.startActivityForResult(intent, 1001);
            }
        });
    }

}
