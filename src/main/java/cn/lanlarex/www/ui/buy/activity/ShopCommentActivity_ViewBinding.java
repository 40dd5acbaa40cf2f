/*
 * Binds ShopCommentActivity's list, title, back-arrow and bottom-button fields by id from a source
 * view. It also routes the bottom button's clicks to the activity's onClick through a debouncing
 * listener. unbind clears those fields and that listener, and only the first call works; a second
 * call throws IllegalStateException.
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

public class ShopCommentActivity_ViewBinding implements Unbinder {
  private ShopCommentActivity target;

  /**
   * Kept so unbind can still remove the click listener after the activity's field has been nulled.
   */
  private View uwAllBottomView;

  public ShopCommentActivity_ViewBinding(final ShopCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has a different class; the
    // quoted text names the field in that failure.
    target.shopCommentRv = Utils.findRequiredViewAsType(source, R.id.shop_comment_rv, "field 'shopCommentRv'", RecyclerView.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.headViewBack = Utils.findRequiredViewAsType(source, R.id.head_view_back, "field 'headViewBack'", LinearLayout.class);
    // One lookup serves both the uwAllBottom field and the click handler.
    view = Utils.findRequiredView(source, R.id.uw_all_bottom, "field 'uwAllBottom' and method 'onClick'");
    target.uwAllBottom = Utils.castView(view, R.id.uw_all_bottom, "field 'uwAllBottom'", LinearLayout.class);
    uwAllBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShopCommentActivity target = this.target;
    // target is nulled right after this check, which is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopCommentRv = null;
    target.headTitle = null;
    target.headViewBack = null;
    target.uwAllBottom = null;

    uwAllBottomView.setOnClickListener(null);
    uwAllBottomView = null;
  }
}
