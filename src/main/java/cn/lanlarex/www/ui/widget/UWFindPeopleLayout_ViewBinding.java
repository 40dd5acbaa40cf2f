package cn.lanlarex.www.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name UWFindPeopleLayout_ViewBinding. The views of
 * UWFindPeopleLayout are bound by its ButterKnife 7 binder (UWFindPeopleLayout$$ViewBinder), so
 * this binding runs that binder on the view ButterKnife 10 passes in, and unbind() lets it clear
 * the fields again.
 */
public class UWFindPeopleLayout_ViewBinding implements Unbinder {
    private UWFindPeopleLayout target;
    private final UWFindPeopleLayout$$ViewBinder<UWFindPeopleLayout> binder = new UWFindPeopleLayout$$ViewBinder<UWFindPeopleLayout>();

    public UWFindPeopleLayout_ViewBinding(UWFindPeopleLayout target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        UWFindPeopleLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}
