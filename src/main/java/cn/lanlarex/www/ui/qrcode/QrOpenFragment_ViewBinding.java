/*
 * Looks up QrOpenFragment's views in the root view, assigns them to its fields, and routes clicks
 * on the flashlight icon and its label to onFlashLightClick. unbind reverses all of this and can
 * run only once.
 */
package cn.lanlarex.www.ui.qrcode;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.widget.ScrollTextView;

public class QrOpenFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private QrOpenFragment target;

  /**
   * The two flashlight views are kept here as well so that unbind can still detach their listeners
   * after it has nulled the fragment's fields.
   */
  private View viewQrcodeOpenFlashlight;

  private View viewQrcodeOpenFlashlightText;

  public QrOpenFragment_ViewBinding(final QrOpenFragment target, View source) {
    this.target = target;

    // Throws, with the quoted field description in the message, if the id is missing or the view
    // has another type, so the layout must hold every id bound here.
    target.mPreviewView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'mPreviewView'", SurfaceView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.qrcode_open_flashlight, "field 'mQrcodeOpenFlashlight' and method 'onFlashLightClick'");
    target.mQrcodeOpenFlashlight = Utils.castView(view, R.id.qrcode_open_flashlight, "field 'mQrcodeOpenFlashlight'", ImageView.class);
    viewQrcodeOpenFlashlight = view;
    // DebouncingOnClickListener drops a repeat click that comes right after the previous one, so a
    // burst of taps does not toggle the flashlight state several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFlashLightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.qrcode_open_flashlight_text, "field 'mQrcodeOpenFlashlightText' and method 'onFlashLightClick'");
    target.mQrcodeOpenFlashlightText = Utils.castView(view, R.id.qrcode_open_flashlight_text, "field 'mQrcodeOpenFlashlightText'", TextView.class);
    viewQrcodeOpenFlashlightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFlashLightClick();
      }
    });
    target.mQrcodeCanon = Utils.findRequiredViewAsType(source, R.id.qrcode_canon, "field 'mQrcodeCanon'", TextView.class);
    target.mTvScanLog = Utils.findRequiredViewAsType(source, R.id.tv_scan_log, "field 'mTvScanLog'", ScrollTextView.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.headBg = Utils.findRequiredViewAsType(source, R.id.head_bg, "field 'headBg'", RelativeLayout.class);
    // headLine is bound as a plain View, so no cast is made.
    target.headLine = Utils.findRequiredView(source, R.id.head_line, "field 'headLine'");
  }

  @Override
  public void unbind() {
    QrOpenFragment target = this.target;
    // Reading and clearing target first makes a repeated call fail fast instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreviewView = null;
    target.mQrcodeOpenFlashlight = null;
    target.mQrcodeOpenFlashlightText = null;
    target.mQrcodeCanon = null;
    target.mTvScanLog = null;
    target.headTitle = null;
    target.headBg = null;
    target.headLine = null;

    // Removing the listeners stops the views from calling back into the released fragment.
    viewQrcodeOpenFlashlight.setOnClickListener(null);
    viewQrcodeOpenFlashlight = null;
    viewQrcodeOpenFlashlightText.setOnClickListener(null);
    viewQrcodeOpenFlashlightText = null;
  }
}
