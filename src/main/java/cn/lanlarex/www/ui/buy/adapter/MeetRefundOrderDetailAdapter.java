/*
 * Fills the header, item row and bottom sections of a refund detail screen for a meeting-room
 * order, all from the single OrderRefundMeetVo held in the inherited mData. Each onBind override
 * does nothing while mData is null. Otherwise it casts the holder to the matching holder type of
 * the parent adapter and passes it to a private bind method. Refund channel 4 switches the shown
 * amounts between an hour-based string and a money string in all three sections.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.lanlarex.www.R;
import cn.lanlarex.www.manager.ImageManager;
import cn.lanlarex.www.order.OrderStatusUtils;
import cn.lanlarex.www.ui.buy.models.OrderRefundMeetVo;
import cn.lanlarex.www.utils.FloorUtils;
import cn.lanlarex.www.utils.TimeUtils;

/**
 * Reuses the layout, holders and section dispatch of RentRefundOrderDetailAdapter, typed to the
 * meeting-room refund model.
 */
public class MeetRefundOrderDetailAdapter extends RentRefundOrderDetailAdapter<OrderRefundMeetVo>{

    public MeetRefundOrderDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mData != null) {
            bindItemView(mData,((ViewItemHolder) holder));
        }
    }

    /**
     * Shows the room picture, stage name, schedule and the room and floor line. When pic is empty,
     * no image load is started, so the image view keeps whatever it already shows.
     */
    private void bindItemView(OrderRefundMeetVo shopOrderDetailVo, ViewItemHolder viewItemHolder) {
        String pic = shopOrderDetailVo.getPic();
        if (!TextUtils.isEmpty(pic)) {
            String newPic = ImageManager.buildImageUrl(pic, ImageManager.IMAGE_SIZE, ImageManager.IMAGE_SIZE);
            ImageManager.loadImage(mContext, viewItemHolder.mOrderImage, newPic, R.drawable.uw_meet_room_default_bg, R.drawable.uw_meet_room_default_bg);
        }
        viewItemHolder.mOrderNameText.setText(shopOrderDetailVo.getStageName());
        viewItemHolder.mRentHourTime.setText(shopOrderDetailVo.getScheduledTime());
        viewItemHolder.mOrderNameText.setText(shopOrderDetailVo.getStageName());
        String name = shopOrderDetailVo.getRoomName();
        String room = mContext.getString(R.string.rent_hour_room_order_type);
        // Keeps the room name as it is when it already contains the room-type word. Otherwise,
        // including when the name is empty, it formats the name into the second room-type
        // template.
        String roomName = ((!TextUtils.isEmpty(name) && name.contains(room)) ? name : mContext.getString(R.string.rent_hour_room_order_type2,name));
        viewItemHolder.mRentHourFlow.setText(mContext.getString(R.string.rent_hour_flow_text, roomName, FloorUtils.formatFloor(shopOrderDetailVo.getFloor())));
        // For channel 4 the refund is shown as getRefundUrtime divided by 60.0, so 90 becomes
        // "1.5". Other channels show getRefundAmt through the money template.
        if(shopOrderDetailVo.getRefundChannel()==4){
            viewItemHolder.mRentHourOrderPriceText.setText(mContext.getString(R.string.order_return_state_actual2, String.valueOf(shopOrderDetailVo.getRefundUrtime()/60.0)));
        }else{
            viewItemHolder.mRentHourOrderPriceText.setText(mContext.getString(R.string.order_return_state_actual, String.valueOf(shopOrderDetailVo.getRefundAmt())));

        }
        viewItemHolder.mRentHourOrderPriceText.setVisibility(View.GONE);
    }

    @Override
    public void onBindBottomViewHolder(Context context, RecyclerView.ViewHolder holder) {
        if(mData!=null){
            bindBottomView(mData,(ViewBottomHolder)holder);
        }
    }

    /**
     * Writes the paid and refunded figures first. The refund id, source order id and formatted
     * creation time are then written the same way for every channel.
     */
    private void bindBottomView(OrderRefundMeetVo shopOrderDetailVo, ViewBottomHolder viewBottomHolder) {
        // Channel 4 puts getDiscountHours in both figures using the hour template. Every other
        // channel puts getRefundAmt in both using the money template.
        if(shopOrderDetailVo.getRefundChannel()==4) {
            double refundAmt = Double.isNaN(shopOrderDetailVo.getRefundAmt())?0:shopOrderDetailVo.getRefundAmt();
            if(shopOrderDetailVo.getRefundChannel()==4){
                viewBottomHolder.mOrderMoney.setText(mContext.getString(R.string.order_return_state_actual2, String.valueOf(shopOrderDetailVo.getDiscountHours())));
                viewBottomHolder.mOrderRefundMoney.setText(mContext.getString(R.string.order_return_state_actual2, String.valueOf(shopOrderDetailVo.getDiscountHours())));
            }else{
                viewBottomHolder.mOrderMoney.setText(mContext.getString(R.string.order_return_reserve_actual, String.valueOf(refundAmt)));
                viewBottomHolder.mOrderRefundMoney.setText(mContext.getString(R.string.order_return_state_actual, String.valueOf(refundAmt)));
            }
        }else{
            viewBottomHolder.mOrderMoney.setText(mContext.getString(R.string.order_return_state_actual, String.valueOf(shopOrderDetailVo.getRefundAmt())));
            viewBottomHolder.mOrderRefundMoney.setText(mContext.getString(R.string.order_return_state_actual, String.valueOf(shopOrderDetailVo.getRefundAmt())));

        }
        viewBottomHolder.mOrderReturnStateNumber.setText(String.valueOf(shopOrderDetailVo.getRefundId()));
        viewBottomHolder.mOrderSource.setText(String.valueOf(shopOrderDetailVo.getOrderId()));
        viewBottomHolder.mRefundTime.setText(TimeUtils.formatDateTime(shopOrderDetailVo.getCreateAt()));
    }

    /**
     * After binding, hides the close-cause, explanation and cause sections, none of which
     * bindHeaderView fills in.
     */
    @Override
    public void onBindHeaderViewHolder(Context context, RecyclerView.ViewHolder holder) {
        if(mData!=null){
            ViewHeaderHolder viewHeaderHolder = (ViewHeaderHolder) holder;
            viewHeaderHolder.mApplyRefundOnlyYou.setText(R.string.refund_order_type);
            bindHeaderView(mData,viewHeaderHolder);
            viewHeaderHolder.mApplyRefundCloseCause.setVisibility(View.GONE);
            viewHeaderHolder.mApplyRefundExplainLayout.setVisibility(View.GONE);
            viewHeaderHolder.mApplyRefundCauseLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the status icon and status text from OrderStatusUtils by refund status. It then shows
     * the applied refund as discount hours for channel 4, or as getRefundAmt otherwise.
     */
    private void bindHeaderView(OrderRefundMeetVo shopOrderDetailVo, ViewHeaderHolder viewHeaderHolder) {
        viewHeaderHolder.mShopRefundOrderStateImg.setBackgroundDrawable(mContext.getResources().getDrawable(OrderStatusUtils.getRefundStatusIcon(shopOrderDetailVo.getRefundStatus())));
        viewHeaderHolder.mApplyRefundOnlyYou.setText(R.string.refund_order_type);
        viewHeaderHolder.mShopRefundOrderState.setText(OrderStatusUtils.getRefundStatusText(shopOrderDetailVo.getRefundStatus(),mContext));
        if(shopOrderDetailVo.getRefundChannel()==4) {
            double refundAmt = Double.isNaN(shopOrderDetailVo.getRefundAmt())?0:shopOrderDetailVo.getRefundAmt();
            if(shopOrderDetailVo.getRefundChannel()==4){
                viewHeaderHolder.mApplyRefundAmount.setText(mContext.getString(R.string.order_return_state_actual2, String.valueOf(shopOrderDetailVo.getDiscountHours())));
            }else{
                viewHeaderHolder.mApplyRefundAmount.setText(mContext.getString(R.string.order_return_state_actual, String.valueOf(refundAmt)));
            }
        }else{
            viewHeaderHolder.mApplyRefundAmount.setText(mContext.getString(R.string.order_return_state_actual, String.valueOf(shopOrderDetailVo.getRefundAmt())));

        }
    }
}
