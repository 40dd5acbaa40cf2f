/*
 * Connects a UShowActivity to its save button and its container, close icon, fragment container
 * and step indicator. It looks each one up as a required view of the expected type. No listeners
 * are bound here; the activity sets its click handlers itself in initContent().
 */
package cn.lanlarex.www.ui.company.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.widget.UShowIndicator;

public class UShowActivity_ViewBinding implements Unbinder {
  private UShowActivity target;

  public UShowActivity_ViewBinding(UShowActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails at this point, before any field is used.
    target.mTvUShowSave = Utils.findRequiredViewAsType(source, R.id.tv_u_show_save, "field 'mTvUShowSave'", TextView.class);
    target.mFlUShowSave = Utils.findRequiredViewAsType(source, R.id.fl_u_show_save, "field 'mFlUShowSave'", RelativeLayout.class);
    target.mFragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'mFragmentContent'", FrameLayout.class);
    target.mIvUShowClose = Utils.findRequiredViewAsType(source, R.id.iv_u_show_close, "field 'mIvUShowClose'", ImageView.class);
    target.mIndicatorUShow = Utils.findRequiredViewAsType(source, R.id.indicator_u_show, "field 'mIndicatorUShow'", UShowIndicator.class);
  }

  @Override
  public void unbind() {
    UShowActivity target = this.target;
    // A second unbind() throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUShowSave = null;
    target.mFlUShowSave = null;
    target.mFragmentContent = null;
    target.mIvUShowClose = null;
    target.mIndicatorUShow = null;
  }
}
