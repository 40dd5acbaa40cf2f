/*
 * Holds typed references to the views of a group detail screen, plus the group and presenter
 * variables. One of the references is a ViewStubProxy for a layout that is inflated only on
 * demand. The constructor stores each view in a final field. GroupDetailBindingImpl implements
 * setGroup and setPresenter and reads both fields when it binds text and handles clicks.
 */
package com.brarevio.community.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevio.community.group.models.GroupVo;
import com.brarevio.community.group.presenter.GroupDetailPresenter;

public abstract class GroupDetailBinding extends ViewDataBinding {

  public final FrameLayout createLayout;

  public final ImageView avatarImage;

  public final RelativeLayout titleLayout;

  public final ImageView iconImage;

  public final TextView titleText;

  public final RelativeLayout iconLayout;

  public final TextView deletedText;

  public final RecyclerView memberList;

  /**
   * Wraps a ViewStub, so the view it stands for and that view's binding exist only after the stub
   * is inflated.
   */
  public final ViewStubProxy deletedStub;

  public final RelativeLayout rootLayout;

  protected GroupDetailPresenter presenter;

  /**
   * May be null; GroupDetailBindingImpl then hides iconImage, clears titleText and passes null to
   * the presenter calls.
   */
  protected GroupVo group;

  protected GroupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout createLayout, ImageView avatarImage, RelativeLayout titleLayout,
      ImageView iconImage, TextView titleText, RelativeLayout iconLayout, TextView deletedText,
      RecyclerView memberList, ViewStubProxy deletedStub, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createLayout = createLayout;
    this.avatarImage = avatarImage;
    this.titleLayout = titleLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.iconLayout = iconLayout;
    this.deletedText = deletedText;
    this.memberList = memberList;
    this.deletedStub = deletedStub;
    this.rootLayout = rootLayout;
  }

  public abstract void setPresenter(GroupDetailPresenter presenter);

  public abstract void setGroup(GroupVo group);
}
