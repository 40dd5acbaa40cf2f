/*
 * Binds BookingFragment's tab view and view pager to the home_field_tab and home_field_viewpage
 * ids, and nulls both on unbind so the fragment keeps no stale view references once its view is
 * gone.
 */
package cn.lanlarex.www.ui.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class BookingFragment$$ViewBinder<T extends BookingFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mHomeFieldTab = finder.castView((View) finder.findRequiredView(source, R.id.home_field_tab, "field 'mHomeFieldTab'"), R.id.home_field_tab, "field 'mHomeFieldTab'");
        target.mHomeFieldViewpage = finder.castView((View) finder.findRequiredView(source, R.id.home_field_viewpage, "field 'mHomeFieldViewpage'"), R.id.home_field_viewpage, "field 'mHomeFieldViewpage'");
    }

    @Override
    public void unbind(T target) {
        target.mHomeFieldTab = null;
        target.mHomeFieldViewpage = null;
    }
}
