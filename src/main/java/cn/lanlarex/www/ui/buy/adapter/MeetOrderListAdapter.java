/*
 * Binds meeting-room orders (OrderMeetVO) into rows of a BaseListFragment list.
 * createItemViewHolder inflates a row, and the ViewHolder binds its views. onBindItem then fills
 * in the time, order number, venue, room and floor, prices and status from the item at that
 * position, loads the room picture, and decides whether the pay area shows. Row taps and
 * pay-button taps go to the OnOrderClickListener given to the constructor, along with the row
 * position.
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

import com.galnenia.urworkzkingutils.singleclick.SingleClick;

import cn.lanlarex.businessbase.base.BaseListFragment;
import cn.lanlarex.www.R;
import cn.lanlarex.www.config.OrderStatusHelper;
import cn.lanlarex.www.manager.ImageProcessor;
import cn.lanlarex.www.recyclerview.ItemClickViewHolder;
import cn.lanlarex.www.ui.buy.models.OrderMeetVO;
import cn.lanlarex.www.utils.TextUtil;
import cn.lanlarex.www.utils.URTimeUtil;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class MeetOrderListAdapter extends BaseListFragment.BaseListAdapter<OrderMeetVO> {
    /**
     * Receives pay taps and row taps. It is null-checked on every tap, so passing null simply
     * makes taps do nothing.
     */
    MeetOrderListAdapter.OnOrderClickListener orderListener;

    /**
     * Both callbacks receive the position captured when the row was bound; the order object itself
     * is not passed.
     */
    public interface OnOrderClickListener {

        void onPayClick(int position);
        void onOrderClick(int position);

    }


    public MeetOrderListAdapter(MeetOrderListAdapter.OnOrderClickListener listener) {
        orderListener = listener;
    }

    @Override
    public ItemClickViewHolder createItemViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rent_hour_order_infos_list, null);

        return new MeetOrderListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindItem(ItemClickViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        // The item at this position supplies every value below. Its getCurrencyType() is
        // dereferenced without a check, so every order must carry a currency type.
        OrderMeetVO data = getItemAt(position);
        Context mContext = holder.itemView.getContext();
        // The time line combines the start-to-end range formatted by URTimeUtil with the time
        // length turned into text.
        mHolder.mRentHourTime.setText(mContext.getString(R.string.rent_hour_time_meet,URTimeUtil.getDateTime(data.getStartTime(), data.getEndTime()),"" + data.getTimeLength() ));
        // Appending an empty string turns the id into text, because TextView.setText with an int
        // would read it as a string resource id.
        mHolder.mOrderNumberText.setText(data.getOrderId() + "");
        mHolder.mOrderNameText.setText(data.getStageName());

        String hour_order_type = mContext.getString(R.string.rent_hour_room_order_type);
        String hour_order_type2 = mContext.getString(R.string.rent_hour_room_order_type2, data.getRoomName());

        String text2 = "";
        // The room name is used as it is only when it already contains the
        // rent_hour_room_order_type text. An empty name, or one without that text, is shown
        // through the rent_hour_room_order_type2 format instead, which takes the room name as its
        // argument.
        if (TextUtils.isEmpty(data.getRoomName()) || !data.getRoomName().contains(hour_order_type)) {
            text2 = hour_order_type2;
        }else {
            text2 = data.getRoomName();
        }
        mHolder.mRentHourFlow.setText(mContext.getString(R.string.rent_hour_flow_text,text2, TextUtil.getFloor(data.getFloor())));

        // A null original rental price is shown as 0.0, so the format call always gets a number.
        mHolder.mRentHourOrderPriceText.setText(mContext.getString(R.string.rent_hour_order_price_text2,data.getCurrencyType().getSign(),data.getOriginRentalPrice()==null?0.0:data.getOriginRentalPrice()));
        mHolder.mRentHourOrderPayMin.setText(mContext.getString(R.string.rent_hour_order_pay_min,"" + data.getTimeLength()));

        String text = "0.00";
        // pay way 4 shows a zero amount
        if (data.getCurrencyType().getEnUnit().equals("SGD") || data.getCurrencyType().getEnUnit().equals("CNY")) {
            // For SGD and CNY orders, a single amount is shown after the order's currency sign.
            mHolder.mRentHourOrderPayPrice.setText(mContext.getString(R.string.text_append_price_str2,data.getCurrencyType().getSign(),data.getPayWay()!= 4 ? data.getOriginOrderAmt().toString():text));
        } else {
            // Every other currency shows two amounts through text_append_price_str3: the order
            // amount formatted by text_unit_rmb, then the original amount after the order's
            // currency sign.
            mHolder.mRentHourOrderPayPrice.setText(mContext.getString(R.string.text_append_price_str3,mContext.getString(R.string.text_unit_rmb,data.getOrderAmt().toString()),
                    mContext.getString(R.string.text_append_price_str2,data.getCurrencyType().getSign(),data.getPayWay()!=4 ? data.getOriginOrderAmt().toString():text)));
        }

        // The order is attached to the pay button as its tag. The click handlers below use only
        // the position.
        mHolder.mRentHourOrderPayGo.setTag(data);
        mHolder.mRentHourOrderPayGo.setOnClickListener(new View.OnClickListener() {


            @Override
            @SingleClick
            public void onClick(View v) {
                if (orderListener != null) {
                    // The pay tap runs through a method marked SingleClick; the row tap below has
                    // no such mark.
                    orderListener.onPayClick(position);
                }
            }

        });
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (orderListener != null) {
                    orderListener.onOrderClick(position);
                }
            }

        });



        String url =data.getPic();
        // A non-empty picture URL is first resized to a DEFAULT_WIDTH by DEFAULT_WIDTH square. An
        // empty or null URL is passed on as an empty string with the same default room drawable.
        if (!TextUtils.isEmpty(url)) {
            String imageUrl = ImageProcessor.getSizedUrl(url, ImageProcessor.DEFAULT_WIDTH, ImageProcessor.DEFAULT_WIDTH);
            ImageProcessor.loadPlaceholderImage(mContext, mHolder.mOrderImage, imageUrl, R.drawable.uw_meet_room_default_bg, R.drawable.uw_meet_room_default_bg);
        } else {
            ImageProcessor.loadPlaceholderImage(mContext, mHolder.mOrderImage, "", R.drawable.uw_meet_room_default_bg, R.drawable.uw_meet_room_default_bg);
        }
        mHolder.mOrderPayWait.setText(OrderStatusHelper.getOrderStatusText(data.getOrderStatus(),mContext));
        // The cancel button is hidden for every order.
        mHolder.mRentHourOrderPayCancel.setVisibility(View.GONE);
        // only status 0 shows the pay button
        if(data.getOrderStatus() == 0){
            // Rows are recycled, so both branches set the pay layout's visibility, and the pay
            // button is made visible again here.
            mHolder.mRentHourOrderPayLay.setVisibility(View.VISIBLE);
            mHolder.mRentHourOrderPayGo.setVisibility(View.VISIBLE);
        }else{
            mHolder.mRentHourOrderPayLay.setVisibility(View.GONE);
        }


    }


    /**
     * Holds the row's views. ButterKnife.bind fills the fields in the constructor, and the ids
     * must match those used by the binding class.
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
        @BindView(R.id.rent_hour_time)
        TextView mRentHourTime;
        @BindView(R.id.rent_hour_order_pay_min)
        TextView mRentHourOrderPayMin;
        @BindView(R.id.rent_hour_order_pay_price)
        TextView mRentHourOrderPayPrice;
        @BindView(R.id.rent_hour_order_pay_cance)
        TextView mRentHourOrderPayCancel;
        @BindView(R.id.rent_hour_order_pay_go)
        TextView mRentHourOrderPayGo;
        @BindView(R.id.rent_hour_order_pay_lay)
        RelativeLayout mRentHourOrderPayLay;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
