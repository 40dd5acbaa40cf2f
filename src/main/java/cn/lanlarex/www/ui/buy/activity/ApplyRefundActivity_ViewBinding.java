/*
 * Connects ApplyRefundActivity's annotated fields to views in a given layout and routes their
 * clicks back to the activity. The constructor finds each view by id, casts it to the field's type
 * and stores it on the target. The two option rows, the reason row and the submit button also get
 * click listeners, and the binding keeps its own reference to each of them. unbind reverses all of
 * this once and throws on a second call.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ApplyRefundActivity target;

  /**
   * Kept apart from the target's fields so their listeners can still be removed after those fields
   * are nulled.
   */
  private android.view.View onlyYouLayoutView;

  private android.view.View entireOrderLayoutView;

  private android.view.View causeLayoutView;

  private android.view.View submitView;

  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mApplyRefundOnlyYou = Utils.findRequiredViewAsType(source, R.id.apply_refund_only_you, "field 'mApplyRefundOnlyYou'", ImageView.class);
    // This row is both a bound field and a click source, so it is looked up once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.apply_refund_only_you_layout, "field 'mApplyRefundOnlyYouLayout' and method 'onClick'");
    target.mApplyRefundOnlyYouLayout = Utils.castView(view, R.id.apply_refund_only_you_layout, "field 'mApplyRefundOnlyYouLayout'", RelativeLayout.class);
    onlyYouLayoutView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks; it passes the clicked view on,
    // so the activity's switch on its id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mApplyRefundEntireOrder = Utils.findRequiredViewAsType(source, R.id.apply_refund_entire_order, "field 'mApplyRefundEntireOrder'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.apply_refund_entire_order_layout, "field 'mApplyRefundEntireOrderLayout' and method 'onClick'");
    target.mApplyRefundEntireOrderLayout = Utils.castView(view, R.id.apply_refund_entire_order_layout, "field 'mApplyRefundEntireOrderLayout'", RelativeLayout.class);
    entireOrderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mApplyRefundCause = Utils.findRequiredViewAsType(source, R.id.apply_refund_cause, "field 'mApplyRefundCause'", TextView.class);
    target.mApplyRefundArrows = Utils.findRequiredViewAsType(source, R.id.apply_refund_arrows, "field 'mApplyRefundArrows'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.apply_refund_cause_layout, "field 'mApplyRefundCauseLayout' and method 'onClick'");
    target.mApplyRefundCauseLayout = Utils.castView(view, R.id.apply_refund_cause_layout, "field 'mApplyRefundCauseLayout'", RelativeLayout.class);
    causeLayoutView = view;
    // The reason row uses the same shared onClick, which opens the reason dialog for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mApplyRefundAmount = Utils.findRequiredViewAsType(source, R.id.apply_refund_amount, "field 'mApplyRefundAmount'", TextView.class);
    target.mApplyRefundAmountLayout = Utils.findRequiredViewAsType(source, R.id.apply_refund_amount_layout, "field 'mApplyRefundAmountLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.apply_refund_submit, "field 'mApplyRefundSubmit' and method 'onClick'");
    target.mApplyRefundSubmit = Utils.castView(view, R.id.apply_refund_submit, "field 'mApplyRefundSubmit'", Button.class);
    submitView = view;
    // The submit button also goes through onClick, where the reason check runs before the request
    // is sent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mApplyRefundDesc = Utils.findRequiredViewAsType(source, R.id.apply_refund_Desc, "field 'mApplyRefundDesc'", EditText.class);
    target.mApplyRefundAmountEdit = Utils.findRequiredViewAsType(source, R.id.apply_refund_amount_edit, "field 'mApplyRefundAmountEdit'", TextView.class);
    target.mUwRootLayout = Utils.findRequiredViewAsType(source, R.id.uw_root_layout, "field 'mUwRootLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTitle = null;
    target.mApplyRefundOnlyYou = null;
    target.mApplyRefundOnlyYouLayout = null;
    target.mApplyRefundEntireOrder = null;
    target.mApplyRefundEntireOrderLayout = null;
    target.mApplyRefundCause = null;
    target.mApplyRefundArrows = null;
    target.mApplyRefundCauseLayout = null;
    target.mApplyRefundAmount = null;
    target.mApplyRefundAmountLayout = null;
    target.mApplyRefundSubmit = null;
    target.mApplyRefundDesc = null;
    target.mApplyRefundAmountEdit = null;
    target.mUwRootLayout = null;

    // Removing the listeners drops their captured reference to the activity.
    onlyYouLayoutView.setOnClickListener(null);
    onlyYouLayoutView = null;
    entireOrderLayoutView.setOnClickListener(null);
    entireOrderLayoutView = null;
    causeLayoutView.setOnClickListener(null);
    causeLayoutView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
