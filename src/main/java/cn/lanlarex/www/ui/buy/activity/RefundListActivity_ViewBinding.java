/*
 * Binds RefundListActivity's title and category panel, each as a field and as a click target. The
 * title toggles the panel, and the panel closes itself. Both views are kept in fields, so unbind
 * can remove their listeners, null the activity's fields and refuse a second call.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class RefundListActivity_ViewBinding implements Unbinder {
  private RefundListActivity target;

  private View headTitleView;

  private View refundListCateView;

  public RefundListActivity_ViewBinding(final RefundListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and then castView give separate errors for a missing view and for a view of
    // the wrong type. The message names both the field and the method tied to this id.
    view = Utils.findRequiredView(source, R.id.head_title, "field 'mHeadTitle' and method 'onTitleClick'");
    target.mHeadTitle = Utils.castView(view, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    headTitleView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTitleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.refund_list_cate, "field 'mRefundListCate' and method 'onCateShadowClick'");
    target.mRefundListCate = Utils.castView(view, R.id.refund_list_cate, "field 'mRefundListCate'", LinearLayout.class);
    refundListCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCateShadowClick();
      }
    });
  }

  @Override
  public void unbind() {
    RefundListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTitle = null;
    target.mRefundListCate = null;

    headTitleView.setOnClickListener(null);
    headTitleView = null;
    refundListCateView.setOnClickListener(null);
    refundListCateView = null;
  }
}
