package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name
 * ChooseCountryAdapter$ChooseItemHolder_ViewBinding. The views of
 * ChooseCountryAdapter.ChooseItemHolder are bound by its ButterKnife 7 binder
 * (ChooseCountryAdapter$ChooseItemHolder$$ViewBinder), so this binding runs that binder on the
 * view ButterKnife 10 passes in, and unbind() lets it clear the fields again.
 */
public class ChooseCountryAdapter$ChooseItemHolder_ViewBinding implements Unbinder {
    private ChooseCountryAdapter.ChooseItemHolder target;
    private final ChooseCountryAdapter$ChooseItemHolder$$ViewBinder<ChooseCountryAdapter.ChooseItemHolder> binder = new ChooseCountryAdapter$ChooseItemHolder$$ViewBinder<ChooseCountryAdapter.ChooseItemHolder>();

    public ChooseCountryAdapter$ChooseItemHolder_ViewBinding(ChooseCountryAdapter.ChooseItemHolder target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        ChooseCountryAdapter.ChooseItemHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}
