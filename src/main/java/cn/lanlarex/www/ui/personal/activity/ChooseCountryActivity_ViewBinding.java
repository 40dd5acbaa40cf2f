package cn.lanlarex.www.ui.personal.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name ChooseCountryActivity_ViewBinding. The views
 * of ChooseCountryActivity are bound by its ButterKnife 7 binder
 * (ChooseCountryActivity$$ViewBinder), so this binding runs that binder on the view ButterKnife 10
 * passes in, and unbind() lets it clear the fields again.
 */
public class ChooseCountryActivity_ViewBinding implements Unbinder {
    private ChooseCountryActivity target;
    private final ChooseCountryActivity$$ViewBinder<ChooseCountryActivity> binder = new ChooseCountryActivity$$ViewBinder<ChooseCountryActivity>();

    public ChooseCountryActivity_ViewBinding(ChooseCountryActivity target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        ChooseCountryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}
