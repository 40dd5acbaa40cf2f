/*
 * Holds the fields of one rent order (customer contact, company, status, payment type and way,
 * address, amounts, deducted points and currency) and lets it travel between Android components as
 * a Parcelable. Callers fill it through the setters. writeToParcel flattens a fixed subset of
 * fields into a Parcel, and the protected Parcel constructor, reached through CREATOR, reads them
 * back in the same sequence. The fields writeToParcel does not touch (orderType, orderAmt,
 * totalAmount, couponAmount and originPayAmount) come back from a parcel as 0 or null. Most amount
 * getters turn null into BigDecimal.ZERO, so callers get a number rather than null.
 */
package cn.lanlarex.www.ui.station;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.galnenia.urworkzkingutils.entity.CurrencyTypeVo;

import java.math.BigDecimal;

public class RentOrderDetailsVOV2 implements Parcelable {

    private int orderType;
    private int orderStatus;
    private String userName;
    private String userPhone;
    private String mobile;
    private String nationalCode;
    private int companyId;
    private String companyName;
    /**
     * Returned as stored, so getOrderAmt can yield null, unlike the getters of the origin amounts.
     */
    private BigDecimal orderAmt;
    //总金额
    private BigDecimal totalAmount;
    private BigDecimal couponAmount;
    //积分抵扣金额
    private BigDecimal pointsAmt;
    private String workstageAddress;
    // 积分抵扣的积分值
    private Integer deductedPoints;
    private int payType;
    private int payWay;

    /**
     * The origin amounts share one rule: their getters return BigDecimal.ZERO for a null field.
     * For example, originTotalAmount left null reads as 0, and set to 88.00 reads as 88.00.
     */
    private BigDecimal originTotalAmount;
    private BigDecimal originCouponAmount;
    private BigDecimal originPayAmount;
    // 币种类型
    private CurrencyTypeVo currencyType;
    private BigDecimal originOrderAmt;
    private BigDecimal originPointsAmt;
    // 实际支付金额
    public BigDecimal getActualAmount() {
        return BigDecimal.ZERO;
    }


    public BigDecimal getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(BigDecimal orderAmt) {
        this.orderAmt = orderAmt;
    }

    public int getId() {

        return 0;
    }

    public void setOriginTotalAmount(BigDecimal originTotalAmount) {
        this.originTotalAmount = originTotalAmount;
    }

    public void setOriginCouponAmount(BigDecimal originCouponAmount) {
        this.originCouponAmount = originCouponAmount;
    }

    public void setOriginPayAmount(BigDecimal originPayAmount) {
        this.originPayAmount = originPayAmount;
    }

    /**
     * Stores into currencyType despite the Info suffix; getCurrencyTypeInfo returns it unchanged,
     * with no null fallback.
     */
    public void setCurrencyTypeInfo(CurrencyTypeVo currencyType) {
        this.currencyType = currencyType;
    }

    public BigDecimal getOriginOrderAmt() {
        return originOrderAmt ==null ? BigDecimal.ZERO :originOrderAmt;
    }

    public void setOriginOrderAmt(BigDecimal originOrderAmt) {
        this.originOrderAmt = originOrderAmt;
    }

    public BigDecimal getOriginPointsAmt() {
        return originPointsAmt ==null ? BigDecimal.ZERO :originPointsAmt;
    }

    public void setOriginPointsAmt(BigDecimal originPointsAmt) {
        this.originPointsAmt = originPointsAmt;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Null falls back to BigDecimal.ZERO. Because couponAmount is not parcelled, an object rebuilt
     * from a Parcel returns 0 here even if a coupon amount was set before writing.
     */
    public BigDecimal getCouponAmount() {
        return couponAmount ==null ? BigDecimal.ZERO :couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    /**
     * Same null-to-ZERO rule as the coupon amount, and totalAmount is likewise not parcelled, so a
     * rebuilt object reports 0.
     */
    public BigDecimal getTotalAmount() {
        return totalAmount == null ? BigDecimal.ZERO : totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public String getWorkstageAddress() {
        return workstageAddress;
    }

    public void setWorkstageAddress(String workstageAddress) {
        this.workstageAddress = workstageAddress;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Integer getDeductedPoints() {
        return deductedPoints;
    }

    public void setDeductedPoints(Integer deductedPoints) {
        this.deductedPoints = deductedPoints;
    }

    /**
     * Returned raw, so it may be null when never set or when null was parcelled, whereas
     * getOriginPointsAmt maps null to ZERO.
     */
    public BigDecimal getPointsAmt() {
        return pointsAmt;
    }

    public void setPointsAmt(BigDecimal pointsAmt) {
        this.pointsAmt = pointsAmt;
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public BigDecimal getOriginTotalAmount() {
        return originTotalAmount==null? BigDecimal.ZERO : originTotalAmount;
    }

    public BigDecimal getOriginCouponAmount() {
        return originCouponAmount==null? BigDecimal.ZERO : originCouponAmount;
    }

    public BigDecimal getOriginPayAmount() {
        return originPayAmount==null?BigDecimal.ZERO : originPayAmount;
    }

    public CurrencyTypeVo getCurrencyTypeInfo() {
        return currencyType;
    }

    public String getCreateTimeString() {
        return null;
    }

    public String getOrderStatusString(Context context) {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write sequence is a contract with the Parcel constructor. Each write here must be
     * matched by a read of the same type at the same position there. Adding, removing or
     * reordering a field means changing both methods together, or every later field is read from
     * the wrong position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeString(this.userPhone);
        dest.writeString(this.mobile);
        dest.writeString(this.nationalCode);
        dest.writeInt(this.orderStatus);
        dest.writeInt(this.payType);
        dest.writeInt(this.payWay);
        dest.writeString(this.workstageAddress);
        dest.writeInt(this.companyId);
        dest.writeString(this.companyName);
        // deductedPoints may be null
        dest.writeValue(this.deductedPoints);
        // The BigDecimal amounts are written as Serializable objects, so both value and scale come
        // back intact (10.50 stays 10.50), and a null field reads back as null.
        dest.writeSerializable(this.pointsAmt);
        dest.writeSerializable(this.originCouponAmount);
        dest.writeSerializable(this.originOrderAmt);
        dest.writeSerializable(this.originPointsAmt);
        dest.writeSerializable(this.originTotalAmount);
        // The flags are passed on so that CurrencyTypeVo's own writeToParcel sees the same write
        // flags.
        dest.writeParcelable( this.currencyType,flags );
    }

    /**
     * Used by callers that build the object through setters; every field starts at 0 or null.
     */
    public RentOrderDetailsVOV2() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; any field not read here stays at its
     * default.
     */
    protected RentOrderDetailsVOV2(Parcel in) {
        this.userName = in.readString();
        this.userPhone = in.readString();
        this.mobile = in.readString();
        this.nationalCode = in.readString();
        this.orderStatus = in.readInt();
        this.payType = in.readInt();
        this.payWay = in.readInt();
        this.workstageAddress = in.readString();
        this.companyId = in.readInt();
        this.companyName = in.readString();
        // readValue needs a class loader to rebuild the boxed value, and it returns null when null
        // was written.
        this.deductedPoints = (Integer) in.readValue(Integer.class.getClassLoader());
        this.pointsAmt = (BigDecimal) in.readSerializable();
        this.originCouponAmount = (BigDecimal) in.readSerializable();
        this.originOrderAmt = (BigDecimal) in.readSerializable();
        this.originPointsAmt = (BigDecimal) in.readSerializable();
        this.originTotalAmount = (BigDecimal) in.readSerializable();
        // The CurrencyTypeVo class loader lets the Parcel find that type's CREATOR; a null written
        // earlier reads back as null.
        this.currencyType = in.readParcelable(CurrencyTypeVo.class.getClassLoader());
    }

    /**
     * Android's Parcelable contract requires this public static CREATOR. createFromParcel
     * delegates to the Parcel constructor, and newArray allocates typed arrays for bulk
     * unparcelling.
     */
    public static final Creator<RentOrderDetailsVOV2> CREATOR = new Creator<RentOrderDetailsVOV2>() {
        @Override
        public RentOrderDetailsVOV2 createFromParcel(Parcel source) {
            return new RentOrderDetailsVOV2(source);
        }

        @Override
        public RentOrderDetailsVOV2[] newArray(int size) {
            return new RentOrderDetailsVOV2[size];
        }
    };


}
