/*
 * Adds the skill screen's ViewStub to the shared tag binding, binding it after the parent does.
 * unbind clears the stub before the parent's unbind, and a repeat call throws
 * IllegalStateException.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;
import android.view.ViewStub;

import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class UserInfoSkillActivity_ViewBinding extends UserInfoUserTagActivity_ViewBinding {
  private UserInfoSkillActivity target;

  public UserInfoSkillActivity_ViewBinding(UserInfoSkillActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mUserInfoSkillLayout = Utils.findRequiredViewAsType(source, R.id.user_info_skill_layout, "field 'mUserInfoSkillLayout'", ViewStub.class);
  }

  @Override
  public void unbind() {
    UserInfoSkillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind throw here.
    this.target = null;

    target.mUserInfoSkillLayout = null;

    super.unbind();
  }
}
