/*
 * Confirms payment for a long-term station lease order. It reads an order id from its "data"
 * argument, fetches the full order through the parent activity, and fills in the amount due, the
 * period, the amount already paid and the pay-way label. A bottom sheet lets the user switch the
 * pay way between codes 1 and 3; this changes the cached order and redraws the views. Pay-now and
 * close are forwarded to the PayListener set by the host, and without one both taps do nothing.
 * The views are bound in onCreateView, the request starts in onActivityCreated, and the views are
 * filled only after the response arrives.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.api.CompanyManager;
import cn.lanlarex.www.ui.buy.models.OrderStationLongDetailVO;
import cn.lanlarex.www.ui.buy.models.OrderStationLongLeaseCyclesVO;
import cn.lanlarex.www.ui.buy.widget.PayListener;
import cn.lanlarex.www.ui.utils.DownDialog;
import cn.lanlarex.www.ui.utils.LoadingDialogs;
import cn.lanlarex.www.utils.DateUtils;
import cn.lanlarex.www.utils.PriceFormatter;

import com.google.gson.reflect.TypeToken;

public class RentLongPayFragment extends BaseFragment {

    @Bind(R.id.should_pay_money)
    TextView mShouldPayMoney;
    @Bind(R.id.pay_circle)
    TextView mPayCircle;
    @Bind(R.id.pay_total)
    TextView mPayTotal;
    @Bind(R.id.pay_yet)
    TextView mPayYet;
    @Bind(R.id.pay_type)
    TextView mPayType;

    /**
     * Set by the host before the fragment is shown; while null, pay-now and close are ignored.
     */
    private PayListener payListener;

    /**
     * Null until the detail request returns; initLayout and the pay-now branch both check it
     * first.
     */
    private OrderStationLongDetailVO order;
    /**
     * Zero means no order is known, and loadOrder then skips the request.
     */
    private int orderId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = initView(inflater, container, R.layout.rent_long_pay_confirm_dialog);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the host activity exists, which the request needs because it goes through
        // getParentActivity().
        loadOrder();
    }

    @Override
    public void onFirstCreate() {

    }

    /**
     * Takes only the id from the passed order and replaces the rest with a fresh fetch of the
     * order details.
     */
    private void loadOrder() {

        Bundle args = getArguments();
        if (args != null && args.containsKey("data")) {
            OrderStationLongDetailVO data = args.getParcelable("data");
            orderId = data.getId();
        }

        // If the arguments lack "data", an id set earlier through setOrder is still used; a "data"
        // argument overrides it.
        if (orderId != 0)
            getParentActivity().sendRequest(CompanyManager.getInstance().getOrderDetail(String.valueOf(orderId)), new TypeToken<OrderStationLongDetailVO>() {
            }.getType(), new ResponseCallback<OrderStationLongDetailVO>() {
                        @Override
                        public void onResponse(OrderStationLongDetailVO data) {
                            // Closes the activity's loading dialog before the fetched order is
                            // cached and drawn.
                            LoadingDialogs.dismissLoading(getActivity());
                            order = data;
                            initLayout();
                        }
                    }
            );

    }

    /**
     * Both the amount-due and total views show toPayAmount. When lease cycles exist, the period
     * and paid amount come from the current cycle; otherwise they come from the order's own start
     * and end times and realAmount.
     */
    @Override
    public void initLayout() {
        if (order != null) {
            mShouldPayMoney.setText(PriceFormatter.format(order.getToPayAmount()));
            mPayTotal.setText(PriceFormatter.format(order.getToPayAmount()));
            if (order.getLeaseOrderCycles() != null) {
                updateLeaseCycleInfo();
            } else {
                mPayCircle.setText(getString(R.string.rent_hour_order_reserve_time,
                                DateUtils.formatDate(order.getStartTime()),
                                DateUtils.formatDate(order.getEndTime())
                        )
                );
                // Sets the same toPayAmount text that mPayTotal already received above.
                mPayTotal.setText(PriceFormatter.format(order.getToPayAmount()));
                mPayYet.setText(PriceFormatter.format(order.getRealAmount()));
            }
            // For example, after the sheet sets payWay to 3 the label shows R.string.wechat; any
            // code other than 1 or 3 leaves the label's previous text.
            if (order.getPayWay() == 1) {
                mPayType.setText(getString(R.string.alipay));
            } else if (order.getPayWay() == 3) {
                mPayType.setText(getString(R.string.wechat));
            }
        }
    }

    /**
     * Checks every cycle against currentCycleId. If none matches, the period and paid views keep
     * their previous text; if several match, the last one wins.
     */
    private void updateLeaseCycleInfo() {
        for (int i = 0; i < order.getLeaseOrderCycles().size(); i++) {
            OrderStationLongLeaseCyclesVO c = order.getLeaseOrderCycles().get(i);
            if (order.getCurrentCycleId() == c.getId()) {
                mPayCircle.setText(
                        getString(R.string.rent_hour_order_reserve_time,
                                DateUtils.formatDate(c.getStartTime()),
                                DateUtils.formatDate(c.getEndTime())
                        )
                );
                mPayYet.setText(PriceFormatter.format(c.getRealAmount()));
            }
        }
    }

    @OnClick({R.id.tv_pay_now, R.id.tv_change_pay_way, R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_now:
                // Ignored until the order details have loaded.
                if (payListener != null && order != null) {
                    payListener.startPayment(order);
                }
                break;
            case R.id.tv_change_pay_way:
                final DownDialog actionSheet = new DownDialog(getActivity());
                String[] sheets = {getString(R.string.order_alipay), getString(R.string.order_WeChat)};
                actionSheet.setTitle(getString(R.string.order_stay_go));
                actionSheet.setItems(sheets);
                // Indexes line up with the sheet rows: row 0 (Alipay) maps to code 1 and row 1
                // (WeChat) maps to code 3. Adding a row to sheets needs a matching code here.
                final int[] payWays = new int[]{1, 3};
                actionSheet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        actionSheet.dismiss();
                        if (order != null) {
                            // Only the local order changes; the new code reaches the server when
                            // pay-now passes this order to startPayment.
                            order.setPayWay(payWays[i]);
                        }
                        // Safe to call even when order is null, because initLayout then does
                        // nothing.
                        initLayout();
                    }
                });
                actionSheet.show();
                break;
            case R.id.close:
                if (payListener != null) {
                    payListener.closeActivity();
                }
                break;
        }
    }

    /**
     * Keeps only the id. It takes effect only if called before onActivityCreated, and a "data"
     * argument overrides it.
     */
    public void setOrder(OrderStationLongDetailVO order) {
        if (order != null) {
            this.orderId = order.getId();
        }
    }

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }
}
