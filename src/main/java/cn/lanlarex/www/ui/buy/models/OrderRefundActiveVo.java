/*
 * Holds one activity-type refund record, with its refund, order, room, site and picture fields, so
 * it can be passed between Android components as a Parcelable. Values are filled through the
 * setters or rebuilt from a Parcel. writeToParcel and the Parcel constructor must handle the same
 * twelve values in the same order, because CREATOR relies on that pairing to rebuild an equal
 * object.
 */
package cn.lanlarex.www.ui.buy.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * 退款--活动类型VO
 */
public class OrderRefundActiveVo implements Parcelable {
    private int refundId; //退款id
    private int orderId; //退款对应的订单id
    private int refundChannel; //退款渠道
    private int refundStatus; //退款状态
    private BigDecimal refundAmt; //退款金额
    private String createTime; //退款创建时间
    private String roomName; //退款会议室名称
    private String stageName; //退款站点名
    private int roomId; //会议室编号
    private int type;
    private int discountHours;
    /**
     * No setter exists for pic, so within this class it is only filled by the Parcel constructor.
     */
    private String pic; //活动图片

    public String getPic() {
        return pic;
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

    public BigDecimal getRefundAmt() {
        return refundAmt;
    }

    public void setRefundAmt(BigDecimal refundAmt) {
        this.refundAmt = refundAmt;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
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

    public int getDiscountHours() {
        return discountHours;
    }

    public void setDiscountHours(int discountHours) {
        this.discountHours = discountHours;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format: refundId, orderId, refundChannel, refundStatus,
        // refundAmt, createTime, roomName, stageName, roomId, type, discountHours, pic.
        dest.writeInt(this.refundId);
        dest.writeInt(this.orderId);
        dest.writeInt(this.refundChannel);
        dest.writeInt(this.refundStatus);
        // Parcel has no BigDecimal writer, so the amount goes through Java serialization; a null
        // amount is written as null and read back as null.
        dest.writeSerializable(this.refundAmt);
        dest.writeString(this.createTime);
        dest.writeString(this.roomName);
        dest.writeString(this.stageName);
        dest.writeInt(this.roomId);
        dest.writeInt(this.type);
        dest.writeInt(this.discountHours);
        dest.writeString(this.pic);
    }

    /**
     * Empty constructor for building an instance field by field through the setters.
     */
    public OrderRefundActiveVo() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; inserting or reordering a field
     * on only one side shifts every later value into the wrong field.
     */
    protected OrderRefundActiveVo(Parcel in) {
        this.refundId = in.readInt();
        this.orderId = in.readInt();
        this.refundChannel = in.readInt();
        this.refundStatus = in.readInt();
        // Cast is needed because readSerializable returns a plain Serializable.
        this.refundAmt = (BigDecimal) in.readSerializable();
        this.createTime = in.readString();
        this.roomName = in.readString();
        this.stageName = in.readString();
        this.roomId = in.readInt();
        this.type = in.readInt();
        this.discountHours = in.readInt();
        this.pic = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<OrderRefundActiveVo> CREATOR = new Parcelable.Creator<OrderRefundActiveVo>() {
        @Override
        public OrderRefundActiveVo createFromParcel(Parcel source) {
            return new OrderRefundActiveVo(source);
        }

        @Override
        public OrderRefundActiveVo[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new OrderRefundActiveVo[size];
        }
    };
}
