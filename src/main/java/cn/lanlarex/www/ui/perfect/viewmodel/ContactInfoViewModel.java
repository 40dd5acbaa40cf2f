/*
 * Contact-info step view model; save only shows a fixed toast, so submit neither sends a request
 * nor leaves the screen.
 */
package cn.lanlarex.www.ui.perfect.viewmodel;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.utils.ToastUtil;

import java.util.Map;

public class ContactInfoViewModel extends PerfectViewModel {
    public ContactInfoViewModel(BaseActivity activity, ContactInfoView view) {
        super(activity,view);
    }

    @Override
    protected void save(Map<String, String> params) {
        ToastUtil.show(activity,"PerfectBaseInfoViewModel -> saveAndNext");
    }
}
