/*
 * Binds WifiAuthActivity's image, text and button fields to views found in a source view, failing
 * if any of them is absent, and routes debounced button clicks to onViewClicked. unbind clears
 * those fields and the click listener, and may run only once.
 */
package cn.lanlarex.www.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class WifiAuthActivity_ViewBinding implements Unbinder {
  private WifiAuthActivity target;

  private View clickView;

  public WifiAuthActivity_ViewBinding(final WifiAuthActivity target, View source) {
    this.target = target;

    target.mImageWifiAuth = Utils.findRequiredViewAsType(source, R.id.image_wifi_auth, "field 'mImageWifiAuth'", ImageView.class);
    target.mTextWifiAuthDesc = Utils.findRequiredViewAsType(source, R.id.text_wifi_auth_desc, "field 'mTextWifiAuthDesc'", TextView.class);
    View view;
    // The description string appears in the exception thrown when the view is missing, naming both
    // the field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.button_wifi_auth_link, "field 'mButtonWifiAuthLink' and method 'onViewClicked'");
    target.mButtonWifiAuthLink = Utils.castView(view, R.id.button_wifi_auth_link, "field 'mButtonWifiAuthLink'", Button.class);
    // The button is kept so unbind can remove its listener after the target fields are cleared.
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WifiAuthActivity target = this.target;
    // A second unbind call throws here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageWifiAuth = null;
    target.mTextWifiAuthDesc = null;
    target.mButtonWifiAuthLink = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
