/*
 * Extends the user tag binder. The parent binds mUwFlowLayout first, then this class adds
 * mUserInfoSkillLayout, and unbind clears both in the same order.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class UserInfoSkillActivity$$ViewBinder<T extends UserInfoSkillActivity> extends UserInfoUserTagActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The shared flow layout comes from the parent, so the skill layout source must also contain
    // uw_flow_layout.
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.user_info_skill_layout, "field 'mUserInfoSkillLayout'");
    target.mUserInfoSkillLayout = finder.castView(view, R.id.user_info_skill_layout, "field 'mUserInfoSkillLayout'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.mUserInfoSkillLayout = null;
  }
}
