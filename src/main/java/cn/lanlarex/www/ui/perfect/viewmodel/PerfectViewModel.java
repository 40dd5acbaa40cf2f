/*
 * Base for the profile-completion steps. The constructor reads isRegister once from the launching
 * intent. submit asks the ParamsProvider for form params and hands them to the subclass's save.
 */
package cn.lanlarex.www.ui.perfect.viewmodel;

import android.content.Intent;

import cn.lanlarex.businessbase.base.BaseActivity;

import java.util.Map;

public abstract class PerfectViewModel {
    protected BaseActivity activity;
    protected boolean isRegister;
    protected ParamsProvider callback;
    public PerfectViewModel(BaseActivity activity,ParamsProvider callback){
        this.activity=activity;
        this.callback=callback;
        Intent intent=activity.getIntent();
        isRegister=intent.getBooleanExtra("isRegister",false);
    }

    public void finish(){
        activity.finish();
    }

    public void submit(){
        Map<String, String> params = callback.getParams(true);
        // A null map from getParams cancels the submit, so save never receives null.
        if (params==null) return;
        save(params);
    }

    protected abstract void save(Map<String, String> params);

    public interface ParamsProvider{
        Map<String, String> getParams(boolean form);
    }
}
