/*
 * Binds the interest screen's ViewStub after the parent binding has done its part. On unbind it
 * clears that stub before calling the parent's unbind, and a repeat call throws
 * IllegalStateException.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;
import android.view.ViewStub;

import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class UserInfoInterestActivity_ViewBinding extends UserInfoUserTagActivity_ViewBinding {
  private UserInfoInterestActivity target;

  public UserInfoInterestActivity_ViewBinding(UserInfoInterestActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mUserInfoInterestLayout = Utils.findRequiredViewAsType(source, R.id.user_info_interest_layout, "field 'mUserInfoInterestLayout'", ViewStub.class);
  }

  @Override
  public void unbind() {
    UserInfoInterestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before super.unbind makes this class's own guard fire on any later call.
    this.target = null;

    target.mUserInfoInterestLayout = null;

    super.unbind();
  }
}
