/*
 * Looks up ScanActivity's header, tab and divider views in the root view and assigns them to its
 * fields. It routes clicks on the three tab layouts to onQrClick, onBleClick and
 * onBleCupboardClick. The tab text views are bound as fields, while their enclosing layouts
 * receive the clicks. unbind nulls the fields, detaches the listeners and can run only once.
 */
package cn.lanlarex.www.ui.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class ScanActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; a second call then throws.
   */
  private ScanActivity target;

  /**
   * The three layouts are only click targets and are not stored on the activity, so they are kept
   * here for unbind to detach.
   */
  private View viewScanOpenQrLayout;

  private View viewScanOpenBleLayout;

  private View viewScanOpenCupboardBleLayout;

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    // A missing or mistyped id throws during construction with the quoted description, so the
    // layout must hold every id bound here.
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mScanOpenQr = Utils.findRequiredViewAsType(source, R.id.scan_open_qr, "field 'mScanOpenQr'", TextView.class);
    target.mScanOpenBle = Utils.findRequiredViewAsType(source, R.id.scan_open_ble, "field 'mScanOpenBle'", TextView.class);
    target.mScanOpenCupboardBle = Utils.findRequiredViewAsType(source, R.id.scan_open_cupboard_ble, "field 'mScanOpenCupboardBle'", TextView.class);
    target.mScanOpenLl = Utils.findRequiredViewAsType(source, R.id.scan_open_ll, "field 'mScanOpenLl'", LinearLayout.class);
    target.head_bg = Utils.findRequiredViewAsType(source, R.id.head_bg, "field 'head_bg'", RelativeLayout.class);
    // head_line and line are bound as plain Views, so no cast is made.
    target.head_line = Utils.findRequiredView(source, R.id.head_line, "field 'head_line'");
    target.head_view_back_image = Utils.findRequiredViewAsType(source, R.id.head_view_back_image, "field 'head_view_back_image'", ImageView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    View view;
    // The description names only the method, because this layout is not assigned to any field.
    view = Utils.findRequiredView(source, R.id.scan_open_qr_layout, "method 'onQrClick'");
    viewScanOpenQrLayout = view;
    // The debounced listener drops a repeat tap that comes right after the previous one, so a
    // burst of taps does not run the tab switch several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQrClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_open_ble_layout, "method 'onBleClick'");
    viewScanOpenBleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_open_cupboard_ble_layout, "method 'onBleCupboardClick'");
    viewScanOpenCupboardBleLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBleCupboardClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // Reading and clearing target first makes a repeated call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTitle = null;
    target.mScanOpenQr = null;
    target.mScanOpenBle = null;
    target.mScanOpenCupboardBle = null;
    target.mScanOpenLl = null;
    target.head_bg = null;
    target.head_line = null;
    target.head_view_back_image = null;
    target.line = null;

    // Detaching the listeners stops the layouts from calling back into the released activity.
    viewScanOpenQrLayout.setOnClickListener(null);
    viewScanOpenQrLayout = null;
    viewScanOpenBleLayout.setOnClickListener(null);
    viewScanOpenBleLayout = null;
    viewScanOpenCupboardBleLayout.setOnClickListener(null);
    viewScanOpenCupboardBleLayout = null;
  }
}
