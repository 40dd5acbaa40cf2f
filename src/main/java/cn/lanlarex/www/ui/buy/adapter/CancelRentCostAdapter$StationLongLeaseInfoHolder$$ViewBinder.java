/*
 * Attaches the cost name and cost money views found in a row's source to a CancelRentCostAdapter
 * holder, and detaches them again in unbind.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class CancelRentCostAdapter$StationLongLeaseInfoHolder$$ViewBinder<T extends CancelRentCostAdapter.StationLongLeaseInfoHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, and uses the quoted field
        // text to say which field it was looking for.
        view = finder.findRequiredView(source, R.id.cost_name, "field 'mCostName'");
        target.mCostName = finder.castView(view, R.id.cost_name, "field 'mCostName'");
        view = finder.findRequiredView(source, R.id.cost_money, "field 'mCostMoney'");
        target.mCostMoney = finder.castView(view, R.id.cost_money, "field 'mCostMoney'");
    }

    @Override
    public void unbind(T target) {
        target.mCostName = null;
        target.mCostMoney = null;
    }
}
