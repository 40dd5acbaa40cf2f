/*
 * Shows an order's number, carrier name and tracking id, plus a list built from its history and
 * express entries. onFirstCreate creates the list adapter, so it must run before bindDetail.
 * Long-pressing the tracking id copies the value stored by the last bindDetail call.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnLongClick;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.ui.buy.adapter.ShopOrderDetailStatusAdapter;
import cn.lanlarex.www.ui.buy.models.ShopOrderDetailVo;
import cn.lanlarex.www.utils.ClipboardUtil;
import cn.lanlarex.www.utils.ToastUtil;

public class ShopOrderDetailStatusFragment extends BaseFragment {

    @BindView(R.id.shop_order_detail_status_rv)
    RecyclerView shopOrderDetailStatusRv;
    private ShopOrderDetailStatusAdapter statusAdapter;
    @BindView(R.id.shop_order_status_express_name)
    TextView mShopOrderStatusExpressName;
    @BindView(R.id.shop_order_status_express_id)
    TextView mShopOrderStatusExpressId;

    @BindView(R.id.shop_order_number_ll)
    LinearLayout shop_order_number_ll;
    @BindView(R.id.shop_order_status_express_name_ll)
    LinearLayout shop_order_status_express_name_ll;
    @BindView(R.id.shop_order_status_express_id_ll)
    LinearLayout shop_order_status_express_id_ll;
    @BindView(R.id.shop_order_number)
    TextView shop_order_number;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView(inflater, container, R.layout.shop_order_detail_state);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onFirstCreate() {
        shopOrderDetailStatusRv.setHasFixedSize(true);
        shopOrderDetailStatusRv.setLayoutManager(new ABaseLinearLayoutManager(getContext(), ABaseLinearLayoutManager.VERTICAL, false));
        statusAdapter = new ShopOrderDetailStatusAdapter(getContext());
        shopOrderDetailStatusRv.setAdapter(statusAdapter);
    }

    public void bindDetail(ShopOrderDetailVo orderDetailVo) {
        // Nothing changes when the detail or its history is null, so the previous values stay on
        // screen.
        if (orderDetailVo == null || orderDetailVo.getOrderHistory() == null) return;
        shop_order_number.setText(String.valueOf(orderDetailVo.getOrder().getId()));
        expressId = orderDetailVo.getOrder().getExpressId();
        // A row is hidden when its text is empty or is the literal string "null". For example, an
        // express name of "null" gives GONE, but the text is still set on the hidden view.
        shop_order_status_express_name_ll.setVisibility(!TextUtils.isEmpty(orderDetailVo.getOrder().getExpressName()) && !TextUtils.equals(orderDetailVo.getOrder().getExpressName(), "null") ? View.VISIBLE : View.GONE);
        shop_order_status_express_id_ll.setVisibility(!TextUtils.isEmpty(expressId) && !TextUtils.equals(expressId, "null") ? View.VISIBLE : View.GONE);

        mShopOrderStatusExpressName.setText(orderDetailVo.getOrder().getExpressName());
        mShopOrderStatusExpressId.setText(orderDetailVo.getOrder().getExpressId());

        // Both the history and the express list go to the adapter in one call.
        statusAdapter.setOrderData(orderDetailVo.getOrderHistory(), orderDetailVo.getExpressList());
    }

    /**
     * Set only by bindDetail; a long press before that copies null.
     */
    private String expressId;

    @OnLongClick(R.id.shop_order_status_express_id)
    public boolean onExpressIdLongClick() {
        ClipboardUtil.copyToClipboard(getParentActivity(), expressId);
        ToastUtil.show(getParentActivity(), R.string.order_express_id_copied);
        // Returning true consumes the long press, so no click fires after it.
        return true;
    }
}
