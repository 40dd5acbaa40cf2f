package cn.lanlarex.www.ui.buy.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.v7.ButterKnife;

/**
 * ButterKnife 10 looks a binding up by the class name ShopMainActivity_ViewBinding. The views of
 * ShopMainActivity are bound by its ButterKnife 7 binder (ShopMainActivity$$ViewBinder), so this
 * binding runs that binder on the view ButterKnife 10 passes in, and unbind() lets it clear the
 * fields again.
 */
public class ShopMainActivity_ViewBinding implements Unbinder {
    private ShopMainActivity target;
    private final ShopMainActivity$$ViewBinder<ShopMainActivity> binder = new ShopMainActivity$$ViewBinder<ShopMainActivity>();

    public ShopMainActivity_ViewBinding(ShopMainActivity target, View source) {
        this.target = target;
        binder.bind(ButterKnife.Finder.VIEW, target, source);
    }

    @Override
    public void unbind() {
        ShopMainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        binder.unbind(target);
    }
}
