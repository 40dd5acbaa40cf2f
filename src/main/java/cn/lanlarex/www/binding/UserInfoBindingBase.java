/*
 * Base binding for a user info layout. It exposes the avatar image view as a public field and
 * holds a UserVo and a UserInfoEditPresenter for subclasses to bind. Both setters are abstract.
 */
package cn.lanlarex.www.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.ui.personal.presenter.UserInfoEditPresenter;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public abstract class UserInfoBindingBase extends ViewDataBinding {

  public final UWImageView avatar;
  protected UserVo userInfo;
  protected UserInfoEditPresenter personalInfo;

  protected UserInfoBindingBase(Object bindingComponent, View root, int localFieldCount,
      UWImageView avatar) {
    super(bindingComponent, root, localFieldCount);
    this.avatar = avatar;
  }

  public abstract void setUserInfo(UserVo userInfo);

  public abstract void setPersonalInfo(UserInfoEditPresenter personalInfo);
}
