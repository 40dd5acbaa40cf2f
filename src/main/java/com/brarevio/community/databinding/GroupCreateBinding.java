/*
 * Holds typed references to the views of the group-creation screen, plus the presenter that the
 * screen's click handlers call into. The constructor receives every view already located and keeps
 * each one in a final field. That ties a binding to one inflated view tree for its whole life.
 * Subclasses supply setPresenter; GroupCreateBindingImpl stores the presenter here and reads it
 * each time a click arrives.
 */
package com.brarevio.community.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevio.community.group.presenter.GroupCreatePresenter;

public abstract class GroupCreateBinding extends ViewDataBinding {

  public final LinearLayout createLayout;

  public final EditText groupNameInput;

  public final TextView publicLabel;

  public final ImageView addMemberIcon;

  public final TextView publicSelector;

  public final RelativeLayout interestSelectorLayout;

  public final TextView interestLabel;

  public final TextView interestSelector;

  public final RelativeLayout publicSelectorLayout;

  public final TextView sizeLimitLabel;

  public final TextView addMemberLabel;

  public final RecyclerView memberList;

  public final TextView interestTitle;

  /**
   * Null until setPresenter runs; while it is null, click handling in GroupCreateBindingImpl does
   * nothing.
   */
  protected GroupCreatePresenter presenter;

  protected GroupCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout createLayout, EditText groupNameInput, TextView publicLabel,
      ImageView addMemberIcon, TextView publicSelector, RelativeLayout interestSelectorLayout,
      TextView interestLabel, TextView interestSelector, RelativeLayout publicSelectorLayout,
      TextView sizeLimitLabel, TextView addMemberLabel, RecyclerView memberList,
      TextView interestTitle) {
    // The local field count tells the base class how many observable fields this binding may
    // watch; GroupCreateBindingImpl passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.createLayout = createLayout;
    this.groupNameInput = groupNameInput;
    this.publicLabel = publicLabel;
    this.addMemberIcon = addMemberIcon;
    this.publicSelector = publicSelector;
    this.interestSelectorLayout = interestSelectorLayout;
    this.interestLabel = interestLabel;
    this.interestSelector = interestSelector;
    this.publicSelectorLayout = publicSelectorLayout;
    this.sizeLimitLabel = sizeLimitLabel;
    this.addMemberLabel = addMemberLabel;
    this.memberList = memberList;
    this.interestTitle = interestTitle;
  }

  public abstract void setPresenter(GroupCreatePresenter presenter);
}
