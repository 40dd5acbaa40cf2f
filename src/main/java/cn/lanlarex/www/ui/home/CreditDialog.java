/*
 * Shows a full-width, vertically centred dialog on a translucent style. The close icon dismisses
 * it. Tapping the banner asks the hosting activity to check login and then routes to the task
 * page. The constructor hands off to init, which loads the layout, sizes the window and registers
 * this class as the click listener for both views.
 */
package cn.lanlarex.www.ui.home;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.www.R;
import cn.lanlarex.www.constants.ApiUrls;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.lanlarex.intercept.UriRouter;

@NBSInstrumented
public class CreditDialog extends Dialog implements View.OnClickListener {

    private BaseActivity activity;

    public CreditDialog(Context context) {
        super(context, R.style.translucent_dialog);
        init(context);
    }

    private void init(Context context) {
        // The context must be a BaseActivity, because requireLogin calls checkLogin on it; any
        // other Context fails here with a ClassCastException.
        this.activity = (BaseActivity) context;
        setContentView(R.layout.dialog_credit);
        configureWindow();

        findViewById(R.id.banner).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }


    private void configureWindow() {
        Window window = getWindow();
        // Width fills the screen and height wraps the layout, so the dialog spans side to side and
        // is only as tall as its content.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

    private void requireLogin() {
        // Routing happens only inside the listener, so the task page opens once checkLogin reports
        // back. The dialog is not dismissed on this path.
        activity.checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                UriRouter.getInstance().route(activity, ApiUrls.taskUrl);
            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The enter and exit hooks bracket the handling so instrumentation sees the whole click;
        // both branches, and a click on any other view, fall through to the exit call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.iv_close) {
            this.dismiss();
        } else if (v.getId() == R.id.banner) {
            requireLogin();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
