/*
 * Declares the views and variables of a personal-info screen: three text views, a face-check flag,
 * a work-stage flag, and an EntrancePresenter that supplies text and click handling. Subclasses
 * store the variables through the abstract setters, and the Boolean fields may hold null.
 */
package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.ui.personal.presenter.EntrancePresenter;

public abstract class PersonalInfoBinding extends ViewDataBinding {
  protected Boolean mFaceCheck;

  protected EntrancePresenter mUserInfo;

  public final TextView faceActionButton;

  public final TextView primaryText;

  protected Boolean mWorkStage;

  public final TextView secondaryText;

  protected PersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView faceActionButton, TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faceActionButton = faceActionButton;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setFaceCheck(Boolean faceCheck);

  public abstract void setUserInfo(EntrancePresenter userInfo);

  public abstract void setWorkStage(Boolean workStage);
}
