/*
 * Holds one workstation rental order as a Parcelable value object built on RentOrderDetailsVO. It
 * has plain getters and setters for order, payment, amenity-flag and refund fields, and derives a
 * few display values: the locale-picked workspace name, the formatted create time, the status text
 * and the floor label. Parcelling writes the superclass state first, then each field of this class
 * in a fixed order that the Parcel constructor reads back the same way. The nested CouponsVo
 * follows the same pattern for the coupon list, and CREATOR is what Android's Parcelable mechanism
 * calls to rebuild an instance.
 */
package cn.lanlarex.www.ui.buy.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.config.OrderStatusHelper;
import cn.lanlarex.www.ui.station.RentOrderDetailsVO;
import cn.lanlarex.www.utils.TextUtil;
import cn.lanlarex.www.utils.URTimeUtil;

import com.galnenia.urworkzkingutils.utils.PhoneZutil;

import java.math.BigDecimal;
import java.util.ArrayList;

public class StationOrderVo extends RentOrderDetailsVO implements Parcelable {
    /**
     * Creation timestamp; getCreateTimeString passes it to URTimeUtil.getTimeForYMDhms for display
     * and leaves the stored long unchanged.
     */
    private long createTime;
    private String manager;
    private String img;
    private String openTime;
    private String workstageName;
    /**
     * Has no setter here; in this class it is assigned only by the Parcel constructor and read by
     * getWorkstageName.
     */
    private String workstageNameEn;
    private int id;
    private String thirdPayId;
    private String payNumber;
    private String code;
    private String closeTime;
    /**
     * Parcel has no BigDecimal method, so this goes through writeSerializable/readSerializable,
     * and a null price comes back as null.
     */
    private BigDecimal price;
    /**
     * Raw floor text, which can be numeric or not; getFloorString handles both cases.
     */
    private String floor;
    private int payStatus;
    private String day;
    /**
     * Coupons on the order, parcelled as a typed list of the nested CouponsVo.
     */
    private ArrayList<CouponsVo> couponsVos;
    private int count;
    private int isWifi;
    private int isReproTyp;
    private int isCoupon;
    private int isMeetingRoom;
    private int isActivity;
    private int isCoffeeHouse;
    private int isSelfSupermarket;
    private int isPurifiedWater;
    private int isRelaxZone;
    private int isPhoneBooth;
    private int isCanCancel;

    private String refundId;
    //退款时间
    private long refundUpdateTime;
    //退款状态
    private int refundStatus;
    //退款状态文字
    private String strRefundStatus;
    //汇率
    private BigDecimal currencyRate;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getWorkstageName() {
        // Uses workstageNameEn only when PhoneZutil.isChinese() is false and the English name is
        // non-empty. For example, a non-Chinese locale with an empty workstageNameEn falls back to
        // workstageName, which may itself be null.
        return !PhoneZutil.isChinese() && !TextUtils.isEmpty(workstageNameEn) ? workstageNameEn : workstageName;
    }

    public void setWorkstageName(String workstageName) {
        this.workstageName = workstageName;
    }


    @Override
    public String getCreateTimeString() {
        return URTimeUtil.getTimeForYMDhms(createTime);
    }

    @Override
    public String getOrderStatusString(Context context) {
        // Status text comes from the inherited getOrderStatus(), not from payStatus, mapped
        // through OrderStatusHelper with the caller's Context.
        return OrderStatusHelper.getPayStatusText(getOrderStatus(), context);
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getThirdPayId() {
        return thirdPayId;
    }

    public void setThirdPayId(String thirdPayId) {
        this.thirdPayId = thirdPayId;
    }

    public String getPayNumber() {
        return payNumber;
    }

    public void setPayNumber(String payNumber) {
        this.payNumber = payNumber;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public ArrayList<CouponsVo> getCouponsVos() {
        return couponsVos;
    }

    public void setCouponsVos(ArrayList<CouponsVo> couponsVos) {
        this.couponsVos = couponsVos;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIsWifi() {
        return isWifi;
    }

    public void setIsWifi(int isWifi) {
        this.isWifi = isWifi;
    }

    public int getIsReproTyp() {
        return isReproTyp;
    }

    public void setIsReproTyp(int isReproTyp) {
        this.isReproTyp = isReproTyp;
    }

    public int getIsCoupon() {
        return isCoupon;
    }

    public void setIsCoupon(int isCoupon) {
        this.isCoupon = isCoupon;
    }

    public int getIsMeetingRoom() {
        return isMeetingRoom;
    }

    public void setIsMeetingRoom(int isMeetingRoom) {
        this.isMeetingRoom = isMeetingRoom;
    }

    public int getIsActivity() {
        return isActivity;
    }

    public void setIsActivity(int isActivity) {
        this.isActivity = isActivity;
    }

    public int getIsCoffeeHouse() {
        return isCoffeeHouse;
    }

    public void setIsCoffeeHouse(int isCoffeeHouse) {
        this.isCoffeeHouse = isCoffeeHouse;
    }

    public int getIsSelfSupermarket() {
        return isSelfSupermarket;
    }

    public void setIsSelfSupermarket(int isSelfSupermarket) {
        this.isSelfSupermarket = isSelfSupermarket;
    }

    public int getIsPurifiedWater() {
        return isPurifiedWater;
    }

    public void setIsPurifiedWater(int isPurifiedWater) {
        this.isPurifiedWater = isPurifiedWater;
    }

    public int getIsRelaxZone() {
        return isRelaxZone;
    }

    public void setIsRelaxZone(int isRelaxZone) {
        this.isRelaxZone = isRelaxZone;
    }

    public int getIsPhoneBooth() {
        return isPhoneBooth;
    }

    public void setIsPhoneBooth(int isPhoneBooth) {
        this.isPhoneBooth = isPhoneBooth;
    }

    public int getIsCanCancel() {
        return isCanCancel;
    }

    public void setIsCanCancel(int isCanCancel) {
        this.isCanCancel = isCanCancel;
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

    public BigDecimal getCurrencyRate() {
        return currencyRate;
    }

    public void setCurrencyRate(BigDecimal currencyRate) {
        this.currencyRate = currencyRate;
    }

    @Override
    public int getOrderType() {
        // Constant for every instance, independent of any field value.
        return 2;
    }

    /**
     * Builds a floor label: a non-zero numeric floor is converted by TextUtil.getFloor, while zero
     * or non-numeric text is kept as is, and then the rent_hour_meet_floor2 string is appended
     * unless it is already present. Example: "B2" fails parsing, stays "B2" and gets the suffix;
     * "0" stays "0" plus the suffix; a null or empty floor is returned unchanged with no suffix.
     */
    public String getFloorString(Context context) {
        String sF = "";
        try {
            // Integer.valueOf throws NumberFormatException for null as well as for non-numeric
            // text, so a null floor also ends up in the catch block.
            int f = Integer.valueOf(getFloor());
            if (f == 0) {
                sF = getFloor();
            } else {
                sF = TextUtil.getFloor(f);
            }
        } catch (NumberFormatException ex) {
            sF = getFloor();
        }
        // Null or empty text returns early, so a bare suffix is never produced and
        // context.getString is not called.
        if (TextUtils.isEmpty(sF)) {
            return sF;
        }
        String en = context.getString(R.string.rent_hour_meet_floor2);
        // The containment check keeps the suffix from being doubled when the raw or converted
        // floor text already carries it.
        if (!sF.contains(en)) {
            sF = sF.concat(en);
        }
        return sF;
    }


    public StationOrderVo() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state goes first because the Parcel constructor calls super(in) before
        // reading these fields. Each later write must stay in step with its matching read, or
        // values shift into the wrong fields.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.createTime);
        dest.writeString(this.manager);
        dest.writeString(this.img);
        dest.writeString(this.openTime);
        dest.writeString(this.workstageName);
        dest.writeString(this.workstageNameEn);
        dest.writeInt(this.id);
        dest.writeString(this.thirdPayId);
        dest.writeString(this.payNumber);
        dest.writeString(this.code);
        dest.writeString(this.closeTime);
        dest.writeSerializable(this.price);
        dest.writeString(this.floor);
        dest.writeInt(this.payStatus);
        dest.writeString(this.day);
        // writeTypedList writes the element count and then each CouponsVo through its own
        // writeToParcel; createTypedArrayList with CouponsVo.CREATOR reads it back.
        dest.writeTypedList(this.couponsVos);
        dest.writeInt(this.count);
        dest.writeInt(this.isWifi);
        dest.writeInt(this.isReproTyp);
        dest.writeInt(this.isCoupon);
        dest.writeInt(this.isMeetingRoom);
        dest.writeInt(this.isActivity);
        dest.writeInt(this.isCoffeeHouse);
        dest.writeInt(this.isSelfSupermarket);
        dest.writeInt(this.isPurifiedWater);
        dest.writeInt(this.isRelaxZone);
        dest.writeInt(this.isPhoneBooth);
        dest.writeInt(this.isCanCancel);
        dest.writeString(this.refundId);
        dest.writeLong(this.refundUpdateTime);
        dest.writeInt(this.refundStatus);
        dest.writeString(this.strRefundStatus);
        // Any new field must be appended here and read at the same position in the Parcel
        // constructor.
        dest.writeSerializable(this.currencyRate);
    }

    protected StationOrderVo(Parcel in) {
        // Reads the superclass portion first, mirroring writeToParcel.
        super(in);
        this.createTime = in.readLong();
        this.manager = in.readString();
        this.img = in.readString();
        this.openTime = in.readString();
        this.workstageName = in.readString();
        this.workstageNameEn = in.readString();
        this.id = in.readInt();
        this.thirdPayId = in.readString();
        this.payNumber = in.readString();
        this.code = in.readString();
        this.closeTime = in.readString();
        // The cast is needed because readSerializable returns Serializable; a value written as
        // null reads back as null.
        this.price = (BigDecimal) in.readSerializable();
        this.floor = in.readString();
        this.payStatus = in.readInt();
        this.day = in.readString();
        this.couponsVos = in.createTypedArrayList(CouponsVo.CREATOR);
        this.count = in.readInt();
        this.isWifi = in.readInt();
        this.isReproTyp = in.readInt();
        this.isCoupon = in.readInt();
        this.isMeetingRoom = in.readInt();
        this.isActivity = in.readInt();
        this.isCoffeeHouse = in.readInt();
        this.isSelfSupermarket = in.readInt();
        this.isPurifiedWater = in.readInt();
        this.isRelaxZone = in.readInt();
        this.isPhoneBooth = in.readInt();
        this.isCanCancel = in.readInt();
        this.refundId = in.readString();
        this.refundUpdateTime = in.readLong();
        this.refundStatus = in.readInt();
        this.strRefundStatus = in.readString();
        this.currencyRate = (BigDecimal) in.readSerializable();
    }


    /**
     * createFromParcel delegates to the protected Parcel constructor; newArray only allocates an
     * empty array.
     */
    public static final Creator<StationOrderVo> CREATOR = new Creator<StationOrderVo>() {
        @Override
        public StationOrderVo createFromParcel(Parcel source) {
            return new StationOrderVo(source);
        }

        @Override
        public StationOrderVo[] newArray(int size) {
            return new StationOrderVo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }


    /**
     * Coupon entry of an order holding an integer price and a coupon code; it is the element type
     * of couponsVos and parcels price first, then code.
     */
    static class CouponsVo implements Parcelable {
        private int price;
        private String couponCode;

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }


        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.price);
            dest.writeString(this.couponCode);
        }

        public CouponsVo() {
        }

        protected CouponsVo(Parcel in) {
            // Read order mirrors writeToParcel: price, then couponCode.
            this.price = in.readInt();
            this.couponCode = in.readString();
        }

        /**
         * Passed to createTypedArrayList in the outer Parcel constructor to rebuild each coupon.
         */
        public static final Parcelable.Creator<CouponsVo> CREATOR = new Parcelable.Creator<CouponsVo>() {
            @Override
            public CouponsVo createFromParcel(Parcel source) {
                return new CouponsVo(source);
            }

            @Override
            public CouponsVo[] newArray(int size) {
                return new CouponsVo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
