/*
 * Holds typed references to the views of a group summary layout and to three variables: the detail
 * presenter, the group and a public flag. The constructor keeps each view in a final field. The
 * abstract setters leave storing and binding these variables to a subclass.
 */
package com.brarevio.community.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.group.models.GroupVo;
import com.brarevio.community.group.presenter.GroupDetailPresenter;
import com.brarevio.community.group.widget.FiveHeadView;

public abstract class GroupSummaryBinding extends ViewDataBinding {

  public final TextView titleText;

  public final UWImageView avatarImage;

  public final ImageView iconImage;

  public final TextView subtitleText;

  public final TextView memberCountText;

  public final FiveHeadView headView;

  public final TextView joinText;

  public final TextView leaveText;

  public final TextView badgeText;

  public final ImageView arrowIcon;

  protected GroupDetailPresenter presenter;

  protected GroupVo group;

  /**
   * A boxed Boolean, so null is a possible value alongside true and false.
   */
  protected Boolean isPublic;

  protected GroupSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, UWImageView avatarImage, ImageView iconImage, TextView subtitleText,
      TextView memberCountText, FiveHeadView headView, TextView joinText, TextView leaveText,
      TextView badgeText, ImageView arrowIcon) {
    // The parameter order fixes which view ends up in which field, so a subclass must pass the
    // views in exactly this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.memberCountText = memberCountText;
    this.headView = headView;
    this.joinText = joinText;
    this.leaveText = leaveText;
    this.badgeText = badgeText;
    this.arrowIcon = arrowIcon;
  }

  public abstract void setPresenter(GroupDetailPresenter presenter);

  public abstract void setGroup(GroupVo group);

  public abstract void setPublic(Boolean isPublic);
}
