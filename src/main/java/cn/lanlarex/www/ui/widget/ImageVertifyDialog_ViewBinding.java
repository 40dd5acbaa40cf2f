package cn.lanlarex.www.ui.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name ImageVertifyDialog_ViewBinding. The views of
 * ImageVertifyDialog are bound by its ButterKnife 7 binder (ImageVertifyDialog$$ViewBinder), so
 * this binding runs that binder on the view ButterKnife 10 passes in, and unbind() lets it clear
 * the fields again.
 */
public class ImageVertifyDialog_ViewBinding implements Unbinder {
    private ImageVertifyDialog target;
    private final ImageVertifyDialog$$ViewBinder<ImageVertifyDialog> binder = new ImageVertifyDialog$$ViewBinder<ImageVertifyDialog>();

    public ImageVertifyDialog_ViewBinding(ImageVertifyDialog target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        ImageVertifyDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}
