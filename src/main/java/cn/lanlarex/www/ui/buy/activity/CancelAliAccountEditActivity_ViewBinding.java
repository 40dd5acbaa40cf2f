/*
 * Binds CancelAliAccountEditActivity's three views by id and routes clicks on the header's right
 * layout to onViewClicked. unbind nulls the fields and removes that listener, and throws if called
 * twice.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class CancelAliAccountEditActivity_ViewBinding implements Unbinder {
  private CancelAliAccountEditActivity target;

  private android.view.View headRightLayoutView;

  public CancelAliAccountEditActivity_ViewBinding(final CancelAliAccountEditActivity target,
      View source) {
    this.target = target;

    View view;
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mHeadRight = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'mHeadRight'", TextView.class);
    target.mAliAccountEdit = Utils.findRequiredViewAsType(source, R.id.ali_account_edit, "field 'mAliAccountEdit'", EditText.class);
    // The right header layout is only a click source, not a field, so no cast is done.
    view = Utils.findRequiredView(source, R.id.head_right_layout, "method 'onViewClicked'");
    headRightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CancelAliAccountEditActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTitle = null;
    target.mHeadRight = null;
    target.mAliAccountEdit = null;

    headRightLayoutView.setOnClickListener(null);
    headRightLayoutView = null;
  }
}
