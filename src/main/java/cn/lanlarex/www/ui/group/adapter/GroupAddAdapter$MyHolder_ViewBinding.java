package cn.lanlarex.www.ui.group.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name GroupAddAdapter$MyHolder_ViewBinding. The
 * views of GroupAddAdapter.MyHolder are bound by its ButterKnife 7 binder
 * (GroupAddAdapter$MyHolder$$ViewBinder), so this binding runs that binder on the view ButterKnife
 * 10 passes in, and unbind() lets it clear the fields again.
 */
public class GroupAddAdapter$MyHolder_ViewBinding implements Unbinder {
    private GroupAddAdapter.MyHolder target;
    private final GroupAddAdapter$MyHolder$$ViewBinder<GroupAddAdapter.MyHolder> binder = new GroupAddAdapter$MyHolder$$ViewBinder<GroupAddAdapter.MyHolder>();

    public GroupAddAdapter$MyHolder_ViewBinding(GroupAddAdapter.MyHolder target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        GroupAddAdapter.MyHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}
