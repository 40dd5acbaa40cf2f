/*
 * Binds UmallFragment's titleView and tvOpen fields to views found by id under the root, and
 * routes clicks on tv_open to onViewClicked. The clicked view is kept in tvOpenView so unbind can
 * remove its listener as well as clearing both fields. unbind throws IllegalStateException if
 * called a second time.
 */
package cn.lanlarex.www.ui.home.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.widget.MainTitleView;

public class UmallFragment_ViewBinding implements Unbinder {
  private UmallFragment target;

  private View tvOpenView;

  public UmallFragment_ViewBinding(final UmallFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", MainTitleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    tvOpenView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UmallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvOpen = null;

    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
