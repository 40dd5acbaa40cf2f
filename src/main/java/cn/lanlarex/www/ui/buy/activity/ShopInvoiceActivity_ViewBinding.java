/*
 * Wires ShopInvoiceActivity's annotated fields to views in the given hierarchy and attaches the
 * click and checked-change listeners that call its checkNeed, checkType and submit methods. The
 * constructor looks up each view by id and casts it, failing with an error message naming the
 * field if it is missing or of the wrong type. Views that carry listeners are also kept in this
 * object so unbind can detach them after clearing the target's fields.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class ShopInvoiceActivity_ViewBinding implements Unbinder {
    private ShopInvoiceActivity target;

    /**
     * Held only for unbind: the target's own fields are nulled first, so these references are what
     * remain to remove the listeners from.
     */
    private View headRightLayoutView;
    private View needNoView;
    private View needYesView;
    private View personalCbView;
    private View companyCbView;

    public ShopInvoiceActivity_ViewBinding(final ShopInvoiceActivity target, View source) {
        this.target = target;

        // Header title and confirm label are looked up and cast in one step since no listener is
        // attached to them.
        target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
        target.headRight = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'headRight'", TextView.class);
        // Looked up as a plain View first so the same instance can both be cast into the field and
        // receive the listener; the description names the method too, for the error message if the
        // id is absent.
        View viewHeadRightLayout = Utils.findRequiredView(source, R.id.head_right_layout, "field 'headRightLayout' and method 'submit'");
        target.headRightLayout = Utils.castView(viewHeadRightLayout, R.id.head_right_layout, "field 'headRightLayout'", LinearLayout.class);
        headRightLayoutView = viewHeadRightLayout;
        // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession,
        // so a double tap on confirm does not call submit twice.
        viewHeadRightLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submit(clicked);
            }
        });

        target.mShopInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.shop_invoice_info, "field 'mShopInvoiceInfo'", TextView.class);
        View viewMShopInvoiceNeedNo = Utils.findRequiredView(source, R.id.shop_invoice_need_no, "field 'mShopInvoiceNeedNo' and method 'checkNeed'");
        target.mShopInvoiceNeedNo = Utils.castView(viewMShopInvoiceNeedNo, R.id.shop_invoice_need_no, "field 'mShopInvoiceNeedNo'", TextView.class);
        needNoView = viewMShopInvoiceNeedNo;
        viewMShopInvoiceNeedNo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.checkNeed(clicked);
            }
        });

        // Both need buttons share checkNeed, which tells them apart by comparing the clicked view
        // with its fields, so those fields must be assigned before any click can arrive.
        View viewMShopInvoiceNeedYes = Utils.findRequiredView(source, R.id.shop_invoice_need_yes, "field 'mShopInvoiceNeedYes' and method 'checkNeed'");
        target.mShopInvoiceNeedYes = Utils.castView(viewMShopInvoiceNeedYes, R.id.shop_invoice_need_yes, "field 'mShopInvoiceNeedYes'", TextView.class);
        needYesView = viewMShopInvoiceNeedYes;
        viewMShopInvoiceNeedYes.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.checkNeed(clicked);
            }
        });

        target.mShopInvoiceHeadRl = Utils.findRequiredViewAsType(source, R.id.shop_invoice_head_rl, "field 'mShopInvoiceHeadRl'", RelativeLayout.class);
        target.mShopInvoiceHead = Utils.findRequiredViewAsType(source, R.id.shop_invoice_head, "field 'mShopInvoiceHead'", TextView.class);
        View viewMShopInvoicePersonalCb = Utils.findRequiredView(source, R.id.shop_invoice_personal_cb, "field 'mShopInvoicePersonalCb' and method 'checkType'");
        target.mShopInvoicePersonalCb = Utils.castView(viewMShopInvoicePersonalCb, R.id.shop_invoice_personal_cb, "field 'mShopInvoicePersonalCb'", CheckBox.class);
        personalCbView = viewMShopInvoicePersonalCb;
        ((CompoundButton) viewMShopInvoicePersonalCb).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.checkType(button, isChecked);
            }
        });

        View viewMShopInvoiceCompanyCb = Utils.findRequiredView(source, R.id.shop_invoice_company_cb, "field 'mShopInvoiceCompanyCb' and method 'checkType'");
        target.mShopInvoiceCompanyCb = Utils.castView(viewMShopInvoiceCompanyCb, R.id.shop_invoice_company_cb, "field 'mShopInvoiceCompanyCb'", CheckBox.class);
        companyCbView = viewMShopInvoiceCompanyCb;
        ((CompoundButton) viewMShopInvoiceCompanyCb).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.checkType(button, isChecked);
            }
        });

        // These four fields carry no listener, so nothing beyond the field assignment needs
        // undoing for them.
        target.mShopInvoiceHeadContent = Utils.findRequiredViewAsType(source, R.id.shop_invoice_head_content, "field 'mShopInvoiceHeadContent'", EditText.class);
        target.mShopInvoiceNumContent = Utils.findRequiredViewAsType(source, R.id.shop_invoice_num_content, "field 'mShopInvoiceNumContent'", EditText.class);
        target.mShopInvoiceEmilContent = Utils.findRequiredViewAsType(source, R.id.shop_invoice_emil_content, "field 'mShopInvoiceEmilContent'", EditText.class);
        target.mShopInvoiceRemarkContent = Utils.findRequiredViewAsType(source, R.id.shop_invoice_remark_content, "field 'mShopInvoiceRemarkContent'", EditText.class);
    }

    @Override
    public void unbind() {
        ShopInvoiceActivity target = this.target;
        // Throws on a second call because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadTitle = null;
        target.headRight = null;
        target.headRightLayout = null;
        target.mShopInvoiceInfo = null;
        target.mShopInvoiceNeedNo = null;
        target.mShopInvoiceNeedYes = null;
        target.mShopInvoiceHeadRl = null;
        target.mShopInvoiceHead = null;
        target.mShopInvoicePersonalCb = null;
        target.mShopInvoiceCompanyCb = null;
        target.mShopInvoiceHeadContent = null;
        target.mShopInvoiceNumContent = null;
        target.mShopInvoiceEmilContent = null;
        target.mShopInvoiceRemarkContent = null;

        // Listeners are removed from the views themselves so they no longer hold the activity
        // through target after unbinding.
        headRightLayoutView.setOnClickListener(null);
        headRightLayoutView = null;
        needNoView.setOnClickListener(null);
        needNoView = null;
        needYesView.setOnClickListener(null);
        needYesView = null;
        ((CompoundButton) personalCbView).setOnCheckedChangeListener(null);
        personalCbView = null;
        ((CompoundButton) companyCbView).setOnCheckedChangeListener(null);
        companyCbView = null;
    }
}
