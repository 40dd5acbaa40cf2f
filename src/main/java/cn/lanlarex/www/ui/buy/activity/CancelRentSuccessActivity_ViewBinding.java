/*
 * Binds the header title and back view of CancelRentSuccessActivity and routes clicks on tv_tomain
 * and tv_list to its onViewClicked. The clicked view is passed along so the activity can branch on
 * its id. Both click views are kept in fields so that unbind can detach their listeners. unbind
 * clears everything once and throws IllegalStateException if it is called again.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class CancelRentSuccessActivity_ViewBinding implements Unbinder {
  private CancelRentSuccessActivity target;

  private View toMainView;

  private View listView;

  public CancelRentSuccessActivity_ViewBinding(final CancelRentSuccessActivity target, View source) {
    this.target = target;

    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mHeadViewBack = Utils.findRequiredViewAsType(source, R.id.head_view_back, "field 'mHeadViewBack'", LinearLayout.class);
    toMainView = Utils.findRequiredView(source, R.id.tv_tomain, "method 'onViewClicked'");
    // Debounced, so a quick double tap cannot start MainActivity or the list screen twice.
    toMainView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    listView = Utils.findRequiredView(source, R.id.tv_list, "method 'onViewClicked'");
    listView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancelRentSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadTitle = null;
    target.mHeadViewBack = null;

    toMainView.setOnClickListener(null);
    toMainView = null;
    listView.setOnClickListener(null);
    listView = null;

    this.target = null;
  }
}
