/*
 * Holds one order as the app passes it between screens: identifiers, status, amount, payment way,
 * times, venue and room names, and contact details, with plain getters and setters. It implements
 * Parcelable so it can travel in an Intent extra. writeToParcel writes the fields in a fixed
 * order, the Parcel constructor reads them back in that same order, and CREATOR calls that
 * constructor. Two creation-time fields exist, and getCreateTime chooses between them.
 */
package cn.lanlarex.www.ui.personal.order.pojo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.math.BigDecimal;

public class OrderInfo implements Parcelable {
	private static final long serialVersionUID = 1L;

	private String orderId;
	private String pic;
	private int orderStatus;// 订单状态
	private int orderChanel;// 订单渠道
	/**
	 * Exact decimal amount. Parcel has no BigDecimal writer, so it is parceled as a Serializable.
	 */
	private BigDecimal orderAmt;// 订单金额
	private int payWay;// 订单的支付方式 0:优惠券,1:支付宝,2:银联支付,3:微信支付,4:按上限计费,6:企业专享
	// 交易时间
	private String createTime;
	/**
	 * Alternate creation time, used by getCreateTime only when createTime is null or empty.
	 */
	private String creatTime;
	private String startTime;//开始时间
	private String endTime;//结束时间
	private int type;

	/**
	 * 城市
	 */
	private String city;

	/**
	 * 场馆名称
	 */
	private String stageName;
	/**
	 * 格子间名称
	 */
	private String roomName;
	/**
	 * 预约时间
	 */
	private String scheduledTime;
	private int orderUrtime;

	private double timeLength;

	private String userName;//联系人
	private String userPhone;//联系电话
	private String userEmail;//邮箱
	private String companyName;//公司名称
	private String singlePrice;//单价
	private String peopleNum;//预计人数
	private String refundId;
	private int floor;//楼层

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getSinglePrice() {
		return singlePrice;
	}

	public void setSinglePrice(String singlePrice) {
		this.singlePrice = singlePrice;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getUserEmail() {
		return userEmail;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public int getOrderChanel() {
		return orderChanel;
	}

	public void setOrderChanel(int orderChanel) {
		this.orderChanel = orderChanel;
	}

	public BigDecimal getOrderAmt() {
		return orderAmt;
	}

	public void setOrderAmt(BigDecimal orderAmt) {
		this.orderAmt = orderAmt;
	}

	public int getPayWay() {
		return payWay;
	}

	public void setPayWay(int payWay) {
		this.payWay = payWay;
	}

	public String getCreateTime() {
		// Returns createTime when it has text, otherwise creatTime. For example, createTime null
		// and creatTime "X" gives "X".
		return TextUtils.isEmpty(createTime)?creatTime:createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getStageName() {
		return stageName;
	}

	public void setStageName(String stageName) {
		this.stageName = stageName;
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

	public int getOrderUrtime() {
		return orderUrtime;
	}

	public void setOrderUrtime(int orderUrtime) {
		this.orderUrtime = orderUrtime;
	}

	public OrderInfo() {
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public double getTimeLength() {
		return timeLength;
	}

	public void setTimeLength(double timeLength) {
		this.timeLength = timeLength;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getPeopleNum() {
		return peopleNum;
	}

	public void setPeopleNum(String peopleNum) {
		this.peopleNum = peopleNum;
	}

	public String getRefundId() {
		return refundId;
	}

	public void setRefundId(String refundId) {
		this.refundId = refundId;
	}

	public int getFloor() {
		return floor;
	}

	public void setFloor(int floor) {
		this.floor = floor;
	}

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the raw alternate field without the fallback that getCreateTime applies.
     */
    public String getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(String creatTime) {
        this.creatTime = creatTime;
    }

	/**
	 * Android uses this to rebuild instances from a Parcel, for example when an Intent extra is
	 * read with getParcelableExtra. newArray only allocates an array of nulls.
	 */
	public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
		@Override
		public OrderInfo createFromParcel(Parcel source) {
			return new OrderInfo(source);
		}

		@Override
		public OrderInfo[] newArray(int size) {
			return new OrderInfo[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.orderId);
		dest.writeString(this.pic);
		dest.writeInt(this.orderStatus);
		dest.writeInt(this.orderChanel);
		// BigDecimal is Serializable, so it goes through Java serialization here rather than a
		// typed Parcel write.
		dest.writeSerializable(this.orderAmt);
		dest.writeInt(this.payWay);
		dest.writeString(this.createTime);
		dest.writeString(this.creatTime);
		dest.writeString(this.startTime);
		dest.writeString(this.endTime);
		dest.writeInt(this.type);
		dest.writeString(this.city);
		dest.writeString(this.stageName);
		dest.writeString(this.roomName);
		dest.writeString(this.scheduledTime);
		dest.writeInt(this.orderUrtime);
		dest.writeDouble(this.timeLength);
		dest.writeString(this.userName);
		dest.writeString(this.userPhone);
		dest.writeString(this.userEmail);
		dest.writeString(this.companyName);
		dest.writeString(this.singlePrice);
		dest.writeString(this.peopleNum);
		dest.writeString(this.refundId);
		dest.writeInt(this.floor);
	}

	/**
	 * Reads the fields in the order writeToParcel wrote them; one mismatch would shift every later
	 * value. Being protected, it is called by CREATOR and by subclasses.
	 */
	protected OrderInfo(Parcel in) {
		this.orderId = in.readString();
		this.pic = in.readString();
		this.orderStatus = in.readInt();
		this.orderChanel = in.readInt();
		this.orderAmt = (BigDecimal) in.readSerializable();
		this.payWay = in.readInt();
		this.createTime = in.readString();
		this.creatTime = in.readString();
		this.startTime = in.readString();
		this.endTime = in.readString();
		this.type = in.readInt();
		this.city = in.readString();
		this.stageName = in.readString();
		this.roomName = in.readString();
		this.scheduledTime = in.readString();
		this.orderUrtime = in.readInt();
		this.timeLength = in.readDouble();
		this.userName = in.readString();
		this.userPhone = in.readString();
		this.userEmail = in.readString();
		this.companyName = in.readString();
		this.singlePrice = in.readString();
		this.peopleNum = in.readString();
		this.refundId = in.readString();
		this.floor = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
