package cn.lanlarex.www.ui.company.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name CompanyCreateActivity_ViewBinding.
 * The views of CompanyCreateActivity are bound by its ButterKnife 7 binder
 * (CompanyCreateActivity$$ViewBinder), so this binding runs that binder on the view
 * ButterKnife 10 passes in, and unbind() lets it clear the fields again.
 */
public class CompanyCreateActivity_ViewBinding implements Unbinder {
    private CompanyCreateActivity target;
    private final CompanyCreateActivity$$ViewBinder<CompanyCreateActivity> binder = new CompanyCreateActivity$$ViewBinder<CompanyCreateActivity>();

    public CompanyCreateActivity_ViewBinding(CompanyCreateActivity target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        CompanyCreateActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}
