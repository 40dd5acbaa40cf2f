/*
 * Describes a bookable workstage for a booking flow: its location, opening hours, contact,
 * facility flags stored as ints, the chosen date and booking user, coupons, companies and
 * currency. Beyond plain accessors it derives display values. getLocation joins address and floor,
 * getDateWeek puts the weekday of date into a string resource, getFacility hands this whole object
 * to OrderStatusHelper, and getFacilityVisiable turns empty facility text into View.GONE. The
 * object travels as a Parcelable whose write and read order must match, and that order differs
 * from declaration order: count and zhimaStatus follow userMobile, and currencyType comes last.
 */
package cn.lanlarex.www.ui.buy.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import cn.lanlarex.www.R;
import cn.lanlarex.www.config.OrderStatusHelper;
import cn.lanlarex.www.utils.URTimeUtil;

import com.brarevio.community.feed.model.CompanyVo;
import cn.lanlarex.businessbase.beans.CouponVo;
import com.galnenia.urworkzkingutils.entity.CurrencyTypeVo;

import java.math.BigDecimal;
import java.util.ArrayList;

public class StationInfoVo implements Parcelable {
    public StationInfoVo() {
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them. Each typed list is rebuilt
     * through its element type's CREATOR, and each nested Parcelable is found through its class's
     * own class loader.
     */
    protected StationInfoVo(Parcel in) {
        this.id = in.readInt();
        this.workstageAddress = in.readString();
        this.workstageName = in.readString();
        this.floor = in.readString();
        this.img = in.readString();
        this.isCoupon = in.readInt();
        this.price = (BigDecimal) in.readSerializable();
        this.openTime = in.readString();
        this.closeTime = in.readString();
        this.manager = in.readString();
        this.mobile = in.readString();
        this.isWifi = in.readInt();
        this.isMeetingRoom = in.readInt();
        this.isRelaxZone = in.readInt();
        this.isActivity = in.readInt();
        this.isReproTyp = in.readInt();
        this.isPhoneBooth = in.readInt();
        this.isSelfSupermarket = in.readInt();
        this.isCoffeeHouse = in.readInt();
        this.isPurifiedWater = in.readInt();
        this.date = in.readString();
        this.userName = in.readString();
        this.userMobile = in.readString();
        this.count = in.readInt();
        this.zhimaStatus = in.readInt();
        // Matches writeTypedList: when the list was null on writing, it comes back null here, not
        // empty.
        this.list = in.createTypedArrayList(CouponVo.CREATOR);
        // writeParcelable stores the concrete class name, so readParcelable needs a loader that
        // can resolve application classes; the loader of RentPersonalCouponVo serves that role.
        this.personalCoupon = in.readParcelable(RentPersonalCouponVo.class.getClassLoader());
        this.couponCacheKey = in.readString();
        this.listCompany = in.createTypedArrayList(CompanyVo.CREATOR);
        this.currencyType = in.readParcelable(CurrencyTypeVo.class.getClassLoader());
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Declared here, but parceled after userMobile and before zhimaStatus.
     */
    private int count;

    public CurrencyTypeVo getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(CurrencyTypeVo currencyType) {
        this.currencyType = currencyType;
    }

    /**
     * Parceled last on both sides, after listCompany.
     */
    private CurrencyTypeVo currencyType;


    /**
     * id : 1
     * floor : 2
     * img : string
     * isCoupon : 0
     * price : 999.1
     * openTime : 00:00
     * closeTime : 00:00
     * isWifi : 1
     * isMeetingRoom : 1
     * isRelaxZone : 1
     * isActivity : 1
     * isReproTyp : 1
     * isPhoneBooth : 1
     * isSelfSupermarket : 1
     * isCoffeeHouse : 1
     * isPurifiedWater : 1
     */

    private int id;
    private String workstageAddress;
    private String workstageName;
    private String floor;
    private String img;
    private int isCoupon;
    /**
     * Parceled as a Serializable, like the amounts in ShopOrderItemVo.
     */
    private BigDecimal price;
    private String openTime;
    private String closeTime;
    private String manager;
    private String mobile;
    private int isWifi;
    private int isMeetingRoom;
    private int isRelaxZone;
    private int isActivity;
    private int isReproTyp;
    private int isPhoneBooth;
    private int isSelfSupermarket;
    private int isCoffeeHouse;
    private int isPurifiedWater;
    /**
     * Passed unchanged to URTimeUtil.getWeekOfDateYMD by getDateWeek.
     */
    private String date;
    private String userName;
    private String userMobile;
    /**
     * Null until it is set or read from a Parcel, so callers should expect null as well as an
     * empty list.
     */
    private ArrayList<CouponVo> list;
    private RentPersonalCouponVo personalCoupon;
    private String couponCacheKey;
    private ArrayList<CompanyVo> listCompany;
    /**
     * The explicit 0 matches the int default; a Parcel read overwrites it with the written value.
     */
    private int zhimaStatus=0;

    public String getWorkstageAddress() {
        return workstageAddress;
    }

    public void setWorkstageAddress(String workstageAddress) {
        this.workstageAddress = workstageAddress;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWorkstageName() {
        return workstageName;
    }

    public void setWorkstageName(String workstageName) {
        this.workstageName = workstageName;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getIsCoupon() {
        return isCoupon;
    }

    public void setIsCoupon(int isCoupon) {
        this.isCoupon = isCoupon;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIsWifi() {
        return isWifi;
    }

    public void setIsWifi(int isWifi) {
        this.isWifi = isWifi;
    }

    public int getIsMeetingRoom() {
        return isMeetingRoom;
    }

    public void setIsMeetingRoom(int isMeetingRoom) {
        this.isMeetingRoom = isMeetingRoom;
    }

    public int getIsRelaxZone() {
        return isRelaxZone;
    }

    public void setIsRelaxZone(int isRelaxZone) {
        this.isRelaxZone = isRelaxZone;
    }

    public int getIsActivity() {
        return isActivity;
    }

    public void setIsActivity(int isActivity) {
        this.isActivity = isActivity;
    }

    public int getIsReproTyp() {
        return isReproTyp;
    }

    public void setIsReproTyp(int isReproTyp) {
        this.isReproTyp = isReproTyp;
    }

    public int getIsPhoneBooth() {
        return isPhoneBooth;
    }

    public void setIsPhoneBooth(int isPhoneBooth) {
        this.isPhoneBooth = isPhoneBooth;
    }

    public int getIsSelfSupermarket() {
        return isSelfSupermarket;
    }

    public void setIsSelfSupermarket(int isSelfSupermarket) {
        this.isSelfSupermarket = isSelfSupermarket;
    }

    public int getIsCoffeeHouse() {
        return isCoffeeHouse;
    }

    public void setIsCoffeeHouse(int isCoffeeHouse) {
        this.isCoffeeHouse = isCoffeeHouse;
    }

    public int getIsPurifiedWater() {
        return isPurifiedWater;
    }

    public void setIsPurifiedWater(int isPurifiedWater) {
        this.isPurifiedWater = isPurifiedWater;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public ArrayList<CouponVo> getList() {
        return list;
    }

    public void setList(ArrayList<CouponVo> list) {
        this.list = list;
    }

    public RentPersonalCouponVo getPersonalCoupon() {
        return personalCoupon;
    }

    public void setPersonalCoupon(RentPersonalCouponVo personalCoupon) {
        this.personalCoupon = personalCoupon;
    }

    public String getCouponCacheKey() {
        return couponCacheKey;
    }

    public void setCouponCacheKey(String couponCacheKey) {
        this.couponCacheKey = couponCacheKey;
    }

    public ArrayList<CompanyVo> getListCompany() {
        return listCompany;
    }

    public void setListCompany(ArrayList<CompanyVo> listCompany) {
        this.listCompany = listCompany;
    }

    public int getZhimaStatus() {
        return zhimaStatus;
    }

    public void setZhimaStatus(int zhimaStatus) {
        this.zhimaStatus = zhimaStatus;
    }

    /**
     * Puts the weekday text for date into a string resource. How a null or malformed date is
     * handled depends on URTimeUtil.getWeekOfDateYMD.
     */
    public String getDateWeek(Context context) {
        // The weekday text is the format argument of R.string.rent_hour_order_people_last, filled
        // in through Context.getString(int, Object...).
        return context.getString(R.string.rent_hour_order_people_last, URTimeUtil.getWeekOfDateYMD(getDate(), context));
    }

    public String getLocation() {
        // Plain string concatenation with one space between the parts. For example, address "Block
        // B" with floor "2" gives "Block B 2", and a null floor gives "Block B null".
        return getWorkstageAddress()+" "+getFloor();
    }

    public String getFacility(Context context){
        // The helper receives the whole object, so the result can depend on any field it reads,
        // not only on the facility flags.
        return OrderStatusHelper.getStationFacilitiesText(this, context);
    }

    public int getFacilityVisiable(Context context){
        // Calls getFacility again, so the helper runs once more. Null or empty text gives
        // View.GONE and any other text gives View.VISIBLE, a value ready for View.setVisibility.
        return TextUtils.isEmpty(getFacility(context))?View.GONE:View.VISIBLE;
    }

    @Override
    public int describeContents() {
        // No file descriptors are parceled, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor that takes a Parcel must read each of these at the same position and
        // with the same type; changing one side alone misaligns every later field.
        dest.writeInt(this.id);
        dest.writeString(this.workstageAddress);
        dest.writeString(this.workstageName);
        dest.writeString(this.floor);
        dest.writeString(this.img);
        dest.writeInt(this.isCoupon);
        dest.writeSerializable(this.price);
        dest.writeString(this.openTime);
        dest.writeString(this.closeTime);
        dest.writeString(this.manager);
        dest.writeString(this.mobile);
        dest.writeInt(this.isWifi);
        dest.writeInt(this.isMeetingRoom);
        dest.writeInt(this.isRelaxZone);
        dest.writeInt(this.isActivity);
        dest.writeInt(this.isReproTyp);
        dest.writeInt(this.isPhoneBooth);
        dest.writeInt(this.isSelfSupermarket);
        dest.writeInt(this.isCoffeeHouse);
        dest.writeInt(this.isPurifiedWater);
        dest.writeString(this.date);
        dest.writeString(this.userName);
        dest.writeString(this.userMobile);
        // count and zhimaStatus are written here, after the user fields, not where they are
        // declared.
        dest.writeInt(this.count);
        dest.writeInt(this.zhimaStatus);
        // Writes a length followed by each element, or a marker for null, which
        // createTypedArrayList reverses with CouponVo.CREATOR.
        dest.writeTypedList(this.list);
        // The flags passed in are handed on to the nested coupon and, at the end, to currencyType.
        dest.writeParcelable(this.personalCoupon, flags);
        dest.writeString(this.couponCacheKey);
        dest.writeTypedList(this.listCompany);
        dest.writeParcelable(this.currencyType, flags);
    }

    /**
     * Parcel uses this to rebuild single instances through the Parcel constructor and to allocate
     * typed arrays of them.
     */
    public static final Creator<StationInfoVo> CREATOR = new Creator<StationInfoVo>() {
        @Override
        public StationInfoVo createFromParcel(Parcel in) {
            return new StationInfoVo(in);
        }

        @Override
        public StationInfoVo[] newArray(int size) {
            return new StationInfoVo[size];
        }
    };
}
