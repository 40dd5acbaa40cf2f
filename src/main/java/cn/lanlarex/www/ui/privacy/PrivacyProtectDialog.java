/*
 * A second-chance dialog shown after the privacy policy is declined, reusing the policy layout
 * with the protect texts. Accepting reopens the privacy policy dialog with the same callback.
 * Declining dismisses this dialog and calls ActivityStack.finishAll(). This dialog never calls the
 * callback and never records consent itself.
 */
package cn.lanlarex.www.ui.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.ActivityStack;
import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.DensityUtil;

public class PrivacyProtectDialog extends Dialog implements View.OnClickListener {

    /**
     * The constructor's context is cast into this field, so it must be an Activity. The cast
     * happens before adjustWindow, which uses this field.
     */
    private Activity activity;
    private AgreeCallback callback;

    private TextView titleView, contentView;
    private TextView noView, yesView;

    public PrivacyProtectDialog(Context context) {
        super(context, R.style.translucent_dialog);
        initViews(context);
    }

    public PrivacyProtectDialog setCallback(AgreeCallback callback) {
        this.callback = callback;
        return this;
    }

    private void initViews(Context context) {
        activity = (Activity) context;
        setContentView(R.layout.dialog_privacy_policy);

        adjustWindow();
        setCancelable(false);

        titleView = findViewById(R.id.tv_title);
        titleView.setText(R.string.privacy_protect);

        contentView = findViewById(R.id.tv_content);
        contentView.setText(R.string.privacy_protect_content);
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());

        noView = findViewById(R.id.tv_no);
        noView.setText(R.string.privacy_protect_no);
        noView.setOnClickListener(this);

        yesView = findViewById(R.id.tv_yes);
        yesView.setText(R.string.privacy_protect_yes);
        yesView.setOnClickListener(this);
    }

    private void adjustWindow() {
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // The same 27-per-side inset as the policy dialog, converted with DensityUtil.dip2px.
        params.width = ScreenUtil.getScreenWidth() - DensityUtil.dip2px(activity, 27.0F) * 2;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        win.setAttributes(params);
    }

    @Override
    public void onClick(View v) {
        // Refusing a second time ends the flow: the dialog closes and ActivityStack.finishAll() is
        // called, with no callback.
        if (v.getId() == R.id.tv_no) {
            dismiss();
            ActivityStack.getInstance().finishAll();
        } else if (v.getId() == R.id.tv_yes) {
            PrivacyDialogs.showPrivacyDialog(activity, callback);
            dismiss();
        }
    }
}
