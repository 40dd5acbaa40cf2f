/*
 * Shows the privacy policy text in a centered, non-cancelable dialog with four tappable links and
 * two buttons. Accepting records consent through PrivacyDialogs.recordAgreement and then runs the
 * callback if one is set. Declining passes the same callback to PrivacyProtectDialog, which can
 * reopen this dialog, so the callback is kept through any number of refusals.
 */
package cn.lanlarex.www.ui.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.DensityUtil;

import com.galnenia.urworkzkingutils.utils.ConstantZutil;

public class PrivacyPolicyDialog extends Dialog implements View.OnClickListener {

    /**
     * Set before adjustWindow runs, because adjustWindow needs it for the dp conversion. Link taps
     * cast it to Activity.
     */
    private Context context;
    private AgreeCallback callback;

    private TextView titleView, contentView;
    private TextView noView, yesView;

    public PrivacyPolicyDialog(Context context) {
        super(context, R.style.translucent_dialog);
        initViews(context);
    }

    /**
     * Returns this so a caller can chain show(). A null callback is allowed and is simply skipped
     * on accept.
     */
    public PrivacyPolicyDialog setCallback(AgreeCallback callback) {
        this.callback = callback;
        return this;
    }

    private void initViews(Context context) {
        this.context = context;
        setContentView(R.layout.dialog_privacy_policy);

        adjustWindow();
        setCancelable(false);

        titleView = findViewById(R.id.tv_title);
        titleView.setText(R.string.privacy_policy);

        contentView = findViewById(R.id.tv_content);
        contentView.setText(R.string.privacy_policy_content);
        // This plain text and scrolling method are replaced by setupPolicySpans at the end of this
        // method.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());

        noView = findViewById(R.id.tv_no);
        noView.setText(R.string.privacy_policy_no);
        noView.setOnClickListener(this);

        yesView = findViewById(R.id.tv_yes);
        yesView.setText(R.string.privacy_policy_yes);
        yesView.setOnClickListener(this);
        setupPolicySpans();
    }

    private void adjustWindow() {
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Leaves dip2px(27) pixels free on each side. For example, a 1080-wide screen with dip2px
        // returning 81 gives a width of 918.
        params.width = ScreenUtil.getScreenWidth() - DensityUtil.dip2px(context, 27.0F) * 2;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        win.setAttributes(params);
    }

    // Makes the agreement and protocol titles inside the content text clickable links.
    private void setupPolicySpans() {
        // The indices are computed on the resource string itself, so the spans line up only while
        // that string contains each marker phrase.
        String actualText = context.getString(R.string.privacy_policy_content);
        SpannableStringBuilder contentSpan = new SpannableStringBuilder(actualText);

        // The span starts just past the five-character marker and covers the next eight
        // characters. With the marker at index 10, it covers 15 to 23.
        int aggStart = actualText.indexOf("阅读优鲜集");
        aggStart += 5;
        contentSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                UrlRouter.getInstance().openUri((Activity) context, ConstantZutil.PRIVACY_AGGREMENT);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4b84dd"));
                ds.setUnderlineText(false);
            }
        }, aggStart, aggStart + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // This link instead ends at the marker and covers the six characters before it. A marker
        // at index 40 gives the range 34 to 40.
        int protoIndex = actualText.indexOf("并确定");

        contentSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                UrlRouter.getInstance().openUri((Activity) context, ConstantZutil.PRIVACY_PROTOCOL);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4b84dd"));
                ds.setUnderlineText(false);
            }
        }, protoIndex - 6, protoIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Same layout as the first link, found from a second marker, and it opens the same
        // agreement page.
        int agreeStart = actualText.indexOf("同意优鲜集");
        agreeStart += 5;
        contentSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                UrlRouter.getInstance().openUri((Activity) context, ConstantZutil.PRIVACY_AGGREMENT);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4b84dd"));
                ds.setUnderlineText(false);
            }
        }, agreeStart, agreeStart + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Same six-characters-before rule as the protocol link above, and it opens the protocol
        // page again.
        int tipIndex = actualText.indexOf("，请点击");
        contentSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                UrlRouter.getInstance().openUri((Activity) context, ConstantZutil.PRIVACY_PROTOCOL);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4b84dd"));
                ds.setUnderlineText(false);
            }
        }, tipIndex - 6, tipIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A transparent highlight hides the background that a tapped link would otherwise show.
        contentView.setHighlightColor(Color.TRANSPARENT);
        contentView.setText(contentSpan);
        // LinkMovementMethod is needed for ClickableSpan taps to register. As a subclass of
        // ScrollingMovementMethod, it still lets the text scroll.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        // Declining shows the protect dialog before dismissing this one and passes the callback
        // along unchanged.
        if (v.getId() == R.id.tv_no) {
            PrivacyDialogs.showProtectDialog(context, callback);
            dismiss();
        } else if (v.getId() == R.id.tv_yes) {
            // Consent is stored before the callback runs, so code in onAccess already sees the
            // agreed state.
            PrivacyDialogs.recordAgreement(context);
            if (callback != null) {
                callback.onAccess();
            }
            dismiss();
        }
    }
}
