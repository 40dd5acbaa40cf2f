/*
 * Carries one refund record as raw fields with getters and setters, plus one display helper that
 * turns refundStatus into text through OrderStatusHelper. As a Parcelable, its writeToParcel and
 * Parcel constructor walk the same nineteen fields in the same order; the two BigDecimal amounts
 * travel by Java serialization between the int and string slots. The class declares named status
 * codes but leaves all status-to-text mapping to the helper.
 */
package cn.lanlarex.www.ui.buy.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.www.config.OrderStatusHelper;

import java.math.BigDecimal;

public class OrderRefundUGiftVo implements Parcelable{

    /**
     * These are named refund status codes; the numbering runs from 1 to 6 and then jumps to 14.
     * Nothing in this class compares refundStatus with them; getRefundStatus(Context) delegates to
     * OrderStatusHelper instead.
     */
    public static final int NOT_REFUND=1;//待退款
    public static final  int YES_REFUND=2;//已退款
    public static final  int YES_REVIEW=3;//已审核
    public static final  int NOT_REVIEW=4;//未审核
    public static final  int FAIL_REFUND=5;//退款失败
    public static final  int IN_REFUND=6;//退款中
    public static final  int STOP_NOT_REFUND=14;//未付款

    private int id;
    private String refundId;
    private int userId;
    private int orderId;
    /**
     * Unlike the originRefundAmt getter in OrderRefundStationVO, the BigDecimal getters here
     * return the field as stored, so callers get null for refundAmt or money when it was never
     * set.
     */
    private BigDecimal refundAmt;
    private int channel;
    private int refundStatus;
    private String payNumber;
    private String thirdPayId;
    private String thirdRefundId;
    private long createTime;
    private long updateTime;
    private int packageId;
    private String memberPackageName;
    private BigDecimal money;
    private int count;
    private String bgImage;
    private int companyId;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public BigDecimal getRefundAmt() {
        return refundAmt;
    }

    public void setRefundAmt(BigDecimal refundAmt) {
        this.refundAmt = refundAmt;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getPayNumber() {
        return payNumber;
    }

    public void setPayNumber(String payNumber) {
        this.payNumber = payNumber;
    }

    public String getThirdPayId() {
        return thirdPayId;
    }

    public void setThirdPayId(String thirdPayId) {
        this.thirdPayId = thirdPayId;
    }

    public String getThirdRefundId() {
        return thirdRefundId;
    }

    public void setThirdRefundId(String thirdRefundId) {
        this.thirdRefundId = thirdRefundId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getPackageId() {
        return packageId;
    }

    public void setPackageId(int packageId) {
        this.packageId = packageId;
    }

    public String getMemberPackageName() {
        return memberPackageName;
    }

    public void setMemberPackageName(String memberPackageName) {
        this.memberPackageName = memberPackageName;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order. The Parcel constructor must read them in this same
     * order, because a parcel carries no field names and any mismatch shifts every later value
     * into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.refundId);
        dest.writeInt(this.userId);
        dest.writeInt(this.orderId);
        // writeSerializable accepts null, so a missing amount comes back from the parcel as null,
        // not zero.
        dest.writeSerializable(this.refundAmt);
        dest.writeInt(this.channel);
        dest.writeInt(this.refundStatus);
        dest.writeString(this.payNumber);
        dest.writeString(this.thirdPayId);
        dest.writeString(this.thirdRefundId);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeInt(this.packageId);
        dest.writeString(this.memberPackageName);
        dest.writeSerializable(this.money);
        dest.writeInt(this.count);
        dest.writeString(this.bgImage);
        dest.writeInt(this.companyId);
        dest.writeString(this.name);
    }

    /**
     * Leaves every field at its Java default (0 or null) for code that fills the object through
     * the setters.
     */
    public OrderRefundUGiftVo() {
    }

    /**
     * Reads back the nineteen values in writeToParcel's order; the casts to BigDecimal rely on
     * those two slots holding a BigDecimal or null.
     */
    protected OrderRefundUGiftVo(Parcel in) {
        this.id = in.readInt();
        this.refundId = in.readString();
        this.userId = in.readInt();
        this.orderId = in.readInt();
        this.refundAmt = (BigDecimal) in.readSerializable();
        this.channel = in.readInt();
        this.refundStatus = in.readInt();
        this.payNumber = in.readString();
        this.thirdPayId = in.readString();
        this.thirdRefundId = in.readString();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.packageId = in.readInt();
        this.memberPackageName = in.readString();
        this.money = (BigDecimal) in.readSerializable();
        this.count = in.readInt();
        this.bgImage = in.readString();
        this.companyId = in.readInt();
        this.name = in.readString();
    }

    /**
     * This is the creator the Parcelable framework uses to rebuild single objects and arrays;
     * newArray returns an array of nulls to be filled.
     */
    public static final Creator<OrderRefundUGiftVo> CREATOR = new Creator<OrderRefundUGiftVo>() {
        @Override
        public OrderRefundUGiftVo createFromParcel(Parcel source) {
            return new OrderRefundUGiftVo(source);
        }

        @Override
        public OrderRefundUGiftVo[] newArray(int size) {
            return new OrderRefundUGiftVo[size];
        }
    };

    /**
     * An overload of the plain getter that returns localized text:
     * OrderStatusHelper.getRefundFlowText maps the int code, such as YES_REFUND (2), to a string
     * through the given context.
     */
    public String getRefundStatus(Context context) {
        return OrderStatusHelper.getRefundFlowText(refundStatus, context);
    }
}
