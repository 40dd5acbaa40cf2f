/*
 * Binds the tab layout, view pager and extra icon of HomeFieldFragment to their views by id. It
 * also wires the icon's click to onExtraClick. unbind clears all three fields.
 */
package cn.lanlarex.www.ui.home.fragment;

import android.view.View;

import butterknife.v7.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class HomeFieldFragment$$ViewBinder<T extends HomeFieldFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is missing, and the quoted text names the field in that
        // error.
        view = finder.findRequiredView(source, R.id.home_field_tab, "field 'mHomeFieldTab'");
        target.mHomeFieldTab = finder.castView(view, R.id.home_field_tab, "field 'mHomeFieldTab'");
        view = finder.findRequiredView(source, R.id.home_field_viewpage, "field 'mHomeFieldViewpage'");
        target.mHomeFieldViewpage = finder.castView(view, R.id.home_field_viewpage, "field 'mHomeFieldViewpage'");
        view = finder.findRequiredView(source, R.id.home_field_extra, "field 'mHomeFieldExtra' and method 'onExtraClick'");
        target.mHomeFieldExtra = finder.castView(view, R.id.home_field_extra, "field 'mHomeFieldExtra'");
        // A debouncing listener drops rapid repeat clicks, so a double tap does not open the popup
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExtraClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields stops the fragment from holding views after they are released.
        target.mHomeFieldTab = null;
        target.mHomeFieldViewpage = null;
        target.mHomeFieldExtra = null;
    }
}
