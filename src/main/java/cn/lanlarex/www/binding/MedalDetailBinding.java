/*
 * Declares the contract for a medal detail view: an empty-state image and a medal image, plus a
 * UserMedalVo and a MedalDetailCallback that subclasses store. The implementation in this package
 * refreshes its views after either abstract setter is called.
 */
package cn.lanlarex.www.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.lanlarex.businessbase.user.beans.UserMedalVo;
import cn.lanlarex.www.ui.medal.callback.MedalDetailCallback;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public abstract class MedalDetailBinding extends ViewDataBinding {
  public final UWImageView emptyImage;

  public final UWImageView medalImage;

  protected UserMedalVo mMedal;

  protected MedalDetailCallback mViewModel;

  protected MedalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UWImageView emptyImage, UWImageView medalImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImage = emptyImage;
    this.medalImage = medalImage;
  }

  public abstract void setMedal(UserMedalVo medal);

  public abstract void setViewModel(MedalDetailCallback viewModel);
}
