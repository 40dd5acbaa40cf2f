/*
 * Looks up each view the fragment uses by id and stores it in the matching field. ButterKnife's
 * findRequired calls throw when an id is missing from the layout. The five clickable views all
 * send their taps to target.onClick through DebouncingOnClickListener, which drops repeat taps
 * that come in quick succession. unbind reverses this, clearing the fields and listeners, and
 * throws if it is called a second time.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class ShopOrderDetailFragment_ViewBinding implements Unbinder {
  private ShopOrderDetailFragment target;

  /**
   * Kept only so that unbind can remove their click listeners.
   */
  private View orderCacelView;
  private View orderPayNowView;
  private View receiveView;
  private View commentView;
  private View cacelV2View;

  public ShopOrderDetailFragment_ViewBinding(final ShopOrderDetailFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.order_cacel, "field 'orderCacel' and method 'onClick'");
    target.orderCacel = Utils.castView(view, R.id.order_cacel, "field 'orderCacel'", TextView.class);
    orderCacelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_pay_now, "field 'orderPayNow' and method 'onClick'");
    target.orderPayNow = Utils.castView(view, R.id.order_pay_now, "field 'orderPayNow'", TextView.class);
    orderPayNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopOrderRv = Utils.findRequiredViewAsType(source, R.id.shop_order_rv, "field 'shopOrderRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shop_order_detail_receive, "field 'shopOrderDetailReceive' and method 'onClick'");
    target.shopOrderDetailReceive = Utils.castView(view, R.id.shop_order_detail_receive, "field 'shopOrderDetailReceive'", TextView.class);
    receiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shopOrderDetailBottom = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_bottom, "field 'shopOrderDetailBottom'", LinearLayout.class);
    target.shopOrderDetailBottomV1 = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_bottom_v1, "field 'shopOrderDetailBottomV1'", LinearLayout.class);
    target.shopOrderDetailBottomV2 = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_bottom_v2, "field 'shopOrderDetailBottomV2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shop_order_detail_comment, "field 'shopOrderDetailComment' and method 'onClick'");
    target.shopOrderDetailComment = Utils.castView(view, R.id.shop_order_detail_comment, "field 'shopOrderDetailComment'", TextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // order_cacel_v2 has no field in the fragment; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.order_cacel_v2, "method 'onClick'");
    cacelV2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopOrderDetailFragment target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderCacel = null;
    target.orderPayNow = null;
    target.shopOrderRv = null;
    target.shopOrderDetailReceive = null;
    target.shopOrderDetailBottom = null;
    target.shopOrderDetailBottomV1 = null;
    target.shopOrderDetailBottomV2 = null;
    target.shopOrderDetailComment = null;

    orderCacelView.setOnClickListener(null);
    orderCacelView = null;
    orderPayNowView.setOnClickListener(null);
    orderPayNowView = null;
    receiveView.setOnClickListener(null);
    receiveView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    cacelV2View.setOnClickListener(null);
    cacelV2View = null;
  }
}
