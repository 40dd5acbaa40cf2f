/*
 * Shows meeting-room refunds (OrderRefundMeetVo) as rows of a BaseListFragment list.
 * createItemViewHolder inflates the refund row, and the ViewHolder binds its views. onBindItem
 * then writes the refund id, venue name, room and floor, refunded amount, picture and refund
 * status. No click listeners are set here.
 */
package cn.lanlarex.www.ui.buy.adapter;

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
import cn.lanlarex.www.ui.buy.models.OrderRefundMeetVo;
import cn.lanlarex.www.utils.TextUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class MeetRefundAdapter extends BaseListFragment.BaseListAdapter<OrderRefundMeetVo> {

    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int position) {
        // Inflated without a parent; ButterKnife binds the views in the ViewHolder constructor.
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.rent_hour_order_infos_refund_list,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItem(ItemClickViewHolder holder, int position) {
        ViewHolder mHolder= (ViewHolder) holder;
        OrderRefundMeetVo data = getItemAt(position);
        // Appending an empty string turns the refund id into text, so setText does not read it as
        // a resource id.
        mHolder.mOrderNumberText.setText(data.getRefundId() + "");
        mHolder.mOrderNameText.setText(data.getStageName());


        // The room name and the floor text from TextUtil.getFloor fill the meet_number_address
        // format.
        mHolder.mRentHourFlow.setText(mHolder.itemView.getContext().getString(R.string.meet_number_address, data.getRoomName(), TextUtil.getFloor(data.getFloor())));


        if(!Double.isNaN( data.getRefundAmt())){
            data.getRefundAmt();
        }
        // The shown amount is the currency sign directly followed by the original refund amount's
        // toString. For example, a sign "S$" and amount text "20.00" give "S$20.00". Neither
        // getCurrencyType nor getOriginRefundAmt may be null here.
        String unit = data.getCurrencyType().getSign();
        mHolder.mOrderReturnReserveMoney.setText(unit + data.getOriginRefundAmt().toString());



        // The picture URL is resized to a DEFAULT_WIDTH square without an emptiness check, and the
        // default room drawable is passed for both drawable arguments.
        ImageProcessor.loadPlaceholderImage(mHolder.itemView.getContext(),  mHolder.mOrderImage, ImageProcessor.getSizedUrl(data.getPic(), ImageProcessor.DEFAULT_WIDTH, ImageProcessor.DEFAULT_WIDTH), R.drawable.uw_meet_room_default_bg, R.drawable.uw_meet_room_default_bg);
        // The status text comes from the refund item itself, given the row's context.
        mHolder.mOrderPayWait.setText(data.getRefundStatus(mHolder.itemView.getContext()));


    }


    /**
     * ButterKnife.bind fills these fields in the constructor. The ids must match those in the
     * binding class.
     */
    static class ViewHolder extends ItemClickViewHolder {
        @BindView(R.id.rent_hour_order_text)
        TextView mRentHourOrderText;
        @BindView(R.id.order_number_text)
        TextView mOrderNumberText;
        @BindView(R.id.order_pay_wait)
        TextView mOrderPayWait;
        @BindView(R.id.orderImage)
        UWImageView mOrderImage;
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
