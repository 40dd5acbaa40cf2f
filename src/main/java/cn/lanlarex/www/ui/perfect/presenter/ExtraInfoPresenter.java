/*
 * Presenter for the extra-info page whose save only shows a toast, so submit sends nothing to the
 * server.
 */
package cn.lanlarex.www.ui.perfect.presenter;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.utils.ToastUtil;

import java.util.Map;

public class ExtraInfoPresenter extends BasePresenter {
    public ExtraInfoPresenter(BaseActivity activity, ExtraInfoView view) {
        super(activity, view);
    }

    @Override
    protected void save(Map<String, String> params) {
        ToastUtil.showToast(activity, "PerfectBaseInfoViewModel -> saveAndNext");
    }
}
