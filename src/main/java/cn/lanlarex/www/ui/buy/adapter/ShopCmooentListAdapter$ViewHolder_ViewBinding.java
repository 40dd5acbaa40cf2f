/*
 * Binds the avatar, name, time and comment-text views of one shop comment row by id, and clears
 * them on unbind. The avatar is looked up as a CircleImageView and the rest as TextViews. The
 * binder can be unbound once.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

import com.galnenia.urworkzkingutils.widget.CircleImageView;

public class ShopCmooentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopCmooentListAdapter.ViewHolder target;

  public ShopCmooentListAdapter$ViewHolder_ViewBinding(ShopCmooentListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A view with this id that is not a CircleImageView makes the lookup throw when the row is
    // bound.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopCmooentListAdapter.ViewHolder target = this.target;
    // A repeat unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
