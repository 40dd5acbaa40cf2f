/*
 * Wires PlaceOrderActivity's list screen: bind fills the title, the list, its refresh layout and
 * the three no-data views, then makes the back button's debounced click call onClick(). unbind
 * clears the six fields in the same order but leaves the listener on the back view.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class PlaceOrderActivity$$ViewBinder<T extends PlaceOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
        target.headTitle = finder.castView(view, R.id.head_title, "field 'headTitle'");
        view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = finder.castView(view, R.id.rv, "field 'rv'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        // The no-data layout, image and text are bound separately, so each can be changed without
        // looking it up inside the layout.
        view = finder.findRequiredView(source, R.id.uw_no_data_layout, "field 'uwNoDataLayout'");
        target.uwNoDataLayout = finder.castView(view, R.id.uw_no_data_layout, "field 'uwNoDataLayout'");
        view = finder.findRequiredView(source, R.id.uw_no_data_image, "field 'uwNoDataImage'");
        target.uwNoDataImage = finder.castView(view, R.id.uw_no_data_image, "field 'uwNoDataImage'");
        view = finder.findRequiredView(source, R.id.uw_no_data_text, "field 'uwNoDataText'");
        target.uwNoDataText = finder.castView(view, R.id.uw_no_data_text, "field 'uwNoDataText'");
        // head_view_back gets no field; the view is only needed long enough to attach the
        // listener.
        view = finder.findRequiredView(source, R.id.head_view_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.headTitle = null;
        target.rv = null;
        target.refreshLayout = null;
        target.uwNoDataLayout = null;
        target.uwNoDataImage = null;
        target.uwNoDataText = null;
    }
}
