/*
 * Binds station refund rows from OrderRefundStationVO: id, workstage name, floor label, refunded
 * amount with currency sign, refund status text and a sized image with the station default
 * drawable. Inflation and view lookup happen in createItemViewHolder through the ViewHolder's
 * ButterKnife.bind. onBindItem then only sets text and the image for the item at the given
 * position.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.buy.models.OrderRefundStationVO;
import cn.lanlarex.www.utils.TextUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class StationRefundAdapter extends BaseListFragment.BaseListAdapter<OrderRefundStationVO> {

    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the root's XML layout parameters are not
        // resolved against the list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rent_hour_order_infos_refund_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItem(ItemClickViewHolder itemHolder, int position) {
        ViewHolder holder = (ViewHolder) itemHolder;
        OrderRefundStationVO data = getItem(position);
        holder.mOrderNumberText.setText(String.valueOf(data.getId()));
        holder.mOrderNameText.setText(data.getWorkstageName());

        String floor;
        // Stays 0 when the floor string does not parse as an integer, including null. A value of 0
        // means the raw floor string is used as is.
        int caseNum = 0;
        try {
            caseNum = Integer.valueOf(data.getFloor());
        } catch (NumberFormatException e) {
        }
        // Example: "3" becomes TextUtil.getFloor(3). "B1" fails to parse and stays "B1". "0" also
        // stays raw, because it parses to 0.
        if (caseNum == 0) {
            floor = data.getFloor();
        } else {
            floor = TextUtil.getFloor(caseNum);
        }
        // A null or empty floor clears mRentHourFlow.
        if (!TextUtils.isEmpty(floor)) {
            String floatText = holder.itemView.getContext().getString(R.string.rent_hour_meet_floor2);
            // The rent_hour_meet_floor2 suffix is appended only when the text does not already
            // contain it, so an already-labelled floor is not doubled.
            if (floor.contains(floatText)) {
                holder.mRentHourFlow.setText(floor);
            } else {
                holder.mRentHourFlow.setText(floor.concat(floatText));
            }
        } else {
            holder.mRentHourFlow.setText("");
        }
        // The sign and the refunded amount are joined by plain string concatenation, with no
        // number formatting.
        holder.mOrderReturnReserveMoney.setText(data.getCurrencyTypeInfo().getSign() + data.getOriginRefundAmt());
        // The status label is resolved by the data object from the row's context.
        holder.mOrderPayWait.setText(data.getRefundStatus(holder.itemView.getContext()));

        // The image URL always goes through getSizedUrl, even when empty, and the station default
        // drawable serves as both placeholder and error image.
        ImageProcessor.loadPlaceholderImage(holder.itemView.getContext(), holder.mOrderImage, ImageProcessor.getSizedUrl(data.getImg(), ImageProcessor.DEFAULT_WIDTH, ImageProcessor.DEFAULT_WIDTH), R.drawable.icon_station_default, R.drawable.icon_station_default);
    }


    /**
     * Holds the refund row's views. ButterKnife.bind fills them when the holder is constructed.
     */
    static class ViewHolder extends ItemClickViewHolder {
        @BindView(R.id.rent_hour_order_text)
        TextView mRentHourOrderText;
        @BindView(R.id.orderImage)
        UWImageView mOrderImage;
        @BindView(R.id.order_number_text)
        TextView mOrderNumberText;
        @BindView(R.id.order_pay_wait)
        TextView mOrderPayWait;
        @BindView(R.id.order_name_text)
        TextView mOrderNameText;
        @BindView(R.id.rent_hour_order_price_text)
        TextView mRentHourOrderPriceText;
        @BindView(R.id.rent_hour_flow)
        TextView mRentHourFlow;
        @BindView(R.id.order_return_reserve_actual)
        TextView mOrderReturnReserveActual;
        @BindView(R.id.order_return_reserve_money)
        TextView mOrderReturnReserveMoney;
        @BindView(R.id.order_return_reserve_money_text)
        TextView mOrderReturnReserveMoneyText;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
