/*
 * Connects VipCardOrderConfirmActivity's annotated fields to the views in its layout and routes
 * clicks on six of them to its onViewClicked method. The constructor looks up each view by id in
 * source, casts it to the field's type and assigns it on the target. For the clickable views it
 * also keeps the view in its own field and sets a listener. unbind reverses this by clearing the
 * target's fields and the listeners, and it can succeed only once per binding.
 */
package cn.lanlarex.www.ui.activitys.vip;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.widget.OrderConfirmProtocolView;

public class VipCardOrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the activity's fields; unbind sets it to null, which marks the
   * binding as already cleared.
   */
  private VipCardOrderConfirmActivity target;

  /**
   * The six view fields keep a reference to each view that got a click listener, so that unbind
   * can remove those listeners later.
   */
  private View viewImgWx;

  private View viewImgCountAdd;

  private View viewLlCompanyName;

  private View viewImgCountReduce;

  private View viewImgAli;

  private View viewBtSubmit;

  public VipCardOrderConfirmActivity_ViewBinding(final VipCardOrderConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type, and the quoted text names the field in that error message.
    target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'tvCommunityName'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    // For views that also take clicks, the view is found first and cast separately, so the same
    // View object can be stored and given a listener; the message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.img_count_reduce, "field 'imgCountReduce' and method 'onViewClicked'");
    target.imgCountReduce = Utils.castView(view, R.id.img_count_reduce, "field 'imgCountReduce'", ImageView.class);
    viewImgCountReduce = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // one just handled, so rapid repeated taps are filtered before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six listeners call the same method, and onViewClicked tells them apart by the
        // clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_count_add, "field 'imgCountAdd' and method 'onViewClicked'");
    target.imgCountAdd = Utils.castView(view, R.id.img_count_add, "field 'imgCountAdd'", ImageView.class);
    viewImgCountAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPayDentity = Utils.findRequiredViewAsType(source, R.id.tv_pay_dentity, "field 'tvPayDentity'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company_name, "field 'llCompanyName' and method 'onViewClicked'");
    target.llCompanyName = Utils.castView(view, R.id.ll_company_name, "field 'llCompanyName'", LinearLayout.class);
    viewLlCompanyName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etReferrerTel = Utils.findRequiredViewAsType(source, R.id.et_referrer_tel, "field 'etReferrerTel'", EditText.class);
    target.companyScaleLayout = Utils.findRequiredViewAsType(source, R.id.company_scale_layout, "field 'companyScaleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_ali, "field 'imgAli' and method 'onViewClicked'");
    target.imgAli = Utils.castView(view, R.id.img_ali, "field 'imgAli'", ImageView.class);
    viewImgAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wx, "field 'imgWx' and method 'onViewClicked'");
    target.imgWx = Utils.castView(view, R.id.img_wx, "field 'imgWx'", ImageView.class);
    viewImgWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    viewBtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvUnitpriceType = Utils.findRequiredViewAsType(source, R.id.tv_unitprice_type, "field 'tvUnitpriceType'", TextView.class);
    target.orderConfirmProtocolView = Utils.findRequiredViewAsType(source, R.id.orderConfirmProtocolView, "field 'orderConfirmProtocolView'", OrderConfirmProtocolView.class);
  }

  @Override
  public void unbind() {
    VipCardOrderConfirmActivity target = this.target;
    // A second call finds target already null and throws, since the first call released the views
    // and listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the activity from keeping its views after unbinding.
    target.tvCommunityName = null;
    target.tvPriceUnit = null;
    target.imgCountReduce = null;
    target.tvCount = null;
    target.imgCountAdd = null;
    target.tvPayDentity = null;
    target.tvCompanyName = null;
    target.llCompanyName = null;
    target.etReferrerTel = null;
    target.companyScaleLayout = null;
    target.imgAli = null;
    target.imgWx = null;
    target.tvPriceTotal = null;
    target.btSubmit = null;
    target.tvUnitpriceType = null;
    target.orderConfirmProtocolView = null;

    // Removing each listener drops the anonymous class, which holds target, from the view.
    viewImgCountReduce.setOnClickListener(null);
    viewImgCountReduce = null;
    viewImgCountAdd.setOnClickListener(null);
    viewImgCountAdd = null;
    viewLlCompanyName.setOnClickListener(null);
    viewLlCompanyName = null;
    viewImgAli.setOnClickListener(null);
    viewImgAli = null;
    viewImgWx.setOnClickListener(null);
    viewImgWx = null;
    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;
  }
}
