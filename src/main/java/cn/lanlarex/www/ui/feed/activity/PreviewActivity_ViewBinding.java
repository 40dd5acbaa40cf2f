package cn.lanlarex.www.ui.feed.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name PreviewActivity_ViewBinding. The views of
 * PreviewActivity are bound by its ButterKnife 7 binder (PreviewActivity$$ViewBinder), so this
 * binding runs that binder on the view ButterKnife 10 passes in, and unbind() lets it clear the
 * fields again.
 */
public class PreviewActivity_ViewBinding implements Unbinder {
    private PreviewActivity target;
    private final PreviewActivity$$ViewBinder<PreviewActivity> binder = new PreviewActivity$$ViewBinder<PreviewActivity>();

    public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        PreviewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}
