/*
 * Binds CancelRentAccountActivity's five views by id and routes clicks on the header's right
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

public class CancelRentAccountActivity_ViewBinding implements Unbinder {
  private CancelRentAccountActivity target;

  private android.view.View headRightLayoutView;

  public CancelRentAccountActivity_ViewBinding(final CancelRentAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mHeadRight = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'mHeadRight'", TextView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", EditText.class);
    target.mBankAccount = Utils.findRequiredViewAsType(source, R.id.bank_account, "field 'mBankAccount'", EditText.class);
    target.mBankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'mBankName'", EditText.class);
    // The right header layout is only a click source, so it is kept for unbind but not stored on
    // the activity.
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
    CancelRentAccountActivity target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTitle = null;
    target.mHeadRight = null;
    target.mCompanyName = null;
    target.mBankAccount = null;
    target.mBankName = null;

    // Detaching the listener drops its captured reference to the activity.
    headRightLayoutView.setOnClickListener(null);
    headRightLayoutView = null;
  }
}
