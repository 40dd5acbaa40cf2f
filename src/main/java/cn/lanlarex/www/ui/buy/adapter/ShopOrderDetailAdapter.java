/*
 * Feeds a RecyclerView showing one shop order. A header row shows the status, the payment
 * countdown and the delivery or pickup details; one row per ordered item shows the item and its
 * refund button; a footer shows the amounts, the transfer details, the timestamps and the invoice.
 * onCreateViewHolder and onBindViewHolder pick the row kind by view type: -100 for the header,
 * -101 for the footer and any other value for an item. All three binders read the shared
 * detailItem, orderDetailVo and orderHistory, so the setters must run before rows bind. Refund
 * taps go out through RefundListener, and item taps through the inherited listener field.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.recyclerview.LoadMoreAdapter;
import cn.lanlarex.www.ui.buy.activity.DeliveryActivity;
import cn.lanlarex.www.ui.buy.models.OrderHistoryVo;
import cn.lanlarex.www.ui.buy.models.ShopOrderDetailItemVo;
import cn.lanlarex.www.ui.buy.models.ShopOrderDetailVo;
import cn.lanlarex.www.ui.buy.models.ShopOrderItemVo;
import cn.lanlarex.www.utils.URTimeUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.galnenia.urworkzkingutils.utils.DateHandleZutil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShopOrderDetailAdapter extends LoadMoreAdapter {
    /**
     * Ordered items, one per item row. The constructor replaces this initial empty list with the
     * caller's list, which may be null; in that case getDataCount reports 0.
     */
    ArrayList<ShopOrderItemVo> items = new ArrayList<>();
    private Context context;
    /**
     * Full order detail. It supplies the footer's transfer account details and the header
     * countdown's creation time and pay amount, and it is passed whole to the delivery screen. It
     * is read without a null check on those paths, so it must be set before they run.
     */
    private ShopOrderDetailVo orderDetailVo;
    /**
     * Order summary that drives most of the header, footer and refund-button state. The header and
     * footer skip binding while it is null, but item rows read its order status directly, so it
     * must be set before any item row binds.
     */
    public ShopOrderDetailItemVo detailItem;
    /**
     * Delivery method labels from a string array resource, indexed directly by the order's
     * delivery type.
     */
    private final String[] deliveryMethods;
    /**
     * Order status history. When delivery is not self-pickup, the header shows the note and time
     * of entry 0, so the list must then be non-null and non-empty.
     */
    private List<OrderHistoryVo> orderHistory;

    /**
     * Only stores the value, as do the other setters; rows already on screen keep their content
     * until they are bound again.
     */
    public void setShopOrderDetailVo(ShopOrderDetailVo orderDetailVo) {
        this.orderDetailVo = orderDetailVo;
    }

    public void setListener(RefundListener listener) {
        this.refundListener = listener;
    }

    /**
     * Receives the item of a tapped refund button. It is called without a null check, so it must
     * be set before any refund button can be tapped.
     */
    private RefundListener refundListener;

    /**
     * Reads the delivery labels from resources at construction. The items list is kept by
     * reference, so later changes to the caller's list are seen on the next bind.
     */
    public ShopOrderDetailAdapter(Context context, ArrayList<ShopOrderItemVo> items, List<OrderHistoryVo> orderHistory) {
        deliveryMethods = context.getResources().getStringArray(R.array.shop_delivery_method);
        this.items = items;
        this.context = context;
        this.orderHistory = orderHistory;
    }

    public void setDetailItem(ShopOrderDetailItemVo detailItem) {
        this.detailItem = detailItem;
    }

    public void setOrderHistory(List<OrderHistoryVo> orderHistory) {
        this.orderHistory = orderHistory;
    }

    /**
     * Maps an adapter position to an item by subtracting one leading row, so position 1 gives
     * index 0. Item binding subtracts headerCount instead, so the two agree only when headerCount
     * is 1.
     */
    public ShopOrderItemVo getItem(int position) {
        return items.get(position - 1);
    }

    @Override
    public int getDataCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case -100:
                // The head and foot are inflated with a null parent, so layout_ attributes on their
                // roots are not applied; an item row takes its width from the list.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_order_detail_context_base_new, null);
                return new ViewHeaderHolder(view);
            case -101:
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_order_detail_footer, null);
                return new ViewBottomHolder(view2);
            default:
                // Item rows are inflated against parent without attaching them. The RecyclerView
                // adds them itself, while the root's layout parameters are still applied.
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_order_detail_item, parent, false);
                return new ViewHolder(view1);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Must use the same view-type cases as onCreateViewHolder; otherwise a binder would cast a
        // holder to the wrong class.
        switch (getItemViewType(position)) {
            case -100:
                bindHeaderHolder(context, holder);
                break;
            case -101:
                bindFooter(context, holder);
                break;
            default:
                bindItemHolder(holder, position);
                break;
        }
    }

    /**
     * Binds one item row and its refund button. Every visibility is set on each pass because
     * holders are reused for different rows.
     */
    private void bindItemHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The items index is the adapter position minus the rows before the items; with
        // headerCount 1, position 3 binds items[2].
        final ShopOrderItemVo item = items.get(position - headerCount);
        if (item != null) {
            // The image URL is resized to LARGE_SIZE by LARGE_SIZE before loading, with the
            // default image drawable passed for both drawable arguments.
            String imgUrl = ImageProcessor.getSizedUrl(item.getSkuImg(), ImageProcessor.LARGE_SIZE, ImageProcessor.LARGE_SIZE);
            ImageProcessor.loadPlaceholderImage(context, holder.shopOrderDetailItemImg, imgUrl, R.drawable.uw_default_img, R.drawable.uw_default_img);
            String standard = item.getStandard();
            // Specification parts joined by a bar are shown space-separated, so Red|XL becomes Red
            // XL; a null or empty specification hides the line.
            if (!TextUtils.isEmpty(standard))
                standard = standard.replace("|", " ");
            holder.shopOrderDetailItemSpec.setText(standard);
            holder.shopOrderDetailItemSpec.setVisibility(TextUtils.isEmpty(standard) ? View.GONE : View.VISIBLE);
            holder.shopOrderDetailItemPrice.setText(context.getString(R.string.order_rental, item.getPrice()));
            holder.shopOrderDetailItemTitle.setText(item.getName());
            // The quantity is shown as a multiplication sign before the count, for example × 3.
            holder.shopOrderDetailItemNum.setText(TextUtils.concat("\u00d7 ", String.valueOf(item.getCount())));

            // Order statuses 3 to 5 offer a refund button, statuses 6 to 8 show only a refund
            // progress label, and any other status hides the button.
            switch (detailItem.getOrderStatus()) {
                case 3:
                case 4:
                case 5:
                    // The button appears only when a pay amount is present and not negative, so a
                    // paid amount of 0 still shows it. The click listener is installed before
                    // applyRefundState, which removes it again for item statuses 2 and 3.
                    if (detailItem.getPayAmount() != null && detailItem.getPayAmount().doubleValue() >= 0) {
                        holder.applyForRefund.setVisibility(View.VISIBLE);
                        holder.applyForRefund.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                refundListener.onRefund(item);
                            }
                        });
                        applyRefundState(holder, item);
                        break;
                    } else {
                        holder.applyForRefund.setVisibility(View.GONE);
                        break;
                    }
                case 6: //6 7 8
                case 7:
                case 8:
                    applyRefundDoneState(holder, item);
                    break;
                default:
                    holder.applyForRefund.setVisibility(View.GONE);
                    break;
            }
        }

        // Item taps report the position captured at bind time to the inherited listener, if one is
        // set. This listener is attached even when the item is null.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick2(position);
                }
            }
        });
    }

    /*
       申请退款通过
        1. 申请中
        2. 处理中
        3. 处理完成
     */
    private void applyRefundDoneState(ViewHolder holder, ShopOrderItemVo item) {
        switch (item.getStatus()) {
            case 2: //已审核
                holder.applyForRefund.setVisibility(View.VISIBLE);
                holder.applyForRefund.setText(context.getString(R.string.order_handling));
                holder.applyForRefund.setOnClickListener(null);
                holder.applyForRefund.setTextColor(context.getResources().getColor(R.color.shop_orange_confirm));
                holder.applyForRefund.setBackgroundResource(R.drawable.u_gift_refund_bg2);
                break;
            case 3: //已退款
                holder.applyForRefund.setVisibility(View.VISIBLE);
                holder.applyForRefund.setText(context.getString(R.string.order_refunded));
                holder.applyForRefund.setOnClickListener(null);
                holder.applyForRefund.setTextColor(context.getResources().getColor(R.color.shop_orange_confirm));
                holder.applyForRefund.setBackgroundResource(R.drawable.u_gift_refund_bg2);
                break;
            default:
                holder.applyForRefund.setVisibility(View.GONE);
                break;
        }
    }

    /*
        申请退款
        1. 申请退款
        2. 处理中
        3. 已退款
     */
    private void applyRefundState(ViewHolder holder, ShopOrderItemVo item) {
        switch (item.getStatus()) {
            case 1: //待审核
            default:
                holder.applyForRefund.setText(context.getString(R.string.order_status_auditing));
                holder.applyForRefund.setTextColor(context.getResources().getColor(R.color.uw_new_theme_color));
                holder.applyForRefund.setBackgroundResource(R.drawable.u_gift_refund_bg);
                break;
            case 2: //已审核
                holder.applyForRefund.setText(context.getString(R.string.order_handling));
                holder.applyForRefund.setTextColor(context.getResources().getColor(R.color.shop_orange_confirm));
                holder.applyForRefund.setBackgroundResource(R.drawable.u_gift_refund_bg2);
                holder.applyForRefund.setOnClickListener(null);
                break;
            case 3: //已退款
                holder.applyForRefund.setText(context.getString(R.string.order_refunded));
                holder.applyForRefund.setTextColor(context.getResources().getColor(R.color.shop_orange_confirm));
                holder.applyForRefund.setBackgroundResource(R.drawable.u_gift_refund_bg2);
                holder.applyForRefund.setOnClickListener(null);
                break;
        }
    }

    @Override
    public void bindFooter(Context context, RecyclerView.ViewHolder viewHolder) {
        ViewBottomHolder holder = (ViewBottomHolder) viewHolder;
        if (detailItem != null) {
            // Pay way 12 shows the transfer panel and its divider, read from the transfer info of
            // orderDetailVo, which must then be non-null. The account name, number and bank are
            // made selectable so the user can copy them; the remark is not.
            if (detailItem.getPayWay() == 12) {
                //支付方式-汇款方式显示
                holder.shopOrderDetailPayType.setVisibility(View.VISIBLE);
                holder.imgDriver2.setVisibility(View.VISIBLE);
                //收款人户名

                holder.textRemittanceName.setTextIsSelectable(true);
                holder.textRemittanceName.setText(orderDetailVo.getTransferInfo().getAccountName());
                //收款人账号
                holder.textRemittanceNum.setTextIsSelectable(true);
                holder.textRemittanceNum.setText(orderDetailVo.getTransferInfo().getAccountId());
                //开户银行
                holder.textRemittanceAccountBank.setTextIsSelectable(true);
                holder.textRemittanceAccountBank.setText(orderDetailVo.getTransferInfo().getAccountBank());
                //汇款备注
                holder.textRemittanceRemark.setText(orderDetailVo.getTransferInfo().getRemark());
            } else {
                holder.shopOrderDetailPayType.setVisibility(View.GONE);
                holder.imgDriver2.setVisibility(View.GONE);
            }
            //创建时间
            holder.shopOrderCrateTime.setText(URTimeUtil.getTimeForYMDhms(detailItem.getCreateTime()));
            //总价
            holder.shopOrderDetailTotalPrice.setText(context.getString(R.string.order_rental, detailItem.getTotalAmount().subtract(detailItem.getFreight())));
            //优惠券
            holder.shopOrderDetailCouponTv.setText(context.getString(R.string.order_rental2, detailItem.getCouponAmount() == null ? String.valueOf(0) : detailItem.getCouponAmount()));
            // The goods total above excludes freight: a total of 105.00 with freight of 5.00 shows
            // 100.00, and both must be non-null. A missing coupon amount is shown as 0, and its
            // row is hidden when the amount is null or zero at any scale.
            holder.rvCouponLabel.setVisibility(detailItem.getCouponAmount() == null || detailItem.getCouponAmount().compareTo(BigDecimal.ZERO) == 0 ? View.GONE : View.VISIBLE);
            //礼品卡
            holder.shopOrderDetailGiftcardTv.setText(context.getString(R.string.order_rental2, detailItem.getGiftCardAmount() == null ? String.valueOf(0) : detailItem.getGiftCardAmount()));
            // The gift card row follows the coupon row's rule: its text shows 0 for a null amount,
            // and the row is hidden for a null or zero amount.
            holder.rvGiftcardLabel.setVisibility(detailItem.getGiftCardAmount() == null || detailItem.getGiftCardAmount().compareTo(BigDecimal.ZERO) == 0 ? View.GONE : View.VISIBLE);
            //总计
            holder.tvTotalPayTittle.setText(context.getString(detailItem.getOrderStatus() != 2 && detailItem.getOrderStatus() != 3 && detailItem.getOrderStatus() != 4 ? R.string.order_need_pay_money : R.string.order_pay_msg_money));
            // A missing pay amount is shown as 0.
            holder.shopOrderDetailPay.setText(context.getString(R.string.order_rental, detailItem.getPayAmount() == null ? String.valueOf(0) : detailItem.getPayAmount()));
            holder.shopOrderDetailFreight.setText(context.getString(R.string.order_rental, detailItem.getFreight().toString()));

            // A null or empty note shows the placeholder remark text instead.
            if (detailItem.getNote() != null && detailItem.getNote().length() > 0) {
                holder.shopRemarks.setText(detailItem.getNote());
            } else {
                holder.shopRemarks.setText(context.getString(R.string.shop_remarks_empty));
            }

            // Without an invoice title, the whole invoice block is hidden. Otherwise the tax
            // number and invoice note rows are hidden separately when empty, and their text is
            // still set so a reused footer does not keep old values.
            if (TextUtils.isEmpty(detailItem.getInvoiceTitle())) {
                holder.invoice_layout.setVisibility(View.GONE);
            } else {
                holder.invoice_layout.setVisibility(View.VISIBLE);
                holder.shop_invoice_head.setText(detailItem.getInvoiceTitle());

                holder.tax_number.setVisibility(TextUtils.isEmpty(detailItem.getTaxNumber()) ? View.GONE : View.VISIBLE);
                holder.shop_order_tax_number.setText(detailItem.getTaxNumber());

                holder.invoice_remark.setVisibility(TextUtils.isEmpty(detailItem.getInvoiceNote()) ? View.GONE : View.VISIBLE);
                holder.shop_order_invoice_remark.setText(detailItem.getInvoiceNote());
            }
            // Status 2 shows only the pay time, statuses 3 to 5 add the delivery time, and any
            // other status hides both rows.
            switch (detailItem.getOrderStatus()) {
                case 2:
                    holder.pay_time.setVisibility(View.VISIBLE);
                    holder.send_time.setVisibility(View.GONE);
                    holder.shop_order_pay_time.setText(URTimeUtil.getTimeForYMDhms(detailItem.getPayTime()));
                    break;
                case 3:
                case 4:
                case 5:
                    holder.pay_time.setVisibility(View.VISIBLE);
                    holder.send_time.setVisibility(View.VISIBLE);
                    holder.shop_order_pay_time.setText(URTimeUtil.getTimeForYMDhms(detailItem.getPayTime()));
                    holder.shop_order_send_time.setText(URTimeUtil.getTimeForYMDhms(detailItem.getDeliveryTime()));
                    break;
                case 1:
                case 9:
                default:
                    holder.pay_time.setVisibility(View.GONE);
                    holder.send_time.setVisibility(View.GONE);
                    break;
            }

        }
    }

    /**
     * Fills the header with the offline payment countdown, the order number, the status text, the
     * delivery or pickup details and the logistics link; nothing is bound while detailItem is
     * null.
     */
    private void bindHeaderHolder(final Context context, RecyclerView.ViewHolder viewHolder) {
        ViewHeaderHolder holder = (ViewHeaderHolder) viewHolder;

        if (detailItem != null) {
            // The countdown panel shows only for pay way 12 orders in status 1, and it takes the
            // place of the spacer view. It reads the creation time and pay amount from the order
            // inside orderDetailVo, which must therefore be non-null.
            if (detailItem.getPayWay() == 12 && detailItem.getOrderStatus() == 1) {
                holder.llAwait.setVisibility(View.VISIBLE);
                holder.viewSpace.setVisibility(View.GONE);
                long createTime = orderDetailVo.getOrder().getCreateTime();
                // 864000 s = 10 days
                int i = 864000 + DateHandleZutil.getDistanceSecond(DateHandleZutil.getCurrentDateTime(), DateHandleZutil.dateTimeFormat(createTime));
                // The remaining time is computed once per bind and formatted by secondTodhmin, so
                // the text stays fixed until the header is bound again.
                holder.tvLeftTime.setText(context.getString(R.string.text_offline_remaining_time, orderDetailVo.getOrder().getPayAmount().toString(), DateHandleZutil.secondTodhmin(i)));
            } else {
                holder.llAwait.setVisibility(View.GONE);
                holder.viewSpace.setVisibility(View.VISIBLE);
            }
            //订单编号
            holder.shopOrderNumber.setText(String.valueOf(detailItem.getId()));
            //订单状态
            switch (detailItem.getOrderStatus()) {
                case 1://待付款
                    holder.shopOrderStatusTv.setText(context.getString(R.string.order_shop_stay));
                    break;
                case 2://待发货
                    holder.shopOrderStatusTv.setText(context.getString(R.string.order_shop_delivery));
                    break;
                case 3://待收货
                    holder.shopOrderStatusTv.setText(context.getString(R.string.order_shop_ric));
                    break;
                case 4://已收货
                case 5:
                    holder.shopOrderStatusTv.setText(context.getString(R.string.order_pay_success_state));
                    break;
                case 6://退货
                case 7:
                case 8:
                    holder.shopOrderStatusTv.setText(context.getString(R.string.order_close));
                    break;
                case 9://待审核
                    holder.shopOrderStatusTv.setText(context.getString(R.string.order_shop_staying));
                    break;
                // Any unlisted status shows the same closed text as statuses 6 to 8.
                default:
                    holder.shopOrderStatusTv.setText(context.getString(R.string.order_close));
                    break;
            }

            //配送方式
            int deliveryType = detailItem.getDeliveryType();
            // The delivery type is used directly as an array index, so it must lie within the
            // shop_delivery_method array; type 2 reads its third entry.
            holder.tvShopOrderDelivery.setText(deliveryMethods[deliveryType]);
            // Type 2 is self-pickup and shows the user address in the pickup row. Every other type
            // shows the delivery row: the first history entry's note and time, plus the receiver's
            // name, phone and address.
            if (deliveryType == 2) {
                holder.llSelfLifting.setVisibility(View.VISIBLE);
                holder.llDelivery.setVisibility(View.GONE);

                holder.tvShopOrderSelfLifting.setText(detailItem.getUserAddress());
            } else {
                holder.llSelfLifting.setVisibility(View.GONE);
                holder.llDelivery.setVisibility(View.VISIBLE);
                //收获地址
                holder.shop_order_down_success.setText(orderHistory.get(0).getNote());
                holder.shopOrderStatusTime.setText(URTimeUtil.getTimeForYMDhms(orderHistory.get(0).getCreateTime()));
                holder.shopReceiverName.setText(detailItem.getUserName());
                holder.shopReceiverPhone.setText(detailItem.getUserPhone());
                holder.shopReceiverAddress.setText(detailItem.getUserAddress());
            }
            //去往物流
            holder.status_transport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens DeliveryActivity with orderDetailVo under the key shopOrderDetailVo.
                    // The field is read at tap time, so the value set most recently is the one
                    // sent.
                    Intent intent = new Intent(context, DeliveryActivity.class);
                    intent.putExtra("shopOrderDetailVo", orderDetailVo);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Header holder. ButterKnife.bind in its constructor fills the annotated fields through the
     * ViewHeaderHolder binding, so each id must exist in the header layout.
     */
    static class ViewHeaderHolder extends ItemClickViewHolder {

        @BindView(R.id.ll_await)
        LinearLayout llAwait;
        @BindView(R.id.tv_left_time)
        TextView tvLeftTime;
        @BindView(R.id.shop_order_number)
        TextView shopOrderNumber;
        @BindView(R.id.view_space)
        View viewSpace;
        @BindView(R.id.shop_receiver_name)
        TextView shopReceiverName;
        @BindView(R.id.shop_receiver_phone)
        TextView shopReceiverPhone;
        @BindView(R.id.shop_receiver_address)
        TextView shopReceiverAddress;
        @BindView(R.id.shop_order_status_tv)
        TextView shopOrderStatusTv;
        @BindView(R.id.shop_order_down_success)
        TextView shop_order_down_success;
        @BindView(R.id.shop_order_status_time)
        TextView shopOrderStatusTime;
        @BindView(R.id.tv_shop_order_delivery)
        TextView tvShopOrderDelivery;
        @BindView(R.id.tv_shop_order_self_lifting)
        TextView tvShopOrderSelfLifting;
        @BindView(R.id.status_transport)
        RelativeLayout status_transport;
        @BindView(R.id.ll_self_lifting)
        LinearLayout llSelfLifting;
        @BindView(R.id.ll_delivery)
        LinearLayout llDelivery;

        ViewHeaderHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Item row holder. Unlike the static header holder, it is an inner class, but its fields are
     * filled the same way through ButterKnife.
     */
    protected class ViewHolder extends ItemClickViewHolder {

        @BindView(R.id.shop_order_detail_item_img)
        UWImageView shopOrderDetailItemImg;
        @BindView(R.id.shop_order_detail_item_price)
        TextView shopOrderDetailItemPrice;
        @BindView(R.id.shop_order_detail_item_spec)
        TextView shopOrderDetailItemSpec;
        @BindView(R.id.shop_order_detail_item_title)
        TextView shopOrderDetailItemTitle;
        @BindView(R.id.shop_order_detail_item_num)
        TextView shopOrderDetailItemNum;
        @BindView(R.id.apply_for_refund)
        TextView applyForRefund;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Footer holder whose annotated fields are filled at construction by ButterKnife; every id
     * must be present in the footer layout.
     */
    protected class ViewBottomHolder extends ItemClickViewHolder {
        @BindView(R.id.shop_order_detail_total_price)
        TextView shopOrderDetailTotalPrice;
        @BindView(R.id.rv_coupon_label)
        RelativeLayout rvCouponLabel;
        @BindView(R.id.rv_giftcard_label)
        RelativeLayout rvGiftcardLabel;
        @BindView(R.id.shop_order_detail_giftcard_tv)
        TextView shopOrderDetailGiftcardTv;
        @BindView(R.id.shop_order_detail_coupon_tv)
        TextView shopOrderDetailCouponTv;
        @BindView(R.id.tv_total_pay_tittle)
        TextView tvTotalPayTittle;
        @BindView(R.id.shop_order_detail_pay)
        TextView shopOrderDetailPay;
        @BindView(R.id.shop_order_detail_freight)
        TextView shopOrderDetailFreight;
        @BindView(R.id.shop_order_detail_pay_type)
        LinearLayout shopOrderDetailPayType;
        @BindView(R.id.text_remittance_name)
        TextView textRemittanceName;
        @BindView(R.id.text_remittance_num)
        TextView textRemittanceNum;
        @BindView(R.id.text_remittance_account_bank)
        TextView textRemittanceAccountBank;
        @BindView(R.id.text_remittance_remark)
        TextView textRemittanceRemark;
        @BindView(R.id.img_driver2)
        ImageView imgDriver2;
        @BindView(R.id.shop_order_crate_time)
        TextView shopOrderCrateTime;
        @BindView(R.id.pay_time)
        LinearLayout pay_time;
        @BindView(R.id.shop_order_pay_time)
        TextView shop_order_pay_time;
        @BindView(R.id.send_time)
        LinearLayout send_time;
        @BindView(R.id.shop_order_send_time)
        TextView shop_order_send_time;
        @BindView(R.id.invoice_layout)
        LinearLayout invoice_layout;
        @BindView(R.id.shop_invoice_head)
        TextView shop_invoice_head;
        @BindView(R.id.tax_number)
        LinearLayout tax_number;
        @BindView(R.id.shop_order_tax_number)
        TextView shop_order_tax_number;
        @BindView(R.id.invoice_remark)
        LinearLayout invoice_remark;
        @BindView(R.id.shop_order_invoice_remark)
        TextView shop_order_invoice_remark;
        @BindView(R.id.shop_remarks)
        TextView shopRemarks;

        ViewBottomHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback for a refund button tap, given the row's item. The adapter only reports the tap and
     * does not change the row itself.
     */
    public interface RefundListener {
        void onRefund(ShopOrderItemVo vo);
    }
}
