/*
 * Connects ShoppingCartActivity's annotated fields to views in the given root by id and routes
 * three click handlers to its methods. The constructor does all the lookups and wiring at once.
 * unbind reverses it by nulling the activity's view fields and removing the listeners, and it can
 * run only once.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.refresh.MaterialRefreshLayout;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
    /**
     * The three clickable views are kept so that unbind can detach their listeners after the
     * activity's own fields are nulled.
     */
    private ShoppingCartActivity target;
    private View viewShopCbBottom;
    private View viewShopBottomBtnDelete;
    private View viewShopBottomBtnAmount;

    /**
     * findRequiredView fails when an id is missing from the layout. The quoted field and method
     * names only label that failure.
     */
    public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
        this.target = target;
        target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
        target.mHeadRight = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'mHeadRight'", TextView.class);
        target.mHeadRightLayout = Utils.findRequiredView(source, R.id.head_right_layout, "field 'mHeadRightLayout'");
        target.mShopRv = Utils.findRequiredViewAsType(source, R.id.shop_rv, "field 'mShopRv'", RecyclerView.class);
        // One lookup serves both the field and its click listener. castView then checks that the
        // view is a TextView.
        viewShopCbBottom = Utils.findRequiredView(source, R.id.shop_cb_bottom, "field 'mShopCbBottom' and method 'onAllCheckClick'");
        target.mShopCbBottom = Utils.castView(viewShopCbBottom, R.id.shop_cb_bottom, "field 'mShopCbBottom'", TextView.class);
        // DebouncingOnClickListener ignores further clicks on any debounced view until a runnable
        // it posted to the main thread has enabled clicks again, so a quick double tap calls
        // onAllCheckClick once.
        viewShopCbBottom.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAllCheckClick(clicked);
            }
        });
        target.mShopTvTotal = Utils.findRequiredViewAsType(source, R.id.shop_tv_total, "field 'mShopTvTotal'", TextView.class);
        target.mShopTvTotalNum = Utils.findRequiredViewAsType(source, R.id.shop_tv_total_num, "field 'mShopTvTotalNum'", TextView.class);
        viewShopBottomBtnDelete = Utils.findRequiredView(source, R.id.shop_bottom_btn_delete, "field 'mShopBottomBtnDelete' and method 'onDeleteClick'");
        target.mShopBottomBtnDelete = Utils.castView(viewShopBottomBtnDelete, R.id.shop_bottom_btn_delete, "field 'mShopBottomBtnDelete'", Button.class);
        // The delete button is wired the same way, to onDeleteClick.
        viewShopBottomBtnDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDeleteClick(clicked);
            }
        });
        viewShopBottomBtnAmount = Utils.findRequiredView(source, R.id.shop_bottom_btn_amount, "field 'mShopBottomBtnAmount' and method 'onAmountClick'");
        target.mShopBottomBtnAmount = Utils.castView(viewShopBottomBtnAmount, R.id.shop_bottom_btn_amount, "field 'mShopBottomBtnAmount'", Button.class);
        // The checkout button calls onAmountClick under the same debounce.
        viewShopBottomBtnAmount.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAmountClick(clicked);
            }
        });
        target.mShopCartBottomRl = Utils.findRequiredViewAsType(source, R.id.shop_cart_bottom_rl, "field 'mShopCartBottomRl'", LinearLayout.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", MaterialRefreshLayout.class);
        target.shopCartEmptyLayout = Utils.findRequiredView(source, R.id.shop_cart_empty_layout, "field 'shopCartEmptyLayout'");
    }

    /**
     * Calling unbind a second time throws, because the target has already been cleared.
     */
    @Override
    public void unbind() {
        ShoppingCartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After this, the activity's view fields are null, which is why its adapter callbacks
        // check for null before touching them.
        target.mHeadTitle = null;
        target.mHeadRight = null;
        target.mHeadRightLayout = null;
        target.mShopRv = null;
        target.mShopCbBottom = null;
        target.mShopTvTotal = null;
        target.mShopTvTotalNum = null;
        target.mShopBottomBtnDelete = null;
        target.mShopBottomBtnAmount = null;
        target.mShopCartBottomRl = null;
        target.swipeLayout = null;
        target.shopCartEmptyLayout = null;
        // Removes the click listeners so the views no longer hold listeners that reference the
        // activity.
        viewShopCbBottom.setOnClickListener(null);
        viewShopCbBottom = null;
        viewShopBottomBtnDelete.setOnClickListener(null);
        viewShopBottomBtnDelete = null;
        viewShopBottomBtnAmount.setOnClickListener(null);
        viewShopBottomBtnAmount = null;
    }
}
