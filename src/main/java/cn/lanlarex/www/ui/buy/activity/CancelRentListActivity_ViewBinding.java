/*
 * Binds the header title TextView of CancelRentListActivity from a root view and clears it in
 * unbind; a second unbind throws IllegalStateException because target is already null.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class CancelRentListActivity_ViewBinding implements Unbinder {
  private CancelRentListActivity target;

  public CancelRentListActivity_ViewBinding(CancelRentListActivity target, View source) {
    this.target = target;

    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelRentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadTitle = null;

    this.target = null;
  }
}
