/*
 * View model for the company search screen. save only shows a fixed toast, and searchCompanies
 * sends the keyword search request and hands the parsed response to the caller's callback.
 */
package cn.lanlarex.www.ui.perfect.viewmodel;

import android.text.TextUtils;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ResponseBean;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.ui.company.models.CompanySearchVoNew;
import cn.lanlarex.www.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

public class CompanySearchViewModel extends PerfectViewModel {

    public CompanySearchViewModel(BaseActivity activity, ParamsProvider callback) {
        super(activity, callback);
    }

    @Override
    protected void save(Map<String, String> params) {
        ToastUtil.show(activity, "PerfectBaseInfoViewModel -> saveAndNext");
    }

    /**
     * A null or empty keyword returns before any request, so the callback is never called. The
     * response is parsed as a ResponseBean holding a list of CompanySearchVoNew.ResultBean.
     */
    public void searchCompanies(int page, String keyword, ResponseCallback callback) {
        if (TextUtils.isEmpty(keyword)) return;
        activity.requestData(CompanyManager.getInstance().searchQccCompany(keyword), new TypeToken<ResponseBean<ArrayList<CompanySearchVoNew.ResultBean>>>() {
        }.getType(), false, callback);
    }

}
