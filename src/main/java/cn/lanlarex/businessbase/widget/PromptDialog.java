/*
 * Shows a centered prompt dialog at 80% of the screen width, with a title, content text and a
 * positive button. The constructor calls initViews, which finds the views in uw_prompt_bg, sizes
 * the window, hides the title and makes the cancel area cancel the dialog. Callers then fill the
 * dialog through setTitle, setContentText, setPositiveText and setPositiveClickListener. The view
 * fields are protected so subclasses can reach them.
 */
package cn.lanlarex.businessbase.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanlarex.businessbase.R;
import cn.lanlarex.businessbase.utils.DisplayUtils;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PromptDialog extends Dialog {

    /**
     * Static, so every instance is built with the same Dialog style.
     */
    protected static int theme = R.style.Dialog;
    protected TextView title;
    protected TextView content;
    protected TextView negativeButton;
    protected TextView positiveButton;
    protected LinearLayout buttonLayout;
    protected RelativeLayout rootLayout;
    protected FrameLayout cancelLayout;
    protected RelativeLayout contentLayout;
    protected Window window;
    protected Context context;

    public PromptDialog(Context context) {
        super(context, theme);
        this.context = context;
        initViews();
    }

    /**
     * Both setTitle overloads make the title visible, because initViews hides it.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title.setVisibility(View.VISIBLE);
        this.title.setText(title);
    }

    @Override
    public void setTitle(int titleId) {
        this.title.setVisibility(View.VISIBLE);
        this.title.setText(titleId);
    }

    /**
     * Despite the parameter name, this sets the body text from a string resource.
     */
    public void setContentText(int titleId) {
        this.content.setText(titleId);
    }

    /**
     * Public and called from the constructor. The views are looked up right after setContentView,
     * before configureWindow changes the window.
     */
    public void initViews() {
        setContentView(R.layout.uw_prompt_bg);
        title = (TextView) findViewById(R.id.uw_prompt_title);
        content = (TextView) findViewById(R.id.uw_prompt_content);
        negativeButton = (TextView) findViewById(R.id.uw_prompt_negative);
        positiveButton = (TextView) findViewById(R.id.uw_prompt_positive);
        buttonLayout = (LinearLayout) findViewById(R.id.uw_prompt_button_layout);
        rootLayout = (RelativeLayout) findViewById(R.id.uw_root_layout);
        cancelLayout = (FrameLayout) findViewById(R.id.uw_prompt_cancel);
        contentLayout = (RelativeLayout) findViewById(R.id.uw_prompt_content_layout);
        configureWindow();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        title.setVisibility(View.GONE);
        // A tap on the cancel area calls cancel, which also runs any cancel listener set on the
        // dialog.
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                PromptDialog.this.cancel();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public void configureWindow() {
        window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // This overwrites the MATCH_PARENT above. For example, a 1080 px wide screen gives
        // (int)(1080 * 0.8) = 864.
        lp.width = (int) (DisplayUtils.getScreenWidth() * 0.8);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    /**
     * @param resid dialog的 positiveButton 的内容显示
     */
    public void setPositiveText(int resid) {
        // Sets the text and also makes the button visible.
        this.positiveButton.setText(resid);
        positiveButton.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces any earlier listener. The dialog does not dismiss itself on this click.
     */
    public void setPositiveClickListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }
}
