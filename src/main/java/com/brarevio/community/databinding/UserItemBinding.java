/*
 * Holds typed references to the six views of a user row and the user they show; the constructor
 * keeps each view in a final field.
 */
package com.brarevio.community.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public abstract class UserItemBinding extends ViewDataBinding {

  public final UWImageView avatarImage;

  public final ImageView certifiedIcon;

  public final ImageView memberIcon;

  public final TextView nameText;

  public final TextView workstageText;

  public final TextView jobText;

  /**
   * This class declares no setter for user; UserItemBindingImpl adds setUser, and the field stays
   * null until that runs.
   */
  protected UserVo user;

  protected UserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UWImageView avatarImage, ImageView certifiedIcon, ImageView memberIcon, TextView nameText,
      TextView workstageText, TextView jobText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.certifiedIcon = certifiedIcon;
    this.memberIcon = memberIcon;
    this.nameText = nameText;
    this.workstageText = workstageText;
    this.jobText = jobText;
  }
}
