/*
 * Binds U-gift refund rows from OrderRefundUGiftVo: id, refund status, package name, unit price,
 * item name, quantity, the total computed as price times count, refunded amount and a sized
 * background image. It reuses the station refund row layout and fills its rent_hour_num view with
 * the quantity. The ViewHolder's fields come from ButterKnife.bind in its constructor, so they are
 * ready by the time onBindItem runs.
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
import cn.lanlarex.www.ui.buy.models.OrderRefundUGiftVo;
import cn.lanlarex.www.utils.NumberUtils;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import java.math.BigDecimal;

public class UGiftRefundAdapter extends BaseListFragment.BaseListAdapter<OrderRefundUGiftVo> {


    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot false, so the root's layout
        // parameters apply while the list itself attaches the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rent_hour_order_infos_refund_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItem(ItemClickViewHolder itemHolder, int position) {
        final ViewHolder holder = (ViewHolder) itemHolder;
        OrderRefundUGiftVo data = getItem(position);
        holder.mOrderNumberText.setText(String.valueOf(data.getId()));
        holder.mOrderPayWait.setText(data.getRefundStatus(holder.itemView.getContext()));
        holder.mOrderNameText.setText(data.getMemberPackageName());
        // The unit price is formatted by NumberUtils.getMoneyType.
        holder.mRentHourOrderPriceText.setText(NumberUtils.getMoneyType(data.getMoney()));
        holder.mRentHourFlow.setText(data.getName());
        // For example, a count of 3 shows "x3".
        holder.mRentHourNum.setText("x" + data.getCount());

        // The total is the unit price times the count, computed in BigDecimal and then turned into
        // a double for formatting. For example, 12.50 × 3 gives 37.5, which goes into
        // order_return_reserve_actual3.
        double money = data.getMoney().multiply(BigDecimal.valueOf(data.getCount())).doubleValue();
        holder.mOrderReturnReserveActual.setText(holder.itemView.getContext().getString(R.string.order_return_reserve_actual3, money));

        // The refunded amount uses the same money formatting as the unit price.
        holder.mOrderReturnReserveMoney.setText(NumberUtils.getMoneyType(data.getRefundAmt()));
        // The background image is sized to DEFAULT_WIDTH on both sides, and the U-shop default
        // drawable serves as both placeholder and error image.
        ImageProcessor.loadPlaceholderImage(holder.itemView.getContext(), holder.mOrderImage, ImageProcessor.getSizedUrl(data.getBgImage(), ImageProcessor.DEFAULT_WIDTH, ImageProcessor.DEFAULT_WIDTH), R.drawable.icon_ushop_default, R.drawable.icon_ushop_default);
    }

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
        @BindView(R.id.rent_hour_num)
        TextView mRentHourNum;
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
