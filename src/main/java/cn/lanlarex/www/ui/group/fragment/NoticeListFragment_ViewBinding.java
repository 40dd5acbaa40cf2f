package cn.lanlarex.www.ui.group.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name NoticeListFragment_ViewBinding. The views of
 * NoticeListFragment are bound by its ButterKnife 7 binder (NoticeListFragment$$ViewBinder), so
 * this binding runs that binder on the view ButterKnife 10 passes in, and unbind() lets it clear
 * the fields again.
 */
public class NoticeListFragment_ViewBinding implements Unbinder {
    private NoticeListFragment target;
    private final NoticeListFragment$$ViewBinder<NoticeListFragment> binder = new NoticeListFragment$$ViewBinder<NoticeListFragment>();

    public NoticeListFragment_ViewBinding(NoticeListFragment target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        NoticeListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}
