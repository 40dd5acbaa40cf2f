/*
 * Binds each cancel-rent order in a list to a row showing its id, status text and total amount,
 * plus a nested list of its items. Tapping the row or its show-all area opens the details screen
 * with the order id. Each bind builds a new inner adapter for the nested RecyclerView and passes
 * it at most the first two items; the show-all area appears only when there are more. The holder
 * gets its views through ButterKnife in its constructor. The refund-money area is shown only for
 * status 2 with refund type 2.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.buy.activity.CancelRentDetailsActivity;
import cn.lanlarex.www.ui.buy.models.CancelRentListVo;
import cn.lanlarex.www.utils.NumberUtils;

public class CancelRentListAdapter extends BaseListFragment.BaseListAdapter<CancelRentListVo> {

    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed, so the item root's layout width and height attributes are not
        // applied as layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cancel_rent_list, null);
        return new ViewHolder(itemView);
    }

    /*这     个方法有2个参数，position 代表第几条，holder就是拿到当前条目中的各控件，*/
    @Override
    public void onBindItem(ItemClickViewHolder h, final int position) {
        // The cast holds because createItemViewHolder only ever returns this ViewHolder type.
        final ViewHolder holder = (ViewHolder)h;

        final CancelRentListVo vo = getItemAt(position);

        // Unknown status values give an empty string, so the status text is blank.
        holder.mOrderPayWait.setText(getStatusText(vo.getStatus(),holder.itemView.getContext()));

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(holder.itemView.getContext(),CancelRentDetailsActivity.class);
                intent.putExtra("id",vo.getId());
                holder.itemView.getContext().startActivity(intent);
            }
        });
        holder.mOrderNumberText.setText(String.valueOf(vo.getId()));
        // The total is formatted by NumberUtils.getMoneyType and then turned into a string.
        holder.mOrderReturnReserveMoneyText.setText(String.valueOf(NumberUtils.getMoneyType(vo.getTotalAllAmount())));
        // A new layout manager and inner adapter are set on every bind, so a recycled row never
        // keeps a previous order's nested items.
        holder.mRv.setHasFixedSize(true);
        holder.mRv.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        CancelRentListInnerAdapter adapter = new CancelRentListInnerAdapter(holder.itemView.getContext(),vo.getId());
        // For example, an order with 5 items shows items 0 and 1 plus the show-all area, while an
        // order with exactly 2 items shows both items and hides the area. subList returns a view
        // of the order's list, not a copy.
        if (vo.getList().size() > 2){
            adapter.setList(vo.getList().subList(0,2));
            holder.tv_show_all.setVisibility(View.VISIBLE);
            holder.tv_show_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(holder.itemView.getContext(),CancelRentDetailsActivity.class);
                    intent.putExtra("id",vo.getId());
                    holder.itemView.getContext().startActivity(intent);
                }
            });
        } else {
            adapter.setList(vo.getList());
            holder.tv_show_all.setVisibility(View.GONE);
            // Removing the listener drops the reference to an earlier order that a recycled row
            // may still hold.
            holder.tv_show_all.setOnClickListener(null);
        }
        holder.mRv.setAdapter(adapter);
        // Both branches set the visibility, because a reused row may still carry the previous
        // order's state.
        if (vo.getStatus() == 2 && vo.getRefundType() == 2){
            holder.layout_refund_money.setVisibility(View.VISIBLE);
        }else {
            holder.layout_refund_money.setVisibility(View.GONE);
        }

    }


    static class ViewHolder extends ItemClickViewHolder {
        @BindView(R.id.rent_hour_order_text)
        TextView mRentHourOrderText;
        @BindView(R.id.order_number_text)
        TextView mOrderNumberText;
        @BindView(R.id.order_pay_wait)
        TextView mOrderPayWait;
        @BindView(R.id.rv)
        RecyclerView mRv;
        @BindView(R.id.order_return_reserve_money)
        TextView mOrderReturnReserveMoneyText;
        @BindView(R.id.layout_show_all)
        RelativeLayout tv_show_all;
        @BindView(R.id.layout)
        LinearLayout layout;
        @BindView(R.id.layout_refund_money)
        RelativeLayout layout_refund_money;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Maps status 1, 2 and 3 to string resources. Any other value falls through the switch and
     * returns an empty string.
     */
    private String getStatusText(int status,Context context ) {
        switch (status) {
            case 1:
                return context.getString(R.string.apply_cancel_desk);

            case 2:
                return context.getString(R.string.cancel_desk_yet);
            case 3:
                return context.getString(R.string.company_auth_status_4);
        }
        return "";
    }


}
