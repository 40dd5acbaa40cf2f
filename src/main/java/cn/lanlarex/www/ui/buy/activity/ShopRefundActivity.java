/*
 * Shows the items of a refund order in a vertical list. The order arrives as a Parcelable extra.
 * initContent sets up the list only when the order is present, using an adapter that has one
 * header and one footer and also receives the whole order. Tapping an item opens its product page
 * through the URL router.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.ItemClickAdapter;
import cn.lanlarex.www.ui.buy.adapter.ShopRefundOrderDetailAdapter;
import cn.lanlarex.www.ui.buy.models.ShopOrderItemVo;
import cn.lanlarex.www.ui.buy.models.ShopRefundOrderItemVo;
import cn.lanlarex.www.ui.buy.models.ShopRefundOrderVo;

import java.util.ArrayList;

/**
 * 退款页面
 */

public class ShopRefundActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.shop_order_rv)
    RecyclerView mShopOrderRv;
    private ShopRefundOrderDetailAdapter adapter;
    private ArrayList<ShopRefundOrderItemVo> refundItems;
    private ShopRefundOrderVo refundOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.shop_refund_layout);
        ButterKnife.bind(this);
        // Read before initContent, which returns early when this is null and leaves only the title
        // shown.
        refundOrder = getIntent().getParcelableExtra("ShopRefundOrderVo");
        initContent();
    }

    @Override
    public void initContent() {
        mHeadTitle.setText(R.string.order_return_state_activity);
        // The title and fixed size are set before the null check, so the screen still shows its
        // title without an order.
        mShopOrderRv.setHasFixedSize(true);
        if (refundOrder == null) return;
        refundItems = refundOrder.getList();
        mShopOrderRv.setLayoutManager(new ABaseLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new ShopRefundOrderDetailAdapter(this, refundItems);
        // The header and footer are added before the adapter is attached. onItemClick2 then uses
        // its position directly as an index into refundItems.
        adapter.incrementHeaderCount();
        adapter.incrementFooterCount();
        adapter.setOrderVo(refundOrder);
        adapter.setListener(new ItemClickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick2(int position) {
                ShopOrderItemVo item = refundItems.get(position);
                // The URL is the base URL, then "mall/details/", then the SPU id. An id of 42
                // gives baseUrl + "mall/details/42".
                UrlRouter.getInstance().openUri(ShopRefundActivity.this, UrlConstants.baseUrl + "mall/details/" + item.getSpuId());
            }

            @Override
            public boolean onItemLongClick(int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        mShopOrderRv.setAdapter(adapter);
    }
}
