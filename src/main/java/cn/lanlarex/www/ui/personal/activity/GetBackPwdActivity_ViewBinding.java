package cn.lanlarex.www.ui.personal.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name GetBackPwdActivity_ViewBinding. The views of
 * GetBackPwdActivity are bound by its ButterKnife 7 binder (GetBackPwdActivity$$ViewBinder), so
 * this binding runs that binder on the view ButterKnife 10 passes in, and unbind() lets it clear
 * the fields again.
 */
public class GetBackPwdActivity_ViewBinding implements Unbinder {
    private GetBackPwdActivity target;
    private final GetBackPwdActivity$$ViewBinder<GetBackPwdActivity> binder = new GetBackPwdActivity$$ViewBinder<GetBackPwdActivity>();

    public GetBackPwdActivity_ViewBinding(GetBackPwdActivity target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        GetBackPwdActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}
