/*
 * Connects AliServiceActivity's fields to views found in a layout and forwards their events to its
 * handlers. The constructor looks up each view by id, failing if it is absent or of the wrong
 * type. It stores the view in the activity's field and attaches a listener that calls the matching
 * handler. The views that received listeners are also kept here so unbind can detach them. unbind
 * may run once; it clears the activity's fields and removes the listeners in the same pass.
 */
package cn.lanlarex.www.ui.company.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class AliServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AliServiceActivity target;

  /**
   * Held only so unbind can remove the listener attached in the constructor.
   */
  private View headRightLayoutView;

  private View aliAccountYesCbView;

  private View aliAccountNoCbView;

  private View aliAccountCountCbView;

  /**
   * Views are bound in a fixed order, and each check box gets its field before its listener is
   * attached.
   */
  public AliServiceActivity_ViewBinding(final AliServiceActivity target, View source) {
    this.target = target;

    View view;
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.head_right = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'head_right'", TextView.class);
    // One lookup serves both the field and the listener. The description names both, so a failed
    // lookup says what needed the view.
    view = Utils.findRequiredView(source, R.id.ali_account_yes_cb, "field 'mAliAccountYesCb' and method 'onAliYesChanged'");
    target.mAliAccountYesCb = Utils.castView(view, R.id.ali_account_yes_cb, "field 'mAliAccountYesCb'", CheckBox.class);
    // Kept for unbind. The listener below forwards every state change, checked or unchecked, and
    // the handler decides what to do with it.
    aliAccountYesCbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onAliYesChanged(checked);
      }
    });
    target.mAliAccountYesEt = Utils.findRequiredViewAsType(source, R.id.ali_account_yes_et, "field 'mAliAccountYesEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ali_account_no_cb, "field 'mAliAccountNoCb' and method 'onAliNoChanged'");
    target.mAliAccountNoCb = Utils.castView(view, R.id.ali_account_no_cb, "field 'mAliAccountNoCb'", CheckBox.class);
    aliAccountNoCbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onAliNoChanged(checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_account_count_cb, "field 'mAliAccountCountCb' and method 'onAliCountChanged'");
    target.mAliAccountCountCb = Utils.castView(view, R.id.ali_account_count_cb, "field 'mAliAccountCountCb'", CheckBox.class);
    aliAccountCountCbView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onAliCountChanged(checked);
      }
    });
    // The save area has no field in the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.head_right_layout, "method 'onRightClick'");
    headRightLayoutView = view;
    // The debouncing listener filters rapid repeated taps before they reach onRightClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRightClick();
      }
    });
  }

  @Override
  public void unbind() {
    AliServiceActivity target = this.target;
    // A second unbind throws instead of working on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled the activity's handlers must not run, since they read them;
    // the listeners are detached just below for that reason.
    target.mHeadTitle = null;
    target.head_right = null;
    target.mAliAccountYesCb = null;
    target.mAliAccountYesEt = null;
    target.mAliAccountNoCb = null;
    target.mAliAccountCountCb = null;

    ((CompoundButton) aliAccountYesCbView).setOnCheckedChangeListener(null);
    aliAccountYesCbView = null;
    ((CompoundButton) aliAccountNoCbView).setOnCheckedChangeListener(null);
    aliAccountNoCbView = null;
    ((CompoundButton) aliAccountCountCbView).setOnCheckedChangeListener(null);
    aliAccountCountCbView = null;
    headRightLayoutView.setOnClickListener(null);
    headRightLayoutView = null;
  }
}
