/*
 * Abstract data-binding base for a layout with four text views, exposed as public final fields set
 * once in the constructor. The two handler fields are protected so a subclass can read them when a
 * click arrives, and the abstract setters leave rebinding and change notification to that
 * subclass.
 */
package cn.lanlarex.www.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.ui.perfect.viewmodel.MedalViewModel;
import cn.lanlarex.www.ui.perfect.viewmodel.SkillsView;

/**
 * Binding base with four text views and two handlers. infoHandler takes the back, complete and
 * submit clicks, and infoEditHandler takes the other three.
 */
public abstract class InfoTextBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView hintText;

  protected MedalViewModel infoHandler;

  protected SkillsView infoEditHandler;

  protected InfoTextBindingBase(Object bindingComponent, View root, int localFieldCount,
      TextView titleText, TextView subtitleText, TextView valueText, TextView hintText) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.hintText = hintText;
  }

  /**
   * Null is accepted; InfoTextBindingImpl then drops the clicks this handler serves.
   */
  public abstract void setInfoEditHandler(@Nullable SkillsView infoEditHandler);

  public abstract void setInfoHandler(@Nullable MedalViewModel infoHandler);
}
