package cn.lanlarex.www.ui.feed.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name FindPeopleAdapter$ViewHolder_ViewBinding.
 * The views of FindPeopleAdapter.ViewHolder are bound by its ButterKnife 7 binder
 * (FindPeopleAdapter$ViewHolder$$ViewBinder), so this binding runs that binder on the view
 * ButterKnife 10 passes in, and unbind() lets it clear the fields again.
 */
public class FindPeopleAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FindPeopleAdapter.ViewHolder target;
    private final FindPeopleAdapter$ViewHolder$$ViewBinder<FindPeopleAdapter.ViewHolder> binder = new FindPeopleAdapter$ViewHolder$$ViewBinder<FindPeopleAdapter.ViewHolder>();

    public FindPeopleAdapter$ViewHolder_ViewBinding(FindPeopleAdapter.ViewHolder target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        FindPeopleAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}
