/*
 * Lists meeting-room orders in an AdapterView, one inflated row per OrderMeetVO in the public
 * orders list, which callers assign directly. getView recycles rows through a ButterKnife-bound
 * ViewHolder kept as the row's tag. It fills in text, image and status, and decides which of the
 * cancel and pay buttons show. The listener given to the constructor is shared by both buttons,
 * and each button's tag carries its row's order so the listener can tell which order was tapped.
 * The context and viewHolder fields are overwritten on every getView call.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.ImageManager;
import cn.lanlarex.www.order.OrderStatus;
import cn.lanlarex.www.config.OrderStatusHelper;
import cn.lanlarex.www.ui.buy.models.OrderMeetVO;
import cn.lanlarex.www.utils.FloorUtils;
import cn.lanlarex.www.utils.TimeUtils;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import java.util.ArrayList;

/**
 * 会议室显示的内容
 */
public class OrderMeetAdapter extends BaseAdapter {

    private View.OnClickListener clickListener;
    private Context context;
    private ViewHolder viewHolder;

    /**
     * Assigned from outside. getCount treats null as empty, but getItem and getView assume the
     * list is non-null and the position is in range.
     */
    public ArrayList<OrderMeetVO> orders;

    public OrderMeetAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return (orders != null ? orders.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        return  orders.get(position);

    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an order's id changes when items before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderMeetVO orderMeetVO = orders.get(position);
        context = parent.getContext();
        // Inflates and binds a new holder only when no row is offered for reuse; a recycled row
        // brings its holder back from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rent_hour_order_infos_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.rentHourTime.setText(context.getString(R.string.rent_hour_time_meet, TimeUtils.formatTimeRange(orderMeetVO.getStartTime(), orderMeetVO.getEndTime()), String.valueOf(orderMeetVO.getTimeLength())));
        viewHolder.orderNumberText.setText(orderMeetVO.getOrderId() + "");
        viewHolder.orderNameText.setText(orderMeetVO.getStageName());
        String name = orderMeetVO.getRoomName();
        String room = context.getString(R.string.rent_hour_room_order_type);
        // Appends the room-type word unless the name already contains it, treating a null name as
        // empty. For example, a name of "A" becomes "A" followed by that word.
        String roomName = ((!TextUtils.isEmpty(name) && name.contains(room)) ? name : (name == null ? "" : name) + context.getString(R.string.rent_hour_room_order_type));
        viewHolder.rentHourFlow.setText(context.getString(R.string.rent_hour_flow_text, roomName, FloorUtils.formatFloor(orderMeetVO.getFloor())));
        // A missing rental price is shown as 0.0 rather than passing null to the format.
        viewHolder.rentHourOrderPriceText.setText(context.getString(R.string.rent_hour_order_price_text, orderMeetVO.getRentalPrice() == null ? 0.0 : orderMeetVO.getRentalPrice()));
        // Pay way 4 shows the duration with an amount of "0.00"; every other pay way shows
        // getOrderAmt.
        if (orderMeetVO.getPayWay() == 4) {
            viewHolder.rentHourOrderPayMin.setText(context.getString(R.string.rent_hour_order_pay_min, String.valueOf(orderMeetVO.getTimeLength()), "0.00"));
        } else {
            viewHolder.rentHourOrderPayMin.setText(context.getString(R.string.rent_hour_order_pay_min, String.valueOf(orderMeetVO.getTimeLength()), orderMeetVO.getOrderAmt()));
        }
        viewHolder.rentHourOrderPayCance.setTag(orderMeetVO);
        viewHolder.rentHourOrderPayCance.setOnClickListener(clickListener);

        viewHolder.rentHourOrderPayGo.setTag(orderMeetVO);
        viewHolder.rentHourOrderPayGo.setOnClickListener(clickListener);

        String pic = orderMeetVO.getPic();
        if (!TextUtils.isEmpty(pic)) {
            String newPic = ImageManager.buildImageUrl(pic, ImageManager.IMAGE_SIZE, ImageManager.IMAGE_SIZE);
            ImageManager.loadImage(context, viewHolder.orderImage, newPic, R.drawable.uw_meet_room_default_bg, R.drawable.uw_meet_room_default_bg);
        } else {
            // Resets to the default picture so a recycled row never keeps the previous order's
            // image when this order has none.
            viewHolder.orderImage.setImageResource(R.drawable.uw_meet_room_default_bg);
        }

        viewHolder.orderPayWait.setText(OrderStatusHelper.getOrderStatusText(orderMeetVO.getOrderStatus(), context));
        // Created and paid orders keep the button bar and cancel button only when getIsCancel() is
        // 1, and a created order then forces the bar and pay button visible. For example, a
        // created order with getIsCancel() 0 shows pay but not cancel, and a paid one with 0 shows
        // no bar. Other statuses hide the whole bar and leave its children as they were.
        if (orderMeetVO.getOrderStatus() == OrderStatus.CREATED.getValue() || orderMeetVO.getOrderStatus() == OrderStatus.PAID.getValue()) {
            boolean isCancle = orderMeetVO.getIsCancel() == 1;
            viewHolder.rentHourOrderPayLay.setVisibility(isCancle ? View.VISIBLE : View.GONE);
            viewHolder.rentHourOrderPayCance.setVisibility(isCancle ? View.VISIBLE : View.GONE);
            if (orderMeetVO.getOrderStatus() == OrderStatus.CREATED.getValue()) {
                viewHolder.rentHourOrderPayLay.setVisibility(View.VISIBLE);
                viewHolder.rentHourOrderPayGo.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rentHourOrderPayGo.setVisibility(View.GONE);
            }
        } else {
            viewHolder.rentHourOrderPayLay.setVisibility(View.GONE);
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.rent_hour_order_text)
        TextView rentHourOrderText;
        @Bind(R.id.order_number_text)
        TextView orderNumberText;
        @Bind(R.id.order_pay_wait)
        TextView orderPayWait;
        @Bind(R.id.orderImage)
        UWImageView orderImage;
        @Bind(R.id.order_name_text)
        TextView orderNameText;
        @Bind(R.id.rent_hour_order_price_text)
        TextView rentHourOrderPriceText;
        @Bind(R.id.rent_hour_flow)
        TextView rentHourFlow;
        @Bind(R.id.rent_hour_time)
        TextView rentHourTime;
        @Bind(R.id.rent_hour_order_pay_min)
        TextView rentHourOrderPayMin;
        @Bind(R.id.rent_hour_order_pay_cance)
        TextView rentHourOrderPayCance;
        @Bind(R.id.rent_hour_order_pay_go)
        TextView rentHourOrderPayGo;
        @Bind(R.id.rent_hour_order_pay_lay)
        RelativeLayout rentHourOrderPayLay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
