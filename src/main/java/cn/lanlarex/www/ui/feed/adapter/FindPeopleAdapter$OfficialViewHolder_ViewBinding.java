package cn.lanlarex.www.ui.feed.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name
 * FindPeopleAdapter$OfficialViewHolder_ViewBinding. The views of
 * FindPeopleAdapter.OfficialViewHolder are bound by its ButterKnife 7 binder
 * (FindPeopleAdapter$OfficialViewHolder$$ViewBinder), so this binding runs that binder on the view
 * ButterKnife 10 passes in, and unbind() lets it clear the fields again.
 */
public class FindPeopleAdapter$OfficialViewHolder_ViewBinding implements Unbinder {
    private FindPeopleAdapter.OfficialViewHolder target;
    private final FindPeopleAdapter$OfficialViewHolder$$ViewBinder<FindPeopleAdapter.OfficialViewHolder> binder = new FindPeopleAdapter$OfficialViewHolder$$ViewBinder<FindPeopleAdapter.OfficialViewHolder>();

    public FindPeopleAdapter$OfficialViewHolder_ViewBinding(FindPeopleAdapter.OfficialViewHolder target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        FindPeopleAdapter.OfficialViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}
