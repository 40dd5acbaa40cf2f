/*
 * Binds a WebFragment's root layout and refresh layout by id when bind runs, casting each view to
 * its field's type, and clears both fields again in unbind.
 */
package cn.lanlarex.www.ui.utility;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;

public class WebFragment$$ViewBinder<T extends WebFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup fails if the id is missing; the quoted field name appears in that
        // error.
        view = finder.findRequiredView(source, R.id.uw_root_layout, "field 'uwRootLayout'");
        target.uwRootLayout = (ViewGroup) finder.castView(view, R.id.uw_root_layout, "field 'uwRootLayout'");
        view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
        target.swipeLayout = (MaterialRefreshLayout) finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
    }

    /**
     * Dropping the references lets the views be collected after the fragment's view is gone.
     */
    @Override public void unbind(T target) {
        target.uwRootLayout = null;
        target.swipeLayout = null;
    }
}
