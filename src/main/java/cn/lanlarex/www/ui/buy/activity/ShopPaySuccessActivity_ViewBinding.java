/*
 * Binds the pay-success screen's text views and advert image into the activity. Clicks on the
 * advert and on the two navigation buttons all go to the activity's single onClick, which tells
 * them apart by view id. Each listener is ButterKnife's debouncing listener, so a quick double tap
 * does not run the handler twice. The two buttons have no field in the activity; only their views
 * are held here so unbind can detach their listeners. unbind works only once.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

import com.galnenia.urworkzkingutils.widget.CustomAngleImageView;

public class ShopPaySuccessActivity_ViewBinding implements Unbinder {
  private ShopPaySuccessActivity target;

  private View viewToHome;

  private View viewToOrder;

  /**
   * Views are kept here because each has a listener that unbind must remove.
   */
  private View viewImgAdv;

  public ShopPaySuccessActivity_ViewBinding(final ShopPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.shopPaySuccessWayLab = Utils.findRequiredViewAsType(source, R.id.shop_pay_success_way_lab, "field 'shopPaySuccessWayLab'", TextView.class);
    target.shopPaySuccessWay = Utils.findRequiredViewAsType(source, R.id.shop_pay_success_way, "field 'shopPaySuccessWay'", TextView.class);
    target.shopPaySuccessTimeLab = Utils.findRequiredViewAsType(source, R.id.shop_pay_success_time_lab, "field 'shopPaySuccessTimeLab'", TextView.class);
    target.shopPaySuccessTime = Utils.findRequiredViewAsType(source, R.id.shop_pay_success_time, "field 'shopPaySuccessTime'", TextView.class);
    target.shopPaySuccessNumLab = Utils.findRequiredViewAsType(source, R.id.shop_pay_success_num_lab, "field 'shopPaySuccessNumLab'", TextView.class);
    target.shopPaySuccessNum = Utils.findRequiredViewAsType(source, R.id.shop_pay_success_num, "field 'shopPaySuccessNum'", TextView.class);
    target.shopPaySuccessPrice = Utils.findRequiredViewAsType(source, R.id.shop_pay_success_price, "field 'shopPaySuccessPrice'", TextView.class);
    // The description names both the field and the click method, and is only used in the error
    // raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.img_adv, "field 'imgAdv' and method 'onClick'");
    target.imgAdv = Utils.castView(view, R.id.img_adv, "field 'imgAdv'", CustomAngleImageView.class);
    viewImgAdv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound only for its click, so the view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.shop_pay_success_to_order, "method 'onClick'");
    viewToOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_pay_success_to_home, "method 'onClick'");
    viewToHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopPaySuccessActivity target = this.target;
    // The first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.shopPaySuccessWayLab = null;
    target.shopPaySuccessWay = null;
    target.shopPaySuccessTimeLab = null;
    target.shopPaySuccessTime = null;
    target.shopPaySuccessNumLab = null;
    target.shopPaySuccessNum = null;
    target.shopPaySuccessPrice = null;
    target.imgAdv = null;

    // Removing the listeners drops the anonymous classes, which capture the final target and so
    // hold the activity.
    viewImgAdv.setOnClickListener(null);
    viewImgAdv = null;
    viewToOrder.setOnClickListener(null);
    viewToOrder = null;
    viewToHome.setOnClickListener(null);
    viewToHome = null;
  }
}
