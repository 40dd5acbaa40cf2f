/*
 * Base for these presenters: holds the host activity and the parameter source, reads the register
 * flag from the launching intent, and has submit fetch parameters and hand them to save.
 */
package cn.lanlarex.www.ui.perfect.presenter;

import cn.lanlarex.businessbase.base.BaseActivity;

import java.util.Map;

public abstract class BasePresenter {
    protected BaseActivity activity;
    protected boolean register;
    protected ParamsProvider provider;

    public BasePresenter(BaseActivity activity, ParamsProvider provider) {
        this.activity = activity;
        this.provider = provider;
        register = activity.getIntent().getBooleanExtra("isRegister", false);
    }

    public void finish() {
        activity.finish();
    }

    public void submit() {
        Map<String, String> params = provider.getParams(true);
        // A null map cancels the submit, so save never receives null.
        if (params == null) return;
        save(params);
    }

    protected abstract void save(Map<String, String> params);

    public interface ParamsProvider {
        Map<String, String> getParams(boolean isRegister);
    }
}
