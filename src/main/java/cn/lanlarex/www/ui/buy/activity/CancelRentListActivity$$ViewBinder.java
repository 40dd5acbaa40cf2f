/*
 * Binds the cancel-rent list screen's header: bind looks up the required head_title view, casts it
 * to the target field's type and stores it, and unbind sets that field back to null.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class CancelRentListActivity$$ViewBinder<T extends CancelRentListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_title, "field 'mHeadTitle'");
        target.mHeadTitle = finder.castView(view, R.id.head_title, "field 'mHeadTitle'");
    }

    @Override
    public void unbind(T target) {
        target.mHeadTitle = null;
    }
}
