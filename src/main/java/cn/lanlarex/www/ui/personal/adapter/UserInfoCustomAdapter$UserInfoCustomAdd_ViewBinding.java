/*
 * Binds the add cell's text view into a UserInfoCustomAdd holder and clears it again on unbind.
 * unbind works once; a second call throws.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class UserInfoCustomAdapter$UserInfoCustomAdd_ViewBinding implements Unbinder {
  private UserInfoCustomAdapter.UserInfoCustomAdd target;

  public UserInfoCustomAdapter$UserInfoCustomAdd_ViewBinding(UserInfoCustomAdapter.UserInfoCustomAdd target,
      View source) {
    this.target = target;

    // Fails with a message naming the field if the view is absent or is not a TextView.
    target.mUserInfoCustomAddText = Utils.findRequiredViewAsType(source, R.id.user_info_custom_add_text, "field 'mUserInfoCustomAddText'", TextView.class);
  }

  @Override
  public void unbind() {
    UserInfoCustomAdapter.UserInfoCustomAdd target = this.target;
    // The null target marks an earlier unbind, so repeated calls throw instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserInfoCustomAddText = null;
  }
}
