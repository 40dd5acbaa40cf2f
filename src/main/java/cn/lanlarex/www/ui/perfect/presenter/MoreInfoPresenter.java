/*
 * Presenter for the company-info page: save posts the parameters through the perfect-info API and,
 * once that responds, opens the more-info page, while next opens it without saving.
 */
package cn.lanlarex.www.ui.perfect.presenter;

import android.content.Intent;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.ui.perfect.PerfectApi;
import cn.lanlarex.www.ui.perfect.activity.PerfectMoreInfoActivity;

import java.util.Map;

public class MoreInfoPresenter extends BasePresenter {
    private MoreInfoView view;

    public MoreInfoPresenter(BaseActivity activity, MoreInfoView view) {
        super(activity, view);
        this.view = view;
    }

    @Override
    protected void save(Map<String, String> params) {
        activity.request(PerfectApi.getInstance().saveCompanyInfo(params), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object o) {
                startMoreInfoPage();
            }
        });
    }

    private void startMoreInfoPage() {
        Intent intent = new Intent(activity, PerfectMoreInfoActivity.class);
        // Passes the register flag on under the same key the base constructor reads, and starts
        // the page with request code 1002.
        intent.putExtra("isRegister", register);
        activity.startActivityForResult(intent, 1002);
    }

    public void next() {
        startMoreInfoPage();
    }
}
