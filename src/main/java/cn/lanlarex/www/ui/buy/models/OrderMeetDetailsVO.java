/*
 * Holds the details of one meeting-room order for display, adding meeting-specific fields (room,
 * equipment flags, times, location, refund state) on top of the rent-order fields kept by its
 * parent class. The overridden accessors map these fields onto the parent's generic order
 * contract: the id comes from orderId, the creation time from createTime, the amount from the
 * parent's order amount, and the status text from OrderStatusHelper. Instances move between
 * Android components as Parcelables. writeToParcel writes the parent's fields first and then this
 * class's fields in a fixed order, and the Parcel constructor reads them back in exactly that
 * order, so the two lists must always change together.
 */
package cn.lanlarex.www.ui.buy.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.www.config.OrderStatusHelper;
import cn.lanlarex.www.ui.station.RentOrderDetailsVOV2;

import java.math.BigDecimal;

public class OrderMeetDetailsVO extends RentOrderDetailsVOV2 implements Parcelable {
    private double singlePrice;
    /**
     * Stored as an int, not a boolean, and parceled with writeInt, like the other int flags beside
     * it.
     */
    private int video;
    private int tel;
    private int sound;
    private int projector;
    private int peopleNum;
    private int allowCoupon;
    private int floor;
    private int orderChanel;
    /**
     * Also returned by getId, so code that reads the parent-level id of this order gets this
     * value.
     */
    private int orderId;
    private int meetingType;
    private int roomId;
    private int openCrowd;
    private String userEmail;
    private String openStarttime;
    private String openEndtime;
    private String endTime;
    private String scheduledTime;
    private String payTime;
    private String stageName;
    private String startTime;
    private String city;
    private String roomName;
    private String pic;
    private String name;

    /**
     * A boxed Double, so it can be null. It is parceled with writeValue, which keeps null through
     * the round trip; writeDouble could not.
     */
    private Double discountHours;
    private String createTime;
    //优惠券号
    private String couponNo;
    /**
     * A boxed Double like discountHours, so null survives parceling and means the value was never
     * set.
     */
    private Double timeLength;
    private int isremind;
    private int remindTime;
    //是否能取消
    private int isCancel;
    //取消操作时间
    private String cancelTime;
    private String rentArea;
    private String meetingTheme;//会议主题
    private double longitude;//经度
    private double latitude;//纬度
    private int isAR;//是否拥有AR
    private String arUrl;
    /**
     * Parceled by Java serialization. A null value comes back as null.
     */
    private BigDecimal rentalPrice;
    private String refundId;
    private long refundUpdateTime;
    private int refundStatus;
    /**
     * Kept separately from refundStatus. Neither value is derived from the other anywhere in this
     * class.
     */
    private String strRefundStatus;
    private String refundOperateReason;
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    /**
     * May return null. Unboxing the result straight into a double throws NullPointerException.
     */
    public Double getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(Double timeLength) {
        this.timeLength = timeLength;
    }

    public int getIsremind() {
        return isremind;
    }

    public void setIsremind(int isremind) {
        this.isremind = isremind;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public int getTel() {
        return tel;
    }

    public void setTel(int tel) {
        this.tel = tel;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getOpenEndtime() {
        return openEndtime;
    }

    public void setOpenEndtime(String openEndtime) {
        this.openEndtime = openEndtime;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(int peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getScheduledTime() {
        return scheduledTime;
    }

    public void setScheduledTime(String scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public int getVideo() {
        return video;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getProjector() {
        return projector;
    }

    public void setProjector(int projector) {
        this.projector = projector;
    }

    public double getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(double singlePrice) {
        this.singlePrice = singlePrice;
    }

    public String getOpenStarttime() {
        return openStarttime;
    }

    public void setOpenStarttime(String openStarttime) {
        this.openStarttime = openStarttime;
    }

    public int getOrderChanel() {
        return orderChanel;
    }

    public void setOrderChanel(int orderChanel) {
        this.orderChanel = orderChanel;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getRemindTime() {
        return remindTime;
    }

    public void setRemindTime(int remindTime) {
        this.remindTime = remindTime;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public int getSound() {
        return sound;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOpenCrowd() {
        return openCrowd;
    }

    public void setOpenCrowd(int openCrowd) {
        this.openCrowd = openCrowd;
    }

    /**
     * May return null, like getTimeLength, so check before unboxing.
     */
    public Double getDiscountHours() {
        return discountHours;
    }

    public void setDiscountHours(Double discountHours) {
        this.discountHours = discountHours;
    }

    public int getAllowCoupon() {
        return allowCoupon;
    }

    public void setAllowCoupon(int allowCoupon) {
        this.allowCoupon = allowCoupon;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public int getIsCancel() {
        return isCancel;
    }

    public void setIsCancel(int isCancel) {
        this.isCancel = isCancel;
    }

    public String getRentArea() {
        return rentArea;
    }

    public void setRentArea(String rentArea) {
        this.rentArea = rentArea;
    }

    public int getMeetingType() {
        return meetingType;
    }

    public void setMeetingType(int meetingType) {
        this.meetingType = meetingType;
    }

    public String getMeetingTheme() {
        return meetingTheme;
    }

    public void setMeetingTheme(String meetingTheme) {
        this.meetingTheme = meetingTheme;
    }
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getIsAR() {
        return isAR;
    }

    public void setIsAR(int isAR) {
        this.isAR = isAR;
    }

    public String getArUrl() {
        return arUrl;
    }

    public void setArUrl(String arUrl) {
        this.arUrl = arUrl;
    }

    /**
     * May return null when no rental price was set or parceled.
     */
    public BigDecimal getRentalPrice() {
        return rentalPrice;
    }

    public void setRentalPrice(BigDecimal rentalPrice) {
        this.rentalPrice = rentalPrice;
    }

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public long getRefundUpdateTime() {
        return refundUpdateTime;
    }

    public void setRefundUpdateTime(long refundUpdateTime) {
        this.refundUpdateTime = refundUpdateTime;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getStrRefundStatus() {
        return strRefundStatus;
    }

    public void setStrRefundStatus(String strRefundStatus) {
        this.strRefundStatus = strRefundStatus;
    }

    public String getRefundOperateReason() {
        return refundOperateReason;
    }

    public void setRefundOperateReason(String refundOperateReason) {
        this.refundOperateReason = refundOperateReason;
    }

    @Override
    public int getId() {
        // Satisfies the parent's id contract with orderId, so getId() and getOrderId() always
        // agree.
        return orderId;
    }

    @Override
    public int getOrderType() {
        // A constant that no field affects; every instance of this class reports order type 1.
        return 1;
    }

    @Override
    public String getCreateTimeString() {
        // Returns the same string as getCreateTime, with no formatting applied.
        return createTime;
    }

    @Override
    public String getOrderStatusString(Context context) {
        // Looks up the localized status text from the parent's order status. The refund status
        // fields are not consulted.
        return OrderStatusHelper.getOrderStatusText(getOrderStatus(), context);
    }

    @Override
    public BigDecimal getActualAmount() {
        // The actual amount is the parent's order amount as is; singlePrice, rentalPrice and
        // discountHours play no part in it.
        return getOrderAmt();
    }

    /**
     * Leaves every field at its Java default: 0 for numbers and null for strings, Doubles and
     * BigDecimal.
     */
    public OrderMeetDetailsVO() {
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must come first, because the Parcel constructor calls super(in) before reading any field
        // of this class; both sides consume the parent's data first.
        super.writeToParcel(dest, flags);
        dest.writeString(this.createTime);
        dest.writeString(this.couponNo);
        // writeValue writes a type tag before the value, so a null Double is read back as null.
        dest.writeValue(this.timeLength);
        dest.writeInt(this.isremind);
        dest.writeString(this.stageName);
        dest.writeInt(this.tel);
        dest.writeInt(this.roomId);
        dest.writeString(this.userEmail);
        dest.writeString(this.openEndtime);
        dest.writeInt(this.peopleNum);
        dest.writeString(this.endTime);
        dest.writeString(this.payTime);
        dest.writeString(this.city);
        dest.writeString(this.startTime);
        dest.writeString(this.roomName);
        dest.writeString(this.scheduledTime);
        dest.writeInt(this.video);
        dest.writeInt(this.orderId);
        dest.writeInt(this.projector);
        // Written as a primitive double at this position; the constructor reads it with readDouble
        // at the same position.
        dest.writeDouble(this.singlePrice);
        dest.writeString(this.openStarttime);
        dest.writeInt(this.orderChanel);
        dest.writeString(this.pic);
        dest.writeInt(this.remindTime);
        dest.writeInt(this.floor);
        dest.writeInt(this.sound);
        dest.writeString(this.name);
        dest.writeInt(this.openCrowd);
        dest.writeValue(this.discountHours);
        dest.writeInt(this.allowCoupon);
        dest.writeString(this.cancelTime);
        dest.writeInt(this.isCancel);
        dest.writeString(this.rentArea);
        dest.writeInt(this.meetingType);
        dest.writeString(this.meetingTheme);
        // Longitude is written before latitude, and the constructor reads them in that order;
        // swapping one side would exchange the two coordinates.
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeInt(this.isAR);
        dest.writeString(this.arUrl);
        // BigDecimal is Serializable, so it is written whole, scale included.
        dest.writeSerializable(this.rentalPrice);
        dest.writeString(this.refundId);
        dest.writeLong(this.refundUpdateTime);
        dest.writeInt(this.refundStatus);
        dest.writeString(this.strRefundStatus);
        dest.writeString(this.refundOperateReason);
    }

    /**
     * Reads each field in exactly the order writeToParcel wrote it. If one read is added, dropped
     * or moved, every later field gets the wrong bytes, or a read fails on a type mismatch.
     */
    protected OrderMeetDetailsVO(Parcel in) {
        super(in);
        this.createTime = in.readString();
        this.couponNo = in.readString();
        // readValue needs a class loader to rebuild the tagged value. It returns a Double or null.
        this.timeLength = (Double) in.readValue(Double.class.getClassLoader());
        this.isremind = in.readInt();
        this.stageName = in.readString();
        this.tel = in.readInt();
        this.roomId = in.readInt();
        this.userEmail = in.readString();
        this.openEndtime = in.readString();
        this.peopleNum = in.readInt();
        this.endTime = in.readString();
        this.payTime = in.readString();
        this.city = in.readString();
        this.startTime = in.readString();
        this.roomName = in.readString();
        this.scheduledTime = in.readString();
        this.video = in.readInt();
        this.orderId = in.readInt();
        this.projector = in.readInt();
        this.singlePrice = in.readDouble();
        this.openStarttime = in.readString();
        this.orderChanel = in.readInt();
        this.pic = in.readString();
        this.remindTime = in.readInt();
        this.floor = in.readInt();
        this.sound = in.readInt();
        this.name = in.readString();
        this.openCrowd = in.readInt();
        this.discountHours = (Double) in.readValue(Double.class.getClassLoader());
        this.allowCoupon = in.readInt();
        this.cancelTime = in.readString();
        this.isCancel = in.readInt();
        this.rentArea = in.readString();
        this.meetingType = in.readInt();
        this.meetingTheme = in.readString();
        this.longitude=in.readDouble();
        this.latitude=in.readDouble();
        this.isAR=in.readInt();
        this.arUrl=in.readString();
        // readSerializable returns a Serializable, which is cast back to the BigDecimal written
        // earlier.
        this.rentalPrice=(BigDecimal) in.readSerializable();
        this.refundId=in.readString();
        this.refundUpdateTime=in.readLong();
        this.refundStatus=in.readInt();
        this.strRefundStatus=in.readString();
        this.refundOperateReason=in.readString();
    }

    /**
     * Android rebuilds Parcelables through a public static final field named CREATOR. This one
     * builds the meeting subclass, so unparceling yields OrderMeetDetailsVO and not the parent
     * type.
     */
    public static final Parcelable.Creator<OrderMeetDetailsVO> CREATOR = new Parcelable.Creator<OrderMeetDetailsVO>() {
        @Override
        public OrderMeetDetailsVO createFromParcel(Parcel source) {
            return new OrderMeetDetailsVO(source);
        }

        @Override
        public OrderMeetDetailsVO[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new OrderMeetDetailsVO[size];
        }
    };
}
