/*
 * Fills a UserInfoTagHolder's root layout and title text from an inflated tag view, and clears
 * both on unbind. Only the first unbind succeeds; after that the target is null and further calls
 * throw.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class UserInfoCustomAdapter$UserInfoTagHolder_ViewBinding implements Unbinder {
  private UserInfoCustomAdapter.UserInfoTagHolder target;

  public UserInfoCustomAdapter$UserInfoTagHolder_ViewBinding(UserInfoCustomAdapter.UserInfoTagHolder target,
      View source) {
    this.target = target;

    target.mUwRootLayout = Utils.findRequiredView(source, R.id.uw_root_layout, "field 'mUwRootLayout'");
    // Fails with a message naming mTitle if the view is missing or is not a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UserInfoCustomAdapter.UserInfoTagHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUwRootLayout = null;
    target.mTitle = null;
  }
}
