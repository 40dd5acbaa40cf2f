/*
 * Connects LogoutStep2Fragment to its layout. It binds the WebView and the confirm label, and
 * routes debounced taps on the label to onViewClicked. unbind may run only once; it clears both
 * fields and removes the listener.
 */
package cn.lanlarex.www.ui.personal.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class LogoutStep2Fragment_ViewBinding implements Unbinder {
  private LogoutStep2Fragment target;

  /**
   * Kept so the click listener can be cleared in unbind.
   */
  private View sureLogoutView;

  @UiThread
  public LogoutStep2Fragment_ViewBinding(final LogoutStep2Fragment target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.WebView, "field 'webView'", WebView.class);
    // A single lookup serves both the tvSureLogout field and the click handler.
    view = Utils.findRequiredView(source, R.id.tv_sure_logout, "field 'tvSureLogout' and method 'onViewClicked'");
    target.tvSureLogout = Utils.castView(view, R.id.tv_sure_logout, "field 'tvSureLogout'", TextView.class);
    sureLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutStep2Fragment target = this.target;
    // Guards against a second unbind: target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvSureLogout = null;

    // Clearing the listener releases the anonymous class's reference to the fragment.
    sureLogoutView.setOnClickListener(null);
    sureLogoutView = null;
  }
}
