/*
 * Lists an order's payments as rows, each showing a payment method name and a formatted amount.
 * The constructor stores the list reference and a Context. The context is used both to inflate
 * rows and to read strings, and the list is read by position at bind time. onCreateViewHolder and
 * onBindViewHolder hand off to createPayInfoHolder and bindPayInfoHolder.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.buy.models.OrderDetailCyclePayInfoVo;
import cn.lanlarex.www.utils.NumberUtils;

import java.util.ArrayList;

/**
 * The adapter uses the raw type, so onBindViewHolder casts each holder to
 * OrderDetailCyclePayInfoHolder.
 */
public class OrderDetailCyclePayInfoAdapter extends RecyclerView.Adapter {
    private ArrayList<OrderDetailCyclePayInfoVo> orders;

    public OrderDetailCyclePayInfoAdapter(ArrayList<OrderDetailCyclePayInfoVo> orders, Context context) {
        this.orders = orders;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindPayInfoHolder((OrderDetailCyclePayInfoHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createPayInfoHolder(viewGroup, i);
    }

    class OrderDetailCyclePayInfoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_payway)
        TextView mTvPayway;
        @BindView(R.id.tv_money)
        TextView mTvMoney;

        public OrderDetailCyclePayInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Set only by the constructor, and must be non-null before any row is created or bound.
     */
    private Context context;

    public OrderDetailCyclePayInfoHolder createPayInfoHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so the row gets layout params suited to
        // the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_order_pay_info, parent, false);
        return new OrderDetailCyclePayInfoHolder(itemView);
    }


    public void bindPayInfoHolder(OrderDetailCyclePayInfoHolder holder, int position) {
        OrderDetailCyclePayInfoVo infoVo = orders.get(position);
        holder.mTvPayway.setText(context.getString(R.string.order_pay_info_payway, getPayWayName(infoVo.getPayWay())));
        // The amount is formatted by NumberUtils.getMoneyType before it goes into the
        // order_pay_info_money text.
        holder.mTvMoney.setText(context.getString(R.string.order_pay_info_money, NumberUtils.getMoneyType(infoVo.getAmount())));
    }

    /**
     * Maps pay codes 1, 3 and 5 to the alipay, wechat and under_line strings. Any other code, such
     * as 2, gives an empty name, so the row shows the payway label with nothing filled in.
     */
    private String getPayWayName(int payWay) {
        switch (payWay) {
            case 1:
                return context.getString(R.string.alipay);
            case 3:
                return context.getString(R.string.wechat);
            case 5:
                return context.getString(R.string.under_line);
        }
        return "";
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return orders == null ? 0 : orders.size();
    }


}
