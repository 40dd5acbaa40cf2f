/*
 * Fills list rows for refund records (OrderRefundActiveVo) in the order_infos_event_list layout.
 * createItemViewHolder inflates a row and wraps it in ViewHolder, whose fields ButterKnife fills
 * in the constructor. onBindItem then reads the item at the position and sets the refund number,
 * linked order id, status label and color, image, stage and room names, and the refund amount and
 * channel. Visibility and colors are set on every bind so a recycled row takes them from its new
 * item.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseListFragment.BaseListAdapter;
import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.buy.models.OrderRefundActiveVo;
import cn.lanlarex.www.utils.TextUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class ActiveRefundAdapter extends BaseListAdapter<OrderRefundActiveVo> {

    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root element's layout params from the XML are not
        // applied inside the list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_infos_event_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItem(ItemClickViewHolder holder2, int position) {
        ViewHolder holder = (ViewHolder) holder2;
        OrderRefundActiveVo vo = getItemAt(position);
        // Status 0 colors both amount views with the wait-pay color; every other status resets
        // them to order_people, so a row recycled from a status-0 item loses that color.
        if (vo.getRefundStatus() == 0) {
            holder.mOrderPayMoney.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.order_status_wait_pay));
            holder.mOrderPayMoneyText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.order_status_wait_pay));
        }else {
            holder.mOrderPayMoney.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.order_people));
            holder.mOrderPayMoneyText.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.order_people));
        }
        // The label comes from a fixed string; the value beside it is the refundId.
        holder.mOrderNumber.setText(R.string.order_refund_number);
        holder.mOrderNumberText.setText(String.valueOf(vo.getRefundId()));
        // order_to_id is a format string; the order id is converted to a string and inserted into
        // it.
        holder.mOrderToId.setText(holder.itemView.getContext().getString(R.string.order_to_id, String.valueOf(vo.getOrderId())));
        // The arrow and date are hidden and the type label shown on every row, whatever the item.
        holder.mOrderArrows.setVisibility(View.GONE);
        holder.mMeetDateText.setVisibility(View.GONE);
        holder.mOrderTypeText.setVisibility(View.VISIBLE);
        // Maps refundStatus to the text and color of mOrderPayWait, and only status 0 shows the
        // mPayment view. Statuses 5, 6 and any value above 12 fall to default, which looks the
        // same as 4; e.g. refundStatus 6 shows order_pay_cacal_state in order_status_cancal.
        switch (vo.getRefundStatus()) {
            case 0://待付款
                holder.mPayment.setVisibility(View.VISIBLE);
                holder.mOrderPayWait.setText(R.string.order_pay_wait_state);
                holder.mOrderPayWait.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.order_status_wait_pay));
                break;
            case 1:
                holder.mPayment.setVisibility(View.GONE);
                holder.mOrderPayWait.setText(R.string.order_pay_finsh_state);
                holder.mOrderPayWait.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.order_status_payed));
                break;
            case 2:
                holder.mPayment.setVisibility(View.GONE);
                holder.mOrderPayWait.setText(R.string.order_pay_now_state);
                holder.mOrderPayWait.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.order_status_useing));
                break;
            case 3:
                holder.mPayment.setVisibility(View.GONE);
                holder.mOrderPayWait.setText(R.string.order_pay_success_state);
                holder.mOrderPayWait.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.order_status_finish));
                break;
            case 4:
                holder.mPayment.setVisibility(View.GONE);
                holder.mOrderPayWait.setText(R.string.order_pay_cacal_state);
                holder.mOrderPayWait.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.order_status_cancal));
                break;
            case 7:
                holder.mPayment.setVisibility(View.GONE);
                // Statuses 7 and 9 share the order_status_unpassed color but show different
                // labels.
                holder.mOrderPayWait.setText(R.string.order_status_auditing);
                holder.mOrderPayWait.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.order_status_unpassed));
                break;
            case 8:
                holder.mPayment.setVisibility(View.GONE);
                holder.mOrderPayWait.setText(R.string.order_status_passed);
                holder.mOrderPayWait.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.order_status_useing));
                break;
            case 9:
                holder.mPayment.setVisibility(View.GONE);
                holder.mOrderPayWait.setText(R.string.order_status_unpassed);
                holder.mOrderPayWait.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.order_status_unpassed));
                break;
            case 10:
                holder.mPayment.setVisibility(View.GONE);
                holder.mOrderPayWait.setText(R.string.order_status_handling);
                holder.mOrderPayWait.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.order_status_useing));
                break;
            case 11:
                holder.mPayment.setVisibility(View.GONE);
                holder.mOrderPayWait.setText(R.string.order_status_refunded);
                // Statuses 11 and 12 both use the gray text color.
                holder.mOrderPayWait.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.uw_text_color_gray));
                break;
            case 12:
                holder.mPayment.setVisibility(View.GONE);
                holder.mOrderPayWait.setText(R.string.order_status_paying);
                holder.mOrderPayWait.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.uw_text_color_gray));
                break;
            default:
                holder.mPayment.setVisibility(View.GONE);
                holder.mOrderPayWait.setText(R.string.order_pay_cacal_state);
                holder.mOrderPayWait.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.order_status_cancal));
                break;
        }
        // Requests the picture sized to DEFAULT_WIDTH by DEFAULT_WIDTH, passing icon_ushop_default
        // for both drawable arguments.
        ImageProcessor.loadPlaceholderImage(holder.mOrderImage.getContext(),holder.mOrderImage, ImageProcessor.getSizedUrl(vo.getPic(), ImageProcessor.DEFAULT_WIDTH, ImageProcessor.DEFAULT_WIDTH), R.drawable.icon_ushop_default, R.drawable.icon_ushop_default);
        holder.mOrderMeetingName.setText(vo.getStageName());
        holder.mMeetNumberAddress.setText(vo.getRoomName());
        holder.mOrderTypeText.setText(holder.itemView.getContext().getString(R.string.order_list_type_activity));
        // The refund amount is formatted once through TextUtil.getBigDecimal into the order_rental
        // string and used by each channel branch below.
        String refund=holder.itemView.getContext().getString(R.string.order_rental, TextUtil.getBigDecimal(vo.getRefundAmt())) ;
        // Channels 1, 2 and 3 each set the channel name, the amount label and the amount text;
        // they differ only in the channel name. Any other channel value leaves these three views
        // unchanged by this bind.
        switch (vo.getRefundChannel()){
            case 1:
                holder.mMeetPay.setText(R.string.order_pay_aliPay);
                holder.mOrderPayMoneyText.setText(refund);
                holder.mOrderPayMoney.setText(R.string.order_pay_refund_money);
                break;
            case 2:
                holder.mMeetPay.setText(R.string.order_pay_unionpay);
                holder.mOrderPayMoneyText.setText(refund);
                holder.mOrderPayMoney.setText(R.string.order_pay_refund_money);
                break;
            case 3:
                holder.mMeetPay.setText(R.string.order_pay_wechat);
                holder.mOrderPayMoney.setText(R.string.order_pay_refund_money);
                holder.mOrderPayMoneyText.setText(refund);
                break;
        }

    }

    static class ViewHolder extends ItemClickViewHolder {
        @BindView(R.id.order_number)
        TextView mOrderNumber;
        @BindView(R.id.order_number_text)
        TextView mOrderNumberText;
        @BindView(R.id.order_pay_wait)
        TextView mOrderPayWait;
        @BindView(R.id.orderImage)
        UWImageView mOrderImage;
        @BindView(R.id.order_type_text)
        TextView mOrderTypeText;
        @BindView(R.id.order_meeting_Name)
        TextView mOrderMeetingName;
        @BindView(R.id.meet_number_address)
        TextView mMeetNumberAddress;
        @BindView(R.id.meet_date_text)
        TextView mMeetDateText;
        @BindView(R.id.meet_pay)
        TextView mMeetPay;
        @BindView(R.id.order_arrows)
        ImageView mOrderArrows;
        @BindView(R.id.payment)
        TextView mPayment;
        @BindView(R.id.order_payment_Lay)
        LinearLayout mOrderPaymentLay;
        @BindView(R.id.order_pay_money)
        TextView mOrderPayMoney;
        @BindView(R.id.order_pay_money_text)
        TextView mOrderPayMoneyText;
        @BindView(R.id.order_to_id)
        TextView mOrderToId;
        /**
         * Binding in the constructor means every view field is set before onBindItem first runs
         * for this holder.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
