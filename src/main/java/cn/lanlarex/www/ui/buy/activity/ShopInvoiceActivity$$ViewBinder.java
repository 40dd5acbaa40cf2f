/*
 * Binds ShopInvoiceActivity's header views, the invoice-need choices, the personal and company
 * type checkboxes and three content views, and wires three kinds of events into it. Taps on the
 * right header layout go to submit, taps on need-no or need-yes go to checkNeed, and checked-state
 * changes on either type box go to checkType. The shared handlers receive the view and must branch
 * on it. unbind nulls all thirteen fields and removes none of the listeners.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ShopInvoiceActivity$$ViewBinder<T extends ShopInvoiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'mHeadTitle'");
    target.mHeadTitle = finder.castView(view, R.id.head_title, "field 'mHeadTitle'");
    view = finder.findRequiredView(source, R.id.head_right, "field 'headRight'");
    target.headRight = finder.castView(view, R.id.head_right, "field 'headRight'");
    // The quoted text names both the field and the method, so an error for a missing id points to
    // both uses.
    view = finder.findRequiredView(source, R.id.head_right_layout, "field 'headRightLayout' and method 'submit'");
    target.headRightLayout = finder.castView(view, R.id.head_right_layout, "field 'headRightLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.submit(v);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_invoice_info, "field 'mShopInvoiceInfo'");
    target.mShopInvoiceInfo = finder.castView(view, R.id.shop_invoice_info, "field 'mShopInvoiceInfo'");
    // need-no and need-yes each get their own listener object calling the same checkNeed, which
    // learns which one was tapped through v.
    view = finder.findRequiredView(source, R.id.shop_invoice_need_no, "field 'mShopInvoiceNeedNo' and method 'checkNeed'");
    target.mShopInvoiceNeedNo = finder.castView(view, R.id.shop_invoice_need_no, "field 'mShopInvoiceNeedNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.checkNeed(v);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_invoice_need_yes, "field 'mShopInvoiceNeedYes' and method 'checkNeed'");
    target.mShopInvoiceNeedYes = finder.castView(view, R.id.shop_invoice_need_yes, "field 'mShopInvoiceNeedYes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.checkNeed(v);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_invoice_head_rl, "field 'mShopInvoiceHeadRl'");
    target.mShopInvoiceHeadRl = finder.castView(view, R.id.shop_invoice_head_rl, "field 'mShopInvoiceHeadRl'");
    view = finder.findRequiredView(source, R.id.shop_invoice_head, "field 'mShopInvoiceHead'");
    target.mShopInvoiceHead = finder.castView(view, R.id.shop_invoice_head, "field 'mShopInvoiceHead'");
    // The next statement casts view directly to CompoundButton to attach a checked-change
    // listener, so this id must be a CompoundButton or bind throws ClassCastException.
    view = finder.findRequiredView(source, R.id.shop_invoice_personal_cb, "field 'mShopInvoicePersonalCb' and method 'checkType'");
    target.mShopInvoicePersonalCb = finder.castView(view, R.id.shop_invoice_personal_cb, "field 'mShopInvoicePersonalCb'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        // This listener is not debounced, so checkType runs on every state change, including
        // changes made from code through setChecked.
        @Instrumented
        @Override public void onCheckedChanged(
          CompoundButton buttonView, boolean isChecked
        ) {
          // VdsAgent.onCheckedChanged receives the listener, the button and the new state before
          // checkType runs, and its result is not used.
          VdsAgent.onCheckedChanged(this, buttonView, isChecked);
          target.checkType(buttonView, isChecked);
        }
      });
    // The company box gets a second listener with the same calls, so checkType sees changes from
    // both boxes and has to tell them apart by buttonView.
    view = finder.findRequiredView(source, R.id.shop_invoice_company_cb, "field 'mShopInvoiceCompanyCb' and method 'checkType'");
    target.mShopInvoiceCompanyCb = finder.castView(view, R.id.shop_invoice_company_cb, "field 'mShopInvoiceCompanyCb'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Instrumented
        @Override public void onCheckedChanged(
          CompoundButton buttonView, boolean isChecked
        ) {
          VdsAgent.onCheckedChanged(this, buttonView, isChecked);
          target.checkType(buttonView, isChecked);
        }
      });
    // The three content views are only stored in fields, and no listener is attached to them.
    view = finder.findRequiredView(source, R.id.shop_invoice_head_content, "field 'mShopInvoiceHeadContent'");
    target.mShopInvoiceHeadContent = finder.castView(view, R.id.shop_invoice_head_content, "field 'mShopInvoiceHeadContent'");
    view = finder.findRequiredView(source, R.id.shop_invoice_num_content, "field 'mShopInvoiceNumContent'");
    target.mShopInvoiceNumContent = finder.castView(view, R.id.shop_invoice_num_content, "field 'mShopInvoiceNumContent'");
    view = finder.findRequiredView(source, R.id.shop_invoice_remark_content, "field 'mShopInvoiceRemarkContent'");
    target.mShopInvoiceRemarkContent = finder.castView(view, R.id.shop_invoice_remark_content, "field 'mShopInvoiceRemarkContent'");
  }

  /**
   * Only the field references are cleared, and the listeners stay on the views and keep holding
   * target.
   */
  @Override public void unbind(T target) {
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
    target.mShopInvoiceRemarkContent = null;
  }
}
