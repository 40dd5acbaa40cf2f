/*
 * Finds the root layout and title views of one tag item by id and stores them in a
 * UserInfoConstellationAdapter.UserInfoTagHolder. unbind clears them and the target, and throws if
 * it is called twice.
 */
package cn.lanlarex.www.ui.personal.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class UserInfoConstellationAdapter$UserInfoTagHolder_ViewBinding implements Unbinder {
  private UserInfoConstellationAdapter.UserInfoTagHolder target;

  public UserInfoConstellationAdapter$UserInfoTagHolder_ViewBinding(
      UserInfoConstellationAdapter.UserInfoTagHolder target, View source) {
    this.target = target;

    // The root is fetched as a plain View, so any view type with this id is accepted.
    target.mUwRootLayout = Utils.findRequiredView(source, R.id.uw_root_layout, "field 'mUwRootLayout'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UserInfoConstellationAdapter.UserInfoTagHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUwRootLayout = null;
    target.mTitle = null;
  }
}
