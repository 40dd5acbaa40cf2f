package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name
 * ChooseCountryAdapter$ChooseTitleHolder_ViewBinding. The views of
 * ChooseCountryAdapter.ChooseTitleHolder are bound by its ButterKnife 7 binder
 * (ChooseCountryAdapter$ChooseTitleHolder$$ViewBinder), so this binding runs that binder on the
 * view ButterKnife 10 passes in, and unbind() lets it clear the fields again.
 */
public class ChooseCountryAdapter$ChooseTitleHolder_ViewBinding implements Unbinder {
    private ChooseCountryAdapter.ChooseTitleHolder target;
    private final ChooseCountryAdapter$ChooseTitleHolder$$ViewBinder<ChooseCountryAdapter.ChooseTitleHolder> binder = new ChooseCountryAdapter$ChooseTitleHolder$$ViewBinder<ChooseCountryAdapter.ChooseTitleHolder>();

    public ChooseCountryAdapter$ChooseTitleHolder_ViewBinding(ChooseCountryAdapter.ChooseTitleHolder target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        ChooseCountryAdapter.ChooseTitleHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}
