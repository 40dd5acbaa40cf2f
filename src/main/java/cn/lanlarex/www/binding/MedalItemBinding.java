/*
 * Declares the views and variables of a medal list item: an icon and a medal image, plus a
 * UserMedalVo and a MedalGetCallback that subclasses receive through the abstract setters. The
 * variables are protected, so a concrete binding can read them when it binds the views.
 */
package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import cn.lanlarex.businessbase.user.beans.UserMedalVo;
import cn.lanlarex.www.ui.medal.callback.MedalGetCallback;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public abstract class MedalItemBinding extends ViewDataBinding {
  public final ImageView iconView;

  protected cn.lanlarex.www.ui.medal.callback.MedalGetCallback item;

  public final UWImageView medalImage;

  protected UserMedalVo medal;

  protected MedalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, UWImageView medalImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.medalImage = medalImage;
  }

  public abstract void setItem(MedalGetCallback item);

  public abstract void setMedal(UserMedalVo medal);
}
