/*
 * Holds one station refund record and adapts it to the OrderListItem display contract. Plain
 * getters and setters carry the raw fields, and the interface methods turn those fields into
 * display text. The money text takes one of two paths: when currencyTypeInfo is absent, the double
 * amounts go into a string resource; when it is present, the currency sign is prefixed to
 * originRefundAmt. Status text and the status icon come from OrderStatusHelper, keyed by
 * refundStatus. The object moves between components as a Parcelable, so the write and read
 * sequences must match field for field.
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

public class OrderRefundStationVO implements Parcelable, OrderListItem {

    private int id;
    private long createTime;
    private int chanel;
    private int refundStatus;
    private String img;
    private double totalAmount;
    private double refundAmt;
    private String day;
    private String code;
    private int orderId;
    private String workstageName;
    private String floor;

    private BigDecimal originRefundAmt;//退款金额
    private CurrencyTypeVo currencyTypeInfo;//后台返回的币种信息

    /**
     * Never returns null: a missing amount reads as BigDecimal.ZERO, so the signed money strings
     * below show the sign followed by 0 instead of failing on toString().
     */
    public BigDecimal getOriginRefundAmt() {
        return originRefundAmt == null ? BigDecimal.ZERO : originRefundAmt;
    }

    public void setOriginRefundAmt(BigDecimal originRefundAmt) {
        this.originRefundAmt = originRefundAmt;
    }

    public CurrencyTypeVo getCurrencyTypeInfo() {
        return currencyTypeInfo;
    }

    public void setCurrencyTypeInfo(CurrencyTypeVo currencyTypeInfo) {
        this.currencyTypeInfo = currencyTypeInfo;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getChanel() {
        return chanel;
    }

    public void setChanel(int chanel) {
        this.chanel = chanel;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getRefundAmt() {
        return refundAmt;
    }

    public void setRefundAmt(double refundAmt) {
        this.refundAmt = refundAmt;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getWorkstageName() {
        return workstageName;
    }

    public void setWorkstageName(String workstageName) {
        this.workstageName = workstageName;
    }

    public OrderRefundStationVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeLong(this.createTime);
        dest.writeInt(this.chanel);
        dest.writeInt(this.refundStatus);
        dest.writeString(this.img);
        dest.writeDouble(this.totalAmount);
        dest.writeDouble(this.refundAmt);
        dest.writeString(this.day);
        dest.writeString(this.code);
        dest.writeInt(this.orderId);
        dest.writeString(this.workstageName);
        dest.writeString(this.floor);
        // The BigDecimal goes through Java serialization and the currency object goes as a
        // Parcelable. The Parcel constructor reads them in these same last two slots, so a new
        // field must be appended at the same position on both sides.
        dest.writeSerializable(originRefundAmt);
        dest.writeParcelable(currencyTypeInfo, flags);
    }

    /**
     * Rebuilds the object from a parcel in exactly the order writeToParcel used; reading any slot
     * out of order would shift every later value into the wrong field.
     */
    protected OrderRefundStationVO(Parcel in) {
        this.id = in.readInt();
        this.createTime = in.readLong();
        this.chanel = in.readInt();
        this.refundStatus = in.readInt();
        this.img = in.readString();
        this.totalAmount = in.readDouble();
        this.refundAmt = in.readDouble();
        this.day = in.readString();
        this.code = in.readString();
        this.orderId = in.readInt();
        this.workstageName = in.readString();
        this.floor = in.readString();
        originRefundAmt = (BigDecimal) in.readSerializable();
        currencyTypeInfo = in.readParcelable(CurrencyTypeVo.class.getClassLoader());
    }

    public static final Creator<OrderRefundStationVO> CREATOR = new Creator<OrderRefundStationVO>() {
        @Override
        public OrderRefundStationVO createFromParcel(Parcel source) {
            return new OrderRefundStationVO(source);
        }

        @Override
        public OrderRefundStationVO[] newArray(int size) {
            return new OrderRefundStationVO[size];
        }
    };

    @Override
    public String getImgUrl() {
        return img;
    }

    @Override
    public String getTime() {
        return day;
    }

    @Override
    public String getName() {
        return workstageName;
    }

    /**
     * Builds the floor label. The floor string is first parsed as an integer; a parse failure
     * (including a null floor) leaves temp at 0, and so does the text 0. With temp at 0 the raw
     * string is used; otherwise TextUtil.getFloor formats the number. For example, B1 stays B1, 3
     * becomes TextUtil.getFloor(3), and a null or empty result returns null. The
     * rent_hour_meet_floor template is applied only when the text does not already contain
     * rent_hour_meet_floor2, so text that already has that wording is returned unchanged.
     */
    @Override
    public String getFlow(Context context) {
        int temp = 0;
        try {
            temp = Integer.valueOf(getFloor());
        } catch (NumberFormatException e) {
        }

        String floor = "";
        if (temp == 0)
            floor = getFloor();
        else
            floor = TextUtil.getFloor(temp);

        if (TextUtils.isEmpty(floor))
            return null;

        if (!floor.contains(context.getString(R.string.rent_hour_meet_floor2))) {
            floor = context.getString(R.string.rent_hour_meet_floor, floor);
        }
        return floor;
    }

    /**
     * The refund number shown is this record's own id, whereas getOrderSource below shows orderId.
     */
    @Override
    public String getRefundNumber() {
        return String.valueOf(id);
    }

    /**
     * Without currency info, the double totalAmount is put into the order_return_state_actual
     * resource; String.valueOf prints Java double form, so 12.5 shows as 12.5 and 12 shows as
     * 12.0. With currency info, it returns the sign plus originRefundAmt, the same text that
     * getRefundMoney and getRefundAmount produce.
     */
    @Override
    public String getOrderMoney(Context context) {
        CurrencyTypeVo currencyTypeVo = getCurrencyTypeInfo();
        if (null == currencyTypeVo) {
            return context.getString(R.string.order_return_state_actual, String.valueOf(totalAmount));
        } else {
            return currencyTypeVo.getSign() + getOriginRefundAmt().toString();
        }
    }

    /**
     * Makes the same two-way choice as getOrderMoney, but the fallback path uses refundAmt instead
     * of totalAmount.
     */
    @Override
    public String getRefundMoney(Context context) {
        CurrencyTypeVo currencyTypeVo = getCurrencyTypeInfo();
        if (null == currencyTypeVo) {
            return context.getString(R.string.order_return_state_actual, String.valueOf(refundAmt));
        } else {
            return currencyTypeVo.getSign() + getOriginRefundAmt().toString();
        }
    }

    @Override
    public String getOrderSource() {
        return String.valueOf(orderId);
    }

    /**
     * Formats createTime through URTimeUtil, passing the raw long unchanged.
     */
    @Override
    public String getReundTime() {
        return URTimeUtil.getTimeForSlashYMDhms(createTime);
    }

    /**
     * Returns the fixed text GONE rather than any field value; getRefundCause, getRefundExplain
     * and getRefundCloseCause do the same.
     */
    @Override
    public String getSinglePrice() {
        return "GONE";
    }

    @Override
    public String getRefundCause() {
        return "GONE";
    }

    @Override
    public String getRefundExplain() {
        return "GONE";
    }

    /**
     * The type label is a single resource and does not depend on any field of the record.
     */
    @Override
    public String getRefundType(Context context) {
        return context.getString(R.string.refund_order_type2);
    }

    /**
     * Status text comes from OrderStatusHelper's audit-status mapping, whereas OrderRefundUGiftVo
     * maps its status through the refund-flow mapping.
     */
    @Override
    public String getRefundStatus(Context context) {
        return OrderStatusHelper.getAuditStatusText(refundStatus, context);
    }

    @Override
    public String getRefundAmount(Context context) {
        CurrencyTypeVo currencyTypeVo = getCurrencyTypeInfo();
        if (null == currencyTypeVo) {
            return context.getString(R.string.order_return_state_actual, String.valueOf(refundAmt));
        } else {
            return currencyTypeVo.getSign() + getOriginRefundAmt().toString();
        }
    }

    /**
     * Asks OrderStatusHelper for a drawable resource id matching refundStatus and loads that
     * drawable through the context's resources.
     */
    @Override
    public Drawable getRefundStatusImg(Context context) {
        return context.getResources().getDrawable(OrderStatusHelper.getRefundStepIconRes(refundStatus));
    }

    @Override
    public String getRefundCloseCause() {
        return "GONE";
    }

}
