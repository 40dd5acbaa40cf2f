/*
 * Wraps a title and a flow layout for a list of options. It inflates the option layout, binds the
 * two fields through ButterKnife, and passes the adapter calls straight on to the flow layout.
 */
package cn.lanlarex.www.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.www.R;

import cn.lanlarex.flowlayout.UWFlowLayout;

public class UWSkuLayout extends LinearLayout {

    @BindView(R.id.shop_sku_title)
    TextView shopSkuTitle;
    @BindView(R.id.sku_flow_layout)
    UWFlowLayout UWFlowLayout;

    public UWSkuLayout(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        // The null root inflates the layout without attaching it, so the next line can add it with
        // explicit layout params.
        View view = inflate(context, R.layout.shop_sku_list, null);
        addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Binding has to follow inflation, because it looks the fields up inside the inflated
        // view. The fields stay package-visible so the binding class can assign them.
        ButterKnife.bind(this, view);
    }



    public void setAdapter(UWFlowLayout.FlowAdapter adapter) {
        UWFlowLayout.setAdapter(adapter);
    }

    /**
     * Returns whatever adapter the flow layout currently holds.
     */
    public UWFlowLayout.FlowAdapter getAapter() {
        return UWFlowLayout.getAdapter();
    }

    public void setTitle(String text) {
        shopSkuTitle.setText(text);
    }

}
