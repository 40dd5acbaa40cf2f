/*
 * Binds the delivery screen's head_title and fl_content views to fields of the same names on the
 * activity; bind fails if either id is absent from the layout or holds a view of the wrong type,
 * and unbind sets both fields back to null.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class DeliveryActivity$$ViewBinder<T extends DeliveryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
        target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
        view = finder.findRequiredView(source, R.id.fl_content, "field 'fl_content'");
        target.fl_content = finder.castView(view, R.id.fl_content, "field 'fl_content'");
    }

    @Override
    public void unbind(T target) {
        target.head_title = null;
        target.fl_content = null;
    }
}
