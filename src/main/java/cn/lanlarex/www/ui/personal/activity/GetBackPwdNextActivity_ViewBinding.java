package cn.lanlarex.www.ui.personal.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name GetBackPwdNextActivity_ViewBinding. The
 * views of GetBackPwdNextActivity are bound by its ButterKnife 7 binder
 * (GetBackPwdNextActivity$$ViewBinder), so this binding runs that binder on the view ButterKnife
 * 10 passes in, and unbind() lets it clear the fields again.
 */
public class GetBackPwdNextActivity_ViewBinding implements Unbinder {
    private GetBackPwdNextActivity target;
    private final GetBackPwdNextActivity$$ViewBinder<GetBackPwdNextActivity> binder = new GetBackPwdNextActivity$$ViewBinder<GetBackPwdNextActivity>();

    public GetBackPwdNextActivity_ViewBinding(GetBackPwdNextActivity target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        GetBackPwdNextActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}
