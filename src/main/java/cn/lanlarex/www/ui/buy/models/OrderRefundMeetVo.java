/*
 * Holds one meeting-room refund record and adapts it to the OrderListItem contract, so that it can
 * appear in the shared order and refund list views. Raw values come in through setters or the
 * Parcel constructor. The interface methods turn them into display strings, choosing localized
 * resources through the Context passed in. Money is shown as the currency sign plus the original
 * refund amount, or as discount hours when refundChannel is 4. Parceling writes and reads the
 * fields in one fixed order, so both lists must be edited together.
 */
package cn.lanlarex.www.ui.buy.models;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.config.OrderStatusHelper;
import cn.lanlarex.www.utils.TextUtil;
import cn.lanlarex.www.utils.URTimeUtil;

import com.galnenia.urworkzkingutils.entity.CurrencyTypeVo;

import java.math.BigDecimal;

public class OrderRefundMeetVo implements Parcelable, OrderListItem {

    private int refundId;
    private int orderId;
    private int refundChannel;
    private int refundStatus;
    /**
     * The money-display methods format originRefundAmt, not this field; refundAmt is only stored
     * and parceled.
     */
    private double refundAmt;
    private String pic;
    private String createTime;
    private String city;
    private int floor;
    private String roomName;
    private String stageName;
    private int peopleNum;
    private String scheduledTime;
    private int roomId;
    private int type;
    private int meetingType;
    /**
     * Source of the refund time that getReundTime shows, in preference to the createTime string.
     */
    private long createAt;
    //优惠券号
    private String couponNo;

    private int workstageId;
    /**
     * Only stored and parceled; no display method here reads it.
     */
    private double refundUrtime;
    /**
     * Shown for channel 4 through String.valueOf, so 2.0 appears as "2.0" and 1.5 as "1.5".
     */
    private double discountHours;//优惠时长

    /**
     * Has no null fallback. Every money method calls getSign on it when refundChannel is not 4, so
     * it must be set before those methods run for such records.
     */
    private CurrencyTypeVo currencyType;
    private BigDecimal originRefundAmt;

    public BigDecimal getOriginRefundAmt() {
        // Null-safe. An unset amount reads as BigDecimal.ZERO, so the money text becomes the
        // currency sign followed by "0" instead of failing on a null.
        return originRefundAmt == null ? BigDecimal.ZERO : originRefundAmt;
    }

    public void setOriginRefundAmt(BigDecimal originRefundAmt) {
        this.originRefundAmt = originRefundAmt;
    }

    public CurrencyTypeVo getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(CurrencyTypeVo currencyType) {
        this.currencyType = currencyType;
    }

    public double getDiscountHours() {
        return discountHours;
    }

    public void setDiscountHours(double discountHours) {
        this.discountHours = discountHours;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public int getRefundId() {
        return refundId;
    }

    public void setRefundId(int refundId) {
        this.refundId = refundId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getRefundChannel() {
        return refundChannel;
    }

    public void setRefundChannel(int refundChannel) {
        this.refundChannel = refundChannel;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public double getRefundAmt() {
        return refundAmt;
    }

    public void setRefundAmt(double refundAmt) {
        this.refundAmt = refundAmt;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getScheduledTime() {
        return scheduledTime;
    }

    public void setScheduledTime(String scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMeetingType() {
        return meetingType;
    }

    public void setMeetingType(int meetingType) {
        this.meetingType = meetingType;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public int getWorkstageId() {
        return workstageId;
    }

    public void setWorkstageId(int workstageId) {
        this.workstageId = workstageId;
    }

    public OrderRefundMeetVo() {

    }

    public double getRefundUrtime() {
        return refundUrtime;
    }

    public void setRefundUrtime(double refundUrtime) {
        this.refundUrtime = refundUrtime;
    }

    @Override
    public String getImgUrl() {
        return this.pic;
    }

    @Override
    public String getTime() {
        return this.scheduledTime;
    }

    @Override
    public String getName() {
        return this.stageName;
    }

    @Override
    public String getFlow(Context context) {
        // This label decides whether the room name already carries the room-type wording.
        String str = context.getString(R.string.rent_hour_room_order_type);
        // A non-empty roomName that contains the label is used as is. An empty or null name, or
        // one without the label, goes through the rent_hour_room_order_type2 format. The chosen
        // name and the floor text from TextUtil.getFloor(floor) then fill rent_hour_flow_text.
        String orderType = context.getString(R.string.rent_hour_flow_text,
                !TextUtils.isEmpty(roomName) && roomName.contains(str) ? roomName : context.getString(R.string.rent_hour_room_order_type2, roomName),
                TextUtil.getFloor(floor));
        return orderType;
    }

    @Override
    public String getRefundNumber() {
        // Renders the int id as decimal text, for example refundId 1024 gives "1024".
        return String.valueOf(this.refundId);
    }

    @Override
    public String getOrderMoney(Context context) {
        // Channel 4 shows discount hours through order_return_state_actual2, for example
        // discountHours 2.0 is passed in as "2.0". Any other channel shows the currency sign
        // followed by getOriginRefundAmt().toString(), where BigDecimal keeps its scale, so 150.00
        // prints as "150.00".
        if (refundChannel == 4) {
            if (refundChannel == 4) {
                return context.getString(R.string.order_return_state_actual2, String.valueOf(discountHours));
            } else {
                return context.getString(R.string.order_return_reserve_actual, currencyType.getSign() + getOriginRefundAmt().toString());
            }
        } else {
            return currencyType.getSign() + getOriginRefundAmt().toString();
        }
    }

    @Override
    public String getSinglePrice() {
        return "GONE";
    }

    @Override
    public String getRefundMoney(Context context) {
        // Gives the same text as getOrderMoney for every channel: discount hours for channel 4,
        // and otherwise the sign and original refund amount.
        if (refundChannel == 4) {
            if (refundChannel == 4) {
                return context.getString(R.string.order_return_state_actual2, String.valueOf(discountHours));
            } else {
                return currencyType.getSign() + getOriginRefundAmt().toString();
            }
        } else {
            return currencyType.getSign() + getOriginRefundAmt().toString();
        }
    }

    @Override
    public String getOrderSource() {
        // The order source is the numeric orderId as text.
        return String.valueOf(this.orderId);
    }

    @Override
    public String getReundTime() {
        // Formatted from the createAt timestamp, not from the createTime string.
        return URTimeUtil.getTimeForSlashYMDhms(createAt);
    }

    @Override
    public String getRefundCloseCause() {
        return "GONE";
    }

    @Override
    public String getRefundCause() {
        return "GONE";
    }

    @Override
    public String getRefundType(Context context) {
        // Every record of this class reports the same refund type label, whatever its fields hold.
        return context.getString(R.string.refund_order_type);
    }

    @Override
    public String getRefundStatus(Context context) {
        // The status text and the icon in getRefundStatusImg both key off the same refundStatus,
        // so they stay consistent with each other.
        return OrderStatusHelper.getRefundStatusText(refundStatus, context);
    }

    @Override
    public Drawable getRefundStatusImg(Context context) {
        // Resolves the drawable through the resource id that OrderStatusHelper maps from
        // refundStatus.
        return context.getResources().getDrawable(OrderStatusHelper.getRefundIconRes(refundStatus));
    }

    @Override
    public String getRefundAmount(Context context) {
        // Same rules as getRefundMoney: channel 4 shows discount hours, and every other channel
        // shows the currency sign plus the original refund amount.
        if (refundChannel == 4) {
            if (refundChannel == 4) {
                return context.getString(R.string.order_return_state_actual2, String.valueOf(discountHours));
            } else {
                return currencyType.getSign() + getOriginRefundAmt().toString();
            }
        } else {
            return currencyType.getSign() + getOriginRefundAmt().toString();
        }
    }

    @Override
    public String getRefundExplain() {
        return "GONE";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads fields in this exact order, so any change here must be repeated
        // there.
        dest.writeInt(this.refundId);
        dest.writeInt(this.orderId);
        dest.writeInt(this.refundChannel);
        dest.writeInt(this.refundStatus);
        dest.writeDouble(this.refundAmt);
        dest.writeString(this.pic);
        dest.writeString(this.createTime);
        dest.writeString(this.city);
        dest.writeInt(this.floor);
        dest.writeString(this.roomName);
        dest.writeString(this.stageName);
        dest.writeInt(this.peopleNum);
        dest.writeString(this.scheduledTime);
        dest.writeInt(this.roomId);
        dest.writeInt(this.type);
        dest.writeInt(this.meetingType);
        dest.writeLong(this.createAt);
        dest.writeString(this.couponNo);
        dest.writeInt(this.workstageId);
        dest.writeDouble(this.refundUrtime);
        dest.writeDouble(this.discountHours);
        // writeParcelable records the concrete class before its content and also accepts null.
        dest.writeParcelable(this.currencyType,flags);
        dest.writeSerializable(this.originRefundAmt);
    }

    /**
     * Reads each field in the order writeToParcel wrote it; a mismatch shifts every later read.
     */
    protected OrderRefundMeetVo(Parcel in) {
        this.refundId = in.readInt();
        this.orderId = in.readInt();
        this.refundChannel = in.readInt();
        this.refundStatus = in.readInt();
        this.refundAmt = in.readDouble();
        this.pic = in.readString();
        this.createTime = in.readString();
        this.city = in.readString();
        this.floor = in.readInt();
        this.roomName = in.readString();
        this.stageName = in.readString();
        this.peopleNum = in.readInt();
        this.scheduledTime = in.readString();
        this.roomId = in.readInt();
        this.type = in.readInt();
        this.meetingType = in.readInt();
        this.createAt = in.readLong();
        this.couponNo = in.readString();
        this.workstageId = in.readInt();
        this.refundUrtime = in.readDouble();
        this.discountHours = in.readDouble();
        // Needs CurrencyTypeVo's class loader so the recorded class name can be resolved when the
        // Parcelable is rebuilt.
        this.currencyType=in.readParcelable(CurrencyTypeVo.class.getClassLoader());
        // Returns null when null was written, and in that case getOriginRefundAmt falls back to
        // zero.
        this.originRefundAmt= (BigDecimal) in.readSerializable();
    }

    /**
     * Android finds this public static final CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<OrderRefundMeetVo> CREATOR = new Parcelable.Creator<OrderRefundMeetVo>() {
        @Override
        public OrderRefundMeetVo createFromParcel(Parcel source) {
            return new OrderRefundMeetVo(source);
        }

        @Override
        public OrderRefundMeetVo[] newArray(int size) {
            return new OrderRefundMeetVo[size];
        }
    };
}
