/*
 * Connects a WebActivity to its layout: the constructor finds four required views by id and stores
 * them in the activity's fields, and it routes taps on the close button to the activity's onClick.
 * unbind undoes this and may run only once, because it clears target and throws
 * IllegalStateException if called again.
 */
package cn.lanlarex.www.ui.utility;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.businessbase.widget.AtOrReplyEditText;
import cn.lanlarex.www.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * Kept so unbind can still reach the close button and remove its listener after target has been
   * cleared.
   */
  private View viewHeadViewClose;

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.mWebInput = Utils.findRequiredViewAsType(source, R.id.web_input, "field 'mWebInput'", AtOrReplyEditText.class);
    target.mWebInputLayout = Utils.findRequiredViewAsType(source, R.id.web_input_layout, "field 'mWebInputLayout'", RelativeLayout.class);
    target.nodataLayout = Utils.findRequiredViewAsType(source, R.id.nodata_layout, "field 'nodataLayout'", LinearLayout.class);
    target.mUwNoDataText = Utils.findRequiredViewAsType(source, R.id.uw_no_data_text, "field 'mUwNoDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_view_close, "method 'onClick'");
    viewHeadViewClose = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single target.onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebInput = null;
    target.mWebInputLayout = null;
    target.nodataLayout = null;
    target.mUwNoDataText = null;

    // Removing the listener stops a late tap from calling onClick on an activity whose bound
    // fields are already null.
    viewHeadViewClose.setOnClickListener(null);
    viewHeadViewClose = null;
  }
}
