/*
 * Shows a full-width sheet pinned to the bottom of the screen that lets the user pick one of two
 * payment rows or close it. The constructor inflates the layout, sizes the window and wires the
 * click handlers. Callers may then preselect a row with selectPayWay and register a
 * PayWayListener, and both calls return the same dialog for chaining. A tap on a row reports code
 * 1 or 3 to the listener and dismisses; the close icon dismisses without reporting.
 */
package com.brarevio.coin.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.lanlarex.www.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 选择支付方式的弹窗
 *
 */

@NBSInstrumented
public class PaywayDialog extends Dialog implements View.OnClickListener {

    private ImageView alipayIcon, wechatIcon;
    private PayWayListener listener;
    private Context context;

    /**
     * Receives the code of the tapped row: 1 for the alipay row, 3 for the wechat row.
     */
    public interface PayWayListener {
        void onPayWaySelected(int payway);
    }

    public PaywayDialog(Context ctx){
        super(ctx, R.style.translucent_dialog);
        initView(ctx);
    }

    private void initView(Context ctx){
        this.context = ctx;
        setContentView(R.layout.dialog_select_payway);
        setupWindow();
        // These lookups must come after setContentView, because before it the dialog holds no
        // views to find.
        alipayIcon = (ImageView)findViewById(R.id.cb_paytype_alipay);
        wechatIcon = (ImageView)findViewById(R.id.cb_paytype_wechat);

        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.layout_payway_alipay).setOnClickListener(this);
        findViewById(R.id.layout_payway_wechat).setOnClickListener(this);
    }

    /**
     * Marks the matching icon as selected; any code other than 1 or 3 leaves both icons as they
     * are.
     */
    public PaywayDialog selectPayWay(int payway){
        // 1: Alipay, 3: WeChat
        if(payway == 1){
            alipayIcon.setSelected(true);
        }else if(payway == 3){
            wechatIcon.setSelected(true);
        }
        return this;
    }

    public PaywayDialog setPayWayListener(PayWayListener listener){
        this.listener = listener;
        return this;
    }

    /**
     * The listener is optional. The dialog closes whether or not one is set, and it closes only
     * after the callback returns.
     */
    private void dispatchPayWay(int payway){
        if(listener != null){
            listener.onPayWaySelected(payway);
        }
        dismiss();
    }

    private void setupWindow(){
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Instrumentation hooks bracket the handling, and the exit call at the end pairs with this
        // enter call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        VdsAgent.onClick(this, v);
        if(v.getId() == R.id.iv_close){
            dismiss();
        }else if(v.getId() == R.id.layout_payway_alipay){
            dispatchPayWay(1);
        }else if(v.getId() == R.id.layout_payway_wechat){
            dispatchPayWay(3);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
