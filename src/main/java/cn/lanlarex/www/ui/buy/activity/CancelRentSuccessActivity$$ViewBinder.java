/*
 * Binds the cancel-rent success screen: it stores the header title and back views in fields on the
 * activity, and sends taps on the tv_tomain and tv_list views to the single onViewClicked(View)
 * method. Those two views are looked up as required but are not kept in fields, so unbind clears
 * only the two stored fields.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class CancelRentSuccessActivity$$ViewBinder<T extends CancelRentSuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_title, "field 'mHeadTitle'");
        target.mHeadTitle = finder.castView(view, R.id.head_title, "field 'mHeadTitle'");
        view = finder.findRequiredView(source, R.id.head_view_back, "field 'mHeadViewBack'");
        target.mHeadViewBack = finder.castView(view, R.id.head_view_back, "field 'mHeadViewBack'");
        // This view is never stored in a field; only its listener keeps a reference to the target,
        // so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_tomain, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both listeners pass the tapped view, which is the only way the shared handler
                // can tell the two buttons apart.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_list, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mHeadTitle = null;
        target.mHeadViewBack = null;
    }
}
