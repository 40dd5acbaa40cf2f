/*
 * Declares a screen binding around a UWFlowLayout with an InterestView item and an
 * InterestViewModel presenter. The view is fixed at construction; the two variables arrive later
 * through the abstract setters that subclasses implement.
 */
package cn.lanlarex.www.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.lanlarex.www.ui.perfect.viewmodel.InterestView;
import cn.lanlarex.www.ui.perfect.viewmodel.InterestViewModel;

import cn.lanlarex.flowlayout.UWFlowLayout;

public abstract class PerfectFlowBinding extends ViewDataBinding {
  public final UWFlowLayout flowLayout;

  protected cn.lanlarex.www.ui.perfect.viewmodel.InterestView mItem;

  protected cn.lanlarex.www.ui.perfect.viewmodel.InterestViewModel mPresenter;

  protected PerfectFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UWFlowLayout flowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
  }

  public abstract void setItem(InterestView item);

  public abstract void setPresenter(InterestViewModel presenter);
}
