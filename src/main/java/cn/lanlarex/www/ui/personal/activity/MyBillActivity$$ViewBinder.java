/*
 * Wires MyBillActivity's header and bill views: three fields are filled in statement order, the
 * cycle text view doubles as a click target for onCycleClick(), and unbind nulls the three fields
 * while the click listener stays on the view.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class MyBillActivity$$ViewBinder<T extends MyBillActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.head_title, "field 'mHeadTitle'");
        target.mHeadTitle = finder.castView(view, R.id.head_title, "field 'mHeadTitle'");
        // The description names both the field and the method because a failed lookup here breaks
        // both bindings.
        view = finder.findRequiredView(source, R.id.tv_my_bill_cycle, "field 'mTvMyBillCycle' and method 'onCycleClick'");
        target.mTvMyBillCycle = finder.castView(view, R.id.tv_my_bill_cycle, "field 'mTvMyBillCycle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCycleClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_my_bill_total, "field 'mTvMyBillTotal'");
        target.mTvMyBillTotal = finder.castView(view, R.id.tv_my_bill_total, "field 'mTvMyBillTotal'");
    }

    @Override
    public void unbind(T target) {
        target.mHeadTitle = null;
        target.mTvMyBillCycle = null;
        target.mTvMyBillTotal = null;
    }
}
