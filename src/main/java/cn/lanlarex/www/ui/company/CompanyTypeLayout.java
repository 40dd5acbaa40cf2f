/*
 * Wraps the company_type_list layout in a LinearLayout and exposes its title text and flow layout.
 * The constructor inflates the layout and binds the annotated fields with ButterKnife, so setTitle
 * and setAdapter work right after construction.
 */
package cn.lanlarex.www.ui.company;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.company.adapter.CategoryFlowAdapter;

import cn.lanlarex.flowlayout.UWFlowLayout;

public class CompanyTypeLayout extends LinearLayout {
    @BindView(R.id.shop_sku_title)
    TextView shopSkuTitle;
    @BindView(R.id.sku_flow_layout)
    UWFlowLayout UWFlowLayout;
    private int maxHeight;

    public CompanyTypeLayout(Context context) {
        super(context);
        initView(context);
    }

    public void initView(Context context) {
        // Inflated with a null root, so the explicit MATCH_PARENT by WRAP_CONTENT params passed to
        // addView set its size; binding then runs on the inflated view.
        View inflate = inflate(context, R.layout.company_type_list, null);
        addView(inflate, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this, inflate);
    }

    public void setAdapter(UWFlowLayout.FlowAdapter adapter) {
        // Here UWFlowLayout means the field, not the type, because in an expression Java prefers a
        // variable over a type of the same name.
        UWFlowLayout.setAdapter(adapter);
    }

    public CategoryFlowAdapter getAapter() {
        // The cast throws ClassCastException if the flow layout holds an adapter of another type;
        // a null adapter passes through as null.
        return (CategoryFlowAdapter) UWFlowLayout.getAdapter();
    }

    public void setTitle(String title) {
        shopSkuTitle.setText(title);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }


    public UWFlowLayout getUWFlowLayout() {
        return UWFlowLayout;
    }

    public void setUWFlowLayout(UWFlowLayout UWFlowLayout) {
        this.UWFlowLayout = UWFlowLayout;
    }
}
