/*
 * Binds the title view and the dialog container of LongRentDeskOrderListActivity by id, failing
 * with the quoted field name when either view is missing from the layout; unbind clears both
 * fields so the views are no longer held once the activity is torn down.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;

import cn.lanlarex.www.R;

public class LongRentDeskOrderListActivity$$ViewBinder<T extends LongRentDeskOrderListActivity> implements butterknife.v7.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.v7.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_title, "field 'mHeadTitle'");
        target.mHeadTitle = finder.castView(view, R.id.head_title, "field 'mHeadTitle'");

        view = finder.findRequiredView(source, R.id.dialog, "field 'mDialog'");
        target.mDialog = finder.castView(view, R.id.dialog, "field 'mDialog'");
    }

    @Override
    public void unbind(T target) {
        target.mHeadTitle = null;
        target.mDialog = null;
    }
}
