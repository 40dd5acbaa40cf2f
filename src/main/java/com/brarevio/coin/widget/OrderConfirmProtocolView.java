/*
 * A row with an agreement check image and a link text. Tapping the image toggles its selected
 * state and swaps between the checked and unchecked drawables, and tapping the text opens the
 * clause page through UriRouter. isChecked is the check callers make before continuing, and it
 * shows a tip when the box is unticked. The context is kept for that toast and for the routing.
 */
package com.brarevio.coin.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.lanlarex.businessbase.config.AppConstants;
import cn.lanlarex.www.utils.ToastUtil;

import cn.lanlarex.www.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.lanlarex.intercept.UriRouter;

@NBSInstrumented
public class OrderConfirmProtocolView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private ImageView checkBox;

    public OrderConfirmProtocolView(Context context) {
        super(context);
        initView(context, null);
    }

    public OrderConfirmProtocolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, null);
    }

    public OrderConfirmProtocolView(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
        initView(context, null);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        inflate(context, R.layout.view_order_confirm_protocol, this);
        findViewById(R.id.tv_order_confirm_protocol).setOnClickListener(this);
        checkBox = (ImageView) findViewById(R.id.cb_order_confirm_protocol);
        checkBox.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                // The selected state is the only record of the tick, and isChecked reads it.
                checkBox.setSelected(!checkBox.isSelected());
                checkBox.setImageResource(checkBox.isSelected() ? R.drawable.company_ali_cb_yes : R.drawable.company_ali_cb_no);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Has a side effect: when the box is unticked it shows the order_confirm_protocol_tip toast
     * before returning false, so call it only when the user tries to go on.
     */
    public boolean isChecked() {
        if (checkBox.isSelected()) {
            return true;
        }
        ToastUtil.showToast(context, R.string.order_confirm_protocol_tip);
        return false;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        // Precondition: the context must be an Activity, or the cast throws ClassCastException.
        UriRouter.getInstance().routeActivity((Activity) context, AppConstants.BASE_URL + "v2/clause");
        NBSActionInstrumentation.onClickEventExit();
    }

}
