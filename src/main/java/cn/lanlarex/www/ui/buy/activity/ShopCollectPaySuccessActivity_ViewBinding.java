/*
 * Binds the ShopCollectPaySuccessActivity fields to views under source and sends clicks on the
 * details and update views to onViewClicked through debouncing listeners. Each lookup is required,
 * so a missing id or a view of the wrong type fails in the constructor, and the quoted field name
 * goes into the error message. unbind clears every field and both listeners, and it may be called
 * only once.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class ShopCollectPaySuccessActivity_ViewBinding implements Unbinder {
    private ShopCollectPaySuccessActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View toDetailsView;
    private View updateAppView;

    public ShopCollectPaySuccessActivity_ViewBinding(final ShopCollectPaySuccessActivity target, View source) {
        this.target = target;

        View view;
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
        target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
        target.tvPayway = Utils.findRequiredViewAsType(source, R.id.tv_payway, "field 'tvPayway'", TextView.class);
        // Looked up once as a plain View, so the same reference fills the field after a
        // type-checked cast and then receives the click listener.
        view = Utils.findRequiredView(source, R.id.tv_to_details, "field 'tvToDetails' and method 'onViewClicked'");
        target.tvToDetails = Utils.castView(view, R.id.tv_to_details, "field 'tvToDetails'", TextView.class);
        toDetailsView = view;
        // DebouncingOnClickListener ignores a click that lands while an earlier one is still
        // pending, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same pattern for the update view; both listeners call the single handler, which switches
        // on the view id.
        view = Utils.findRequiredView(source, R.id.tv_update_app, "field 'tvUpdateApp' and method 'onViewClicked'");
        target.tvUpdateApp = Utils.castView(view, R.id.tv_update_app, "field 'tvUpdateApp'", TextView.class);
        updateAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llToUpdate = Utils.findRequiredViewAsType(source, R.id.ll_to_update, "field 'llToUpdate'", LinearLayout.class);
        target.textRemittanceName = Utils.findRequiredViewAsType(source, R.id.text_remittance_name, "field 'textRemittanceName'", TextView.class);
        target.textRemittanceNum = Utils.findRequiredViewAsType(source, R.id.text_remittance_num, "field 'textRemittanceNum'", TextView.class);
        target.textRemittanceAccountBank = Utils.findRequiredViewAsType(source, R.id.text_remittance_account_bank, "field 'textRemittanceAccountBank'", TextView.class);
        target.textRemittanceRemark = Utils.findRequiredViewAsType(source, R.id.text_remittance_remark, "field 'textRemittanceRemark'", TextView.class);
    }

    @Override
    public void unbind() {
        ShopCollectPaySuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so any later unbind call hits the guard above.
        this.target = null;

        target.headTitle = null;
        target.tvNeedPay = null;
        target.tvPayway = null;
        target.tvToDetails = null;
        target.tvUpdateApp = null;
        target.llToUpdate = null;
        target.textRemittanceName = null;
        target.textRemittanceNum = null;
        target.textRemittanceAccountBank = null;
        target.textRemittanceRemark = null;

        // Listeners are removed so the views no longer hold the anonymous listeners that point
        // back to the activity.
        toDetailsView.setOnClickListener(null);
        toDetailsView = null;
        updateAppView.setOnClickListener(null);
        updateAppView = null;
    }
}
