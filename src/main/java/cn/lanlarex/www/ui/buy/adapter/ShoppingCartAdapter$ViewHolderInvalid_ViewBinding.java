/*
 * Connects the six views of an invalid cart row to the fields of
 * ShoppingCartAdapter.ViewHolderInvalid, looking each one up by id in the row view passed in. The
 * constructor fills every field at once. Unbind drops the holder reference first and then sets
 * each field to null, so a second unbind throws instead of running twice.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.swipeitemlayout.BGASwipeItemLayout;
import cn.lanlarex.www.R;

import com.galnenia.urworkzkingutils.widget.CustomAngleImageView;

public class ShoppingCartAdapter$ViewHolderInvalid_ViewBinding implements Unbinder {
  private ShoppingCartAdapter.ViewHolderInvalid target;

  public ShoppingCartAdapter$ViewHolderInvalid_ViewBinding(ShoppingCartAdapter.ViewHolderInvalid target,
      View source) {
    this.target = target;

    // viewSpace is looked up as a plain View with no class check, so any widget under view_space
    // is accepted.
    target.viewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'viewSpace'");
    target.tvNameInvalid = Utils.findRequiredViewAsType(source, R.id.tv_name_invalid, "field 'tvNameInvalid'", TextView.class);
    target.tvDescInvalid = Utils.findRequiredViewAsType(source, R.id.tv_desc_invalid, "field 'tvDescInvalid'", TextView.class);
    // The lookup throws if the id is missing from the row or the view is not a
    // CustomAngleImageView.
    target.ivImgInvalid = Utils.findRequiredViewAsType(source, R.id.iv_img_invalid, "field 'ivImgInvalid'", CustomAngleImageView.class);
    target.mTvInvalidDelete = Utils.findRequiredViewAsType(source, R.id.tv_invalid_delete, "field 'mTvInvalidDelete'", TextView.class);
    target.swipeItemInvalid = Utils.findRequiredViewAsType(source, R.id.sil_item_root_invalid, "field 'swipeItemInvalid'", BGASwipeItemLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingCartAdapter.ViewHolderInvalid target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSpace = null;
    target.tvNameInvalid = null;
    target.tvDescInvalid = null;
    target.ivImgInvalid = null;
    target.mTvInvalidDelete = null;
    target.swipeItemInvalid = null;
  }
}
