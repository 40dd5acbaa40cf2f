/*
 * Fills the three view fields of a UserInfoCustomItem holder (root layout, title text, delete
 * icon) from an inflated custom-tag view. unbind nulls all three fields and drops the target. It
 * may be called only once, because a second call finds the target already null and throws.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class UserInfoCustomAdapter$UserInfoCustomItem_ViewBinding implements Unbinder {
  private UserInfoCustomAdapter.UserInfoCustomItem target;

  public UserInfoCustomAdapter$UserInfoCustomItem_ViewBinding(UserInfoCustomAdapter.UserInfoCustomItem target,
      View source) {
    this.target = target;

    // The root is looked up as a plain View, with no type check. The title and delete icon that
    // follow are checked against their expected widget classes.
    target.mUwRootLayout = Utils.findRequiredView(source, R.id.uw_root_layout, "field 'mUwRootLayout'");
    target.mUserInfoCustomTitle = Utils.findRequiredViewAsType(source, R.id.user_info_custom_title, "field 'mUserInfoCustomTitle'", TextView.class);
    target.mUserInfoCustomDelete = Utils.findRequiredViewAsType(source, R.id.user_info_custom_delete, "field 'mUserInfoCustomDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserInfoCustomAdapter.UserInfoCustomItem target = this.target;
    // Clearing the target before the fields makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUwRootLayout = null;
    target.mUserInfoCustomTitle = null;
    target.mUserInfoCustomDelete = null;
  }
}
