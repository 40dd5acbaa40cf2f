/*
 * Lists the lease cycles of a long-term station order, one row per cycle, with its date range,
 * total and paid amounts, a pay button and a paid-off mark. The list arrives through setCycles
 * after construction. Each bind reads the cycle at its position and resets all per-row state,
 * since RecyclerView reuses holders. Rows whose pay status is 2 or 3 become clickable and fetch
 * that cycle's payment records through the hosting activity's request method, then show them in a
 * dialog. The pay button calls back into the same activity.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.app.Dialog;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.http.CompanyManager;
import cn.lanlarex.www.ui.buy.activity.StationLongPaymentDetailsActivity;
import cn.lanlarex.www.ui.buy.models.OrderDetailCyclePayInfoVo;
import cn.lanlarex.www.ui.buy.models.OrderStationLongLeaseCyclesVO;
import cn.lanlarex.www.ui.widget.RentLongorderDetailCyclePayInfoDialog;
import cn.lanlarex.www.utils.DateUtils;
import cn.lanlarex.www.utils.PriceFormatter;

import com.google.gson.reflect.TypeToken;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class StationLongCycleInfoAdapter extends RecyclerView.Adapter {

    private StationLongPaymentDetailsActivity activity;
    /**
     * Null until setCycles is called; getItemCount treats that as an empty list.
     */
    private List<OrderStationLongLeaseCyclesVO> cycles;

    public StationLongCycleInfoAdapter(StationLongPaymentDetailsActivity orderDetailsActivity) {
        activity = orderDetailsActivity;

    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((StationLongCycleInfoHolder) holder, position);
    }

    @Override public int getItemCount() {
        return cycles == null ? 0 : cycles.size();
    }

    public StationLongCycleInfoHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_rent_long_payment_circle, parent, false);
        return new StationLongCycleInfoHolder(view);
    }

    public void bindHolder(StationLongCycleInfoHolder holder, int position) {
        final OrderStationLongLeaseCyclesVO cycle = cycles.get(position);
        // Both cycle times go through DateUtils.formatDate and fill the two placeholders of a
        // shared time-range string.
        holder.mCircleTime.setText(activity.getString(R.string.meet_room_reser_item_time, DateUtils.formatDate(cycle.getStartTime()), DateUtils.formatDate(cycle.getEndTime())));
        holder.mPayMoney.setText(PriceFormatter.format(cycle.getTotalAmount()));
        holder.mPayYet.setText(PriceFormatter.format(cycle.getRealAmount()));
        // Visibility is set in both branches because a recycled holder may still show the button
        // from a cycle that could be paid.
        if (cycle.isCanPay() == 1) {
            holder.toPay.setVisibility(View.VISIBLE);
        } else {
            holder.toPay.setVisibility(View.GONE);
        }
        // The paid-off mark appears only for pay status 3, which is also one of the two clickable
        // statuses in bindPayAction.
        holder.mIvPayOff.setVisibility(cycle.getPayStatus() == 3 ? View.VISIBLE : View.GONE);

        bindPayAction(cycle, holder);
        // The listener is replaced on each bind. It does not pass the cycle, so startPay works
        // from whatever state the activity holds.
        holder.toPay.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                activity.startPay();
            }
        });
    }

    /**
     * Statuses 2 and 3 attach a row click and show the tips icon. Every other status clears the
     * listener and hides the icon, so a reused row cannot keep a click handler that loads another
     * cycle's records. For example, a holder bound first to a status 2 cycle and then to a status
     * 1 cycle ends with no listener.
     */
    private void bindPayAction(final OrderStationLongLeaseCyclesVO cycle, final StationLongCycleInfoHolder holder) {
        switch (cycle.getPayStatus()) {
            case 2:
            case 3:
                holder.rl_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        loadCyclePayInfo(cycle.getOrderId(), cycle.getId());
                    }
                });
                holder.mIvTips.setVisibility(View.VISIBLE);
                break;
            default:
                holder.rl_layout.setOnClickListener(null);
                holder.mIvTips.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The ids are sent as strings. The TypeToken tells the response handling to parse the payload
     * as a list of OrderDetailCyclePayInfoVo, which is what lets onResponse cast obj to that list
     * type.
     */
    private void loadCyclePayInfo(int orderId, int id) {
        activity.request(CompanyManager.getInstance().getCyclePayInfo(String.valueOf(orderId), String.valueOf(id)),
                new TypeToken<ArrayList<OrderDetailCyclePayInfoVo>>() {}.getType(), new ResponseCallback() {
            @Override public void onResponse(Object obj) {
                showCyclePayDialog((ArrayList<OrderDetailCyclePayInfoVo>) obj);
            }
            private void showCyclePayDialog(ArrayList<OrderDetailCyclePayInfoVo> payInfo) {
                RentLongorderDetailCyclePayInfoDialog dialog = new RentLongorderDetailCyclePayInfoDialog(activity, payInfo);
                // When the object is a Dialog, it is handed to VdsAgent.showDialog instead of
                // having show called on it directly.
                if (!(dialog instanceof Dialog)) {
                    dialog.show();
                } else {
                    VdsAgent.showDialog((Dialog) dialog);
                }
            }
        });
    }

    /**
     * Stores the list reference and calls notifyDataSetChanged so every visible row is rebound.
     */
    public void setCycles(List<OrderStationLongLeaseCyclesVO> cycles) {
        this.cycles = cycles;
        notifyDataSetChanged();
    }

    class StationLongCycleInfoHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.circle_time) TextView mCircleTime;
        @Bind(R.id.pay_money) TextView mPayMoney;
        @Bind(R.id.pay_yet) TextView mPayYet;
        @Bind(R.id.iv_tips) ImageView mIvTips;
        @Bind(R.id.iv_pay_off) ImageView mIvPayOff;
        @Bind(R.id.rl_layout) View rl_layout;
        @Bind(R.id.toPay) TextView toPay;

        public StationLongCycleInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
