/*
 * Attaches the comment row's image, text box and rating bar to a ShopCommentAdapter.ViewHolder,
 * and detaches them again. The constructor looks up each view by id inside the row and stores it
 * on the holder. unbind clears the holder's fields and may run only once.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class ShopCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopCommentAdapter.ViewHolder target;

  public ShopCommentAdapter$ViewHolder_ViewBinding(ShopCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.shopCommentImg = Utils.findRequiredViewAsType(source, R.id.shop_comment_img, "field 'shopCommentImg'", UWImageView.class);
    target.shopCommentEd = Utils.findRequiredViewAsType(source, R.id.shop_comment_ed, "field 'shopCommentEd'", EditText.class);
    target.shopCommentLogisticsRb = Utils.findRequiredViewAsType(source, R.id.shop_comment_logistics_rb, "field 'shopCommentLogisticsRb'", RatingBar.class);
  }

  @Override
  public void unbind() {
    ShopCommentAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopCommentImg = null;
    target.shopCommentEd = null;
    target.shopCommentLogisticsRb = null;
  }
}
