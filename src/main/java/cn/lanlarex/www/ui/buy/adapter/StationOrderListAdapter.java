/*
 * Fills each row of a station order list from a StationOrderVo: order number, day, workstage name,
 * floor, original total, count, paid amount, status text and a sized thumbnail with a default
 * image. Taps on the row and on the pay button reach the OrderActionListener given to the
 * constructor as the row's position, and a null listener makes both taps do nothing. The
 * ViewHolder's fields are filled by ButterKnife.bind in its constructor, so createItemViewHolder
 * must build it before onBindItem reads them. Pay actions are shown only for order status 1.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.config.OrderStatusHelper;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.buy.models.StationOrderVo;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.galnenia.urworkzkingutils.utils.StringHandleZutil;

public class StationOrderListAdapter extends BaseListFragment.BaseListAdapter<StationOrderVo> {

    /**
     * Receives row and pay taps. It may be null, which both click handlers check before calling
     * it.
     */
    private OrderActionListener actionListener;

    public StationOrderListAdapter(OrderActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the root's layout parameters from the XML are
        // not resolved against the list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rent_hour_order_infos_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItem(ItemClickViewHolder itemHolder, int position) {
        ViewHolder holder = (ViewHolder) itemHolder;
        StationOrderVo orderVo = getItem(position);
        Context context = holder.itemView.getContext();
        holder.mRentHourTime.setText(orderVo.getDay());
        holder.mOrderNumberText.setText(orderVo.getId()+"");
        holder.mOrderNameText.setText(orderVo.getWorkstageName());
        holder.mRentHourFlow.setText(orderVo.getFloorString(context));

        // Shows the original total with the currency sign. getCurrencyTypeInfo and
        // getOriginTotalAmount are used here with no null check.
        holder.mRentHourOrderPriceText.setText(StringHandleZutil.priceAppend(context,orderVo.getCurrencyTypeInfo().getSign(),orderVo.getOriginTotalAmount().toString()));

        // The order count is formatted into rent_hour_order_pay_min3.
        holder.mRentHourOrderPayMin.setText(context.getString(R.string.rent_hour_order_pay_min3, orderVo.getCount()));

        // For SGD or CNY, only the sign-prefixed amount is shown. Any other unit shows payAmount
        // formatted with text_unit_rmb, joined to the sign-prefixed amount through
        // text_append_price_str3. In both branches pay way 4 shows "0.00" in place of the original
        // pay amount. For example, an SGD order with payWay 4 shows its sign followed by "0.00".
        if (orderVo.getCurrencyTypeInfo().getEnUnit().equals("SGD") || orderVo.getCurrencyTypeInfo().getEnUnit().equals("CNY")){
            holder.mRentHourOrderPayPrice.setText(context.getString(R.string.text_append_price_str2, orderVo.getCurrencyTypeInfo().getSign(), orderVo.getPayWay() == 4 ? "0.00" : orderVo.getOriginPayAmount().toString()));
        }else {
            holder.mRentHourOrderPayPrice.setText(context.getString(R.string.text_append_price_str3
                    , context.getString(R.string.text_unit_rmb ,orderVo.getPayAmount().toString())
                    , context.getString(R.string.text_append_price_str2, orderVo.getCurrencyTypeInfo().getSign(), orderVo.getPayWay() == 4 ? "0.00" : orderVo.getOriginPayAmount().toString())));
        }

        // The tag holds the order itself, while the click handler below reports only the position.
        holder.mRentHourOrderPayGo.setTag(orderVo);
        holder.mRentHourOrderPayGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null) {
                    // Reports the position captured when this row was bound.
                    actionListener.onPayClick(position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener != null) {
                    actionListener.onOrderClick(position);
                }
            }
        });


        String img = orderVo.getImg();
        // An empty URL is passed through unsized, so the row falls back to the placeholder image.
        if (!TextUtils.isEmpty(img)) {
            img = ImageProcessor.getSizedUrl(img, ImageProcessor.DEFAULT_WIDTH, ImageProcessor.DEFAULT_WIDTH);
        }
        ImageProcessor.loadPlaceholderImage(context, holder.mOrderImage, img, R.drawable.uw_meet_room_default_bg, R.drawable.uw_meet_room_default_bg);

        // The status label comes from OrderStatusHelper for the order's current status code.
        holder.mOrderPayWait.setText(OrderStatusHelper.getPayStatusText(orderVo.getOrderStatus(), context));

        // Cancel is hidden for every order. It is reset on each bind because holders are reused
        // across rows.
        holder.mRentHourOrderPayCancel.setVisibility(View.GONE);
        // status 1 shows the pay actions, any other status hides them
        if (orderVo.getOrderStatus() == 1) {
            // Both views are set explicitly on every bind, since a recycled holder keeps the
            // visibility its previous row left.
            holder.mRentHourOrderPayLay.setVisibility(View.VISIBLE);
            holder.mRentHourOrderPayGo.setVisibility(View.VISIBLE);
        } else {
            holder.mRentHourOrderPayLay.setVisibility(View.GONE);
        }

    }


    /**
     * Holds the row's views. ButterKnife.bind fills them from the layout when the holder is
     * constructed.
     */
    static class ViewHolder extends ItemClickViewHolder {
        @BindView(R.id.rent_hour_time)
        TextView mRentHourTime;
        @BindView(R.id.rent_hour_flow)
        TextView mRentHourFlow;
        @BindView(R.id.rent_hour_order_pay_min)
        TextView mRentHourOrderPayMin;
        @BindView(R.id.rent_hour_order_pay_price)
        TextView mRentHourOrderPayPrice;
        @BindView(R.id.rent_hour_order_pay_cance)
        TextView mRentHourOrderPayCancel;
        @BindView(R.id.rent_hour_order_pay_go)
        TextView mRentHourOrderPayGo;
        @BindView(R.id.orderImage)
        UWImageView mOrderImage;
        @BindView(R.id.order_name_text)
        TextView mOrderNameText;
        @BindView(R.id.rent_hour_order_price_text)
        TextView mRentHourOrderPriceText;
        @BindView(R.id.rent_hour_order_pay_lay)
        RelativeLayout mRentHourOrderPayLay;
        @BindView(R.id.order_pay_wait)
        TextView mOrderPayWait;
        @BindView(R.id.order_number_text)
        TextView mOrderNumberText;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Both callbacks receive the adapter position of the tapped row, not the order object.
     */
    public interface OrderActionListener {

        void onOrderClick(int position);

        void onPayClick(int position);

    }
}
