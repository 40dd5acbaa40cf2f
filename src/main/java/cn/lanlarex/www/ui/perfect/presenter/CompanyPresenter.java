/*
 * Presenter for company lookup: searchCompanies sends a keyword filter request and hands the
 * parsed company list to the caller's callback, while save only shows a toast.
 */
package cn.lanlarex.www.ui.perfect.presenter;

import android.text.TextUtils;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.beans.CompanyVo;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.HttpResponse;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

public class CompanyPresenter extends BasePresenter {
    public CompanyPresenter(BaseActivity activity, ParamsProvider provider) {
        super(activity, provider);
    }

    @Override
    protected void save(Map<String, String> params) {
        ToastUtil.showToast(activity, "PerfectBaseInfoViewModel -> saveAndNext");
    }

    public void searchCompanies(int format, String keywords, ResponseCallback callback) {
        // Null or empty keywords send no request, and the callback is never called.
        if (TextUtils.isEmpty(keywords)) return;
        // The anonymous TypeToken keeps the generic response type that erasure would drop from a
        // class literal.
        Type type = new TypeToken<HttpResponse<ArrayList<CompanyVo>>>() {
        }.getType();
        activity.request(CompanyManager.getInstance().filterCompany(format, keywords), type, false, callback);
    }
}
