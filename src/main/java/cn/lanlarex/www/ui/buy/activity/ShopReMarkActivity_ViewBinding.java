/*
 * Binds the remark screen's title, input and confirm views into the activity. Clicks on the
 * confirm view go to the activity's no-argument onClick through a debouncing listener, so a fast
 * double tap is handled once. The confirm view is kept in its own field so unbind can detach its
 * listener after clearing the activity's fields. A second unbind throws.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class ShopReMarkActivity_ViewBinding implements Unbinder {
  private ShopReMarkActivity target;

  private View viewHeadRight;

  public ShopReMarkActivity_ViewBinding(final ShopReMarkActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.shopRemarkEt = Utils.findRequiredViewAsType(source, R.id.shop_remark_et, "field 'shopRemarkEt'", EditText.class);
    // Looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.head_right, "field 'mHeadRight' and method 'onClick'");
    target.mHeadRight = Utils.castView(view, R.id.head_right, "field 'mHeadRight'", TextView.class);
    viewHeadRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShopReMarkActivity target = this.target;
    // target is nulled on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.shopRemarkEt = null;
    target.mHeadRight = null;

    // Detaching the listener releases the anonymous class, which captures the activity.
    viewHeadRight.setOnClickListener(null);
    viewHeadRight = null;
  }
}
