/*
 * Connects the four views of one place row to an OrderPlaceAdapter.OrderPlaceHolder. The
 * constructor finds each view by id in the row view and stores it. unbind nulls the fields and its
 * own target, so a second call throws IllegalStateException.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class OrderPlaceAdapter$OrderPlaceHolder_ViewBinding implements Unbinder {
  private OrderPlaceAdapter.OrderPlaceHolder target;

  public OrderPlaceAdapter$OrderPlaceHolder_ViewBinding(OrderPlaceAdapter.OrderPlaceHolder target,
      View source) {
    this.target = target;

    // headImg must be a UWImageView in the layout. Otherwise the lookup throws, with the field
    // name in its message.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", UWImageView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.tvWorkplace = Utils.findRequiredViewAsType(source, R.id.tv_workplace, "field 'tvWorkplace'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderPlaceAdapter.OrderPlaceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.tvPlace = null;
    target.tvWorkplace = null;
    target.tvTime = null;
  }
}
