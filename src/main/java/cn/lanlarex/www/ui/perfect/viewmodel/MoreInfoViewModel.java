/*
 * Saves company details through PerfectApi.saveCompanyInfo. On success it opens
 * PerfectMoreInfoActivity for result with request code 1002 and passes isRegister along. next
 * opens the same screen without saving.
 */
package cn.lanlarex.www.ui.perfect.viewmodel;

import android.content.Intent;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.ui.perfect.PerfectApi;
import cn.lanlarex.www.ui.perfect.activity.PerfectMoreInfoActivity;

import java.util.Map;

public class MoreInfoViewModel extends PerfectViewModel {
    private MoreInfoView view;
    public MoreInfoViewModel(BaseActivity activity, MoreInfoView view) {
        super(activity,view);
        this.view=view;
    }

    @Override
    protected void save(Map<String, String> params) {
        activity.requestData(PerfectApi.getInstance().saveCompanyInfo(params), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                openMoreInfo();
            }
        });
    }


    /**
     * Opens the next screen without sending the form.
     */
    public void next(){
        openMoreInfo();
    }

    /**
     * Forwarding isRegister keeps the next step in the same registration or edit mode as this one.
     */
    private void openMoreInfo() {
        Intent intent=new Intent(activity,PerfectMoreInfoActivity.class);
        intent.putExtra("isRegister",isRegister);
        activity.startActivityForResult(intent,1002);
    }

}
