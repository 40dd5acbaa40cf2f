/*
 * Wires the about screen's two click targets. The constructor looks up the version text and the
 * logo inside the root view and fails if either is missing. It attaches debounced listeners that
 * forward to onClick and onViewClicked. unbind detaches both listeners and drops every reference.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Views kept only so unbind can remove their listeners.
   */
  private View aboutVersionView;
  private View logoView;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.about_verson, "method 'onClick'");
    aboutVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_logo, "method 'onViewClicked'");
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    aboutVersionView.setOnClickListener(null);
    aboutVersionView = null;
    logoView.setOnClickListener(null);
    logoView = null;
  }
}
