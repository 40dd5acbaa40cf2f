/*
 * Wires VerifyActivity's views to it. The constructor looks up each required view by id and
 * assigns it to the activity's fields, routing taps on tv_confirm and tv_voice_verify to the
 * single onViewClicked(View), which tells the two apart by id. unbind clears every field and
 * detaches both click listeners, and it may run only once.
 */
package cn.lanlarex.www.ui.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

import com.galnenia.urworkzkingutils.widget.verificationcode.VerificationCodeInputView;

public class VerifyActivity_ViewBinding implements Unbinder {
  private VerifyActivity target;

  private View tvConfirm;

  private View tvVoiceVerify;

  public VerifyActivity_ViewBinding(final VerifyActivity target, View source) {
    this.target = target;

    View view;
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.vcivCode = Utils.findRequiredViewAsType(source, R.id.vciv_code, "field 'vcivCode'", VerificationCodeInputView.class);
    // A missing view or a view of the wrong type fails here at bind time.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    // The two clickable views are also held here, so unbind can remove their listeners after the
    // activity's fields are cleared.
    tvConfirm = view;
    // Debounced, so rapid repeat taps on confirm are collapsed into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voice_verify, "field 'tvVoiceVerify' and method 'onViewClicked'");
    target.tvVoiceVerify = Utils.castView(view, R.id.tv_voice_verify, "field 'tvVoiceVerify'", TextView.class);
    tvVoiceVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler only get a lookup and a type check.
    target.llVoiceVerify = Utils.findRequiredViewAsType(source, R.id.ll_voice_verify, "field 'llVoiceVerify'", LinearLayout.class);
    target.tvVoiceVerifyTip = Utils.findRequiredViewAsType(source, R.id.tv_voice_verify_tip, "field 'tvVoiceVerifyTip'", TextView.class);
  }

  @Override
  public void unbind() {
    VerifyActivity target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headTitle = null;
    target.tvMobile = null;
    target.tvTime = null;
    target.vcivCode = null;
    target.tvConfirm = null;
    target.tvVoiceVerify = null;
    target.llVoiceVerify = null;
    target.tvVoiceVerifyTip = null;

    // Listeners are removed through the views kept here, since the activity's fields are already
    // null.
    tvConfirm.setOnClickListener(null);
    tvConfirm = null;
    tvVoiceVerify.setOnClickListener(null);
    tvVoiceVerify = null;
  }
}
