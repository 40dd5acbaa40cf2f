/*
 * Holds one meeting-room reservation: booker contact, venue and room, time slot, people count,
 * prices, coupons and currency. It also carries that reservation between Android components as a
 * Parcelable. Fields are filled through plain setters, and a few getters add fallbacks. Four
 * helper methods turn the stored strings into localized display text through Context.getString
 * format resources and URTimeUtil. writeToParcel and the Parcel constructor must write and read
 * every field in the same order and with the same types, and CREATOR is how Android rebuilds an
 * instance from that stream.
 */
package cn.lanlarex.www.ui.buy.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.URTimeUtil;

import com.brarevio.community.feed.model.CompanyVo;
import cn.lanlarex.businessbase.beans.CouponVo;
import com.galnenia.urworkzkingutils.entity.CurrencyTypeVo;

import java.math.BigDecimal;
import java.util.ArrayList;

public class RoomReserveVo implements Parcelable {

    private String name;
    private String tel;
    private String emial;
    private String stageName;
    /**
     * This one field is reached through two accessor pairs, getMeetingRoomName/setMeetingRoomName
     * and getMeetingroomName/setMeetingroomName, so a value set through either pair is seen by the
     * other.
     */
    private String meetingroomName;
    private int peopleNumber;
    private String time;
    private String hours;
    /**
     * totalPrice and rentalPrice have no fallback in their getters and can return null, unlike the
     * two origin prices below, whose getters substitute zero.
     */
    private BigDecimal totalPrice;
    private BigDecimal rentalPrice;
    private BigDecimal originRentalPrice;
    private BigDecimal originTotalPrice;
    private int plantId;
    private int meetingRoomId;
    private String startTime;
    private String pic;
    private String endTime;
    private int floor;
    /**
     * Parceled with writeTypedList and rebuilt with CompanyVo.CREATOR, so a null list comes back
     * null rather than empty.
     */
    private ArrayList<CompanyVo> list;
    private int meetingRoomTel;
    private int meetingRoomProjector;
    private int meetingRoomSound;
    private int meetingRoomVideo;
    private int isCoupons;
    /**
     * Coupons are parceled the same way as the company list, through CouponVo.CREATOR, and keep
     * null the same way.
     */
    private ArrayList<CouponVo> listCouponsVo;
    private RentPersonalCouponVo personalCoupon;
    private String couponCacheKey;
    private CurrencyTypeVo currencyType; //币种信息
    private int roomType;
    private int allowTime;
    private String payHours;
    private int byHours;
    private String selectDate;
    private String workstageAddress;
    private String city;
    private int meetingType;
    private String openStartTime;
    private String openEndTime;
    private int inCompany;
    private int limitCompanyId;
    /**
     * The no-argument constructor keeps this 0, while a Parcel-built instance takes whatever int
     * was written last in the stream.
     */
    private int zhimaStatus = 0;
    private String strMeetingType;
    private boolean inLimit; //是否只限企业共享列表
    private String limitWeekday;

    public CurrencyTypeVo getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(CurrencyTypeVo currencyType) {
        this.currencyType = currencyType;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }


    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }


    public String getEmial() {
        return emial;
    }

    public void setEmial(String emial) {
        this.emial = emial;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getMeetingRoomName() {
        return meetingroomName;
    }

    public void setMeetingRoomName(String meetingRoomName) {
        this.meetingroomName = meetingRoomName;
    }

    public String getWorkstageAddress() {
        return workstageAddress;
    }

    public void setWorkstageAddress(String address) {
        this.workstageAddress = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getMeetingType() {
        return meetingType;
    }

    public void setMeetingType(int meetingType) {
        this.meetingType = meetingType;
    }


    public String getOpenStartTime() {
        return openStartTime;
    }

    public void setOpenStartTime(String openStartTime) {
        this.openStartTime = openStartTime;
    }

    public String getOpenEndTime() {
        return openEndTime;
    }

    public void setOpenEndTime(String openEndTime) {
        this.openEndTime = openEndTime;
    }

    public String getSelectDate() {
        return selectDate;
    }

    public void setSelectDate(String selectDate) {
        this.selectDate = selectDate;
    }

    public int getPeopleNumber() {
        return peopleNumber;
    }

    public void setPeopleNumber(int peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public BigDecimal getRentalPrice() {
        return rentalPrice;
    }

    public void setRentalPrice(BigDecimal rentalPrice) {
        this.rentalPrice = rentalPrice;
    }

    public BigDecimal getOriginRentalPrice() {
        // Returns BigDecimal.ZERO instead of null, so a freshly built instance yields 0 here and
        // compareTo or add on the result needs no null check; the field itself stays null until
        // set.
        return originRentalPrice == null ? BigDecimal.ZERO : originRentalPrice;
    }

    public void setOriginRentalPrice(BigDecimal originRentalPrice) {
        this.originRentalPrice = originRentalPrice;
    }

    public BigDecimal getOriginTotalPrice() {
        // Same zero fallback as getOriginRentalPrice: an unset original total reads as 0, not
        // null.
        return originTotalPrice == null ? BigDecimal.ZERO : originTotalPrice;
    }

    public void setOriginTotalPrice(BigDecimal originTotalPrice) {
        this.originTotalPrice = originTotalPrice;
    }

    public int getPlantId() {
        return plantId;
    }

    public void setPlantId(int plantId) {
        this.plantId = plantId;
    }

    public int getMeetingRoomId() {
        return meetingRoomId;
    }

    public void setMeetingRoomId(int meetingRoomId) {
        this.meetingRoomId = meetingRoomId;
    }


    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public ArrayList<CompanyVo> getList() {
        return list;
    }

    public void setList(ArrayList<CompanyVo> list) {
        this.list = list;
    }

    public int getMeetingRoomTel() {
        return meetingRoomTel;
    }

    public void setMeetingRoomTel(int meetingRoomTel) {
        this.meetingRoomTel = meetingRoomTel;
    }

    public int getMeetingRoomProjector() {
        return meetingRoomProjector;
    }

    public void setMeetingRoomProjector(int meetingRoomProjector) {
        this.meetingRoomProjector = meetingRoomProjector;
    }

    public int getMeetingRoomSound() {
        return meetingRoomSound;
    }

    public void setMeetingRoomSound(int meetingRoomSound) {
        this.meetingRoomSound = meetingRoomSound;
    }

    public int getMeetingRoomVideo() {
        return meetingRoomVideo;
    }

    public void setMeetingRoomVideo(int meetingRoomVideo) {
        this.meetingRoomVideo = meetingRoomVideo;
    }

    public int getIsCoupons() {
        return isCoupons;
    }

    public void setIsCoupons(int isCoupons) {
        this.isCoupons = isCoupons;
    }

    public ArrayList<CouponVo> getListCouponsVo() {
        return listCouponsVo;
    }

    public void setListCouponsVo(ArrayList<CouponVo> listCoupons) {
        this.listCouponsVo = listCoupons;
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

    public int getAllowTime() {
        return allowTime;
    }

    public void setAllowTime(int allowTime) {
        this.allowTime = allowTime;
    }

    public String getPayHours() {
        return payHours;
    }

    public void setPayHours(String payHours) {
        this.payHours = payHours;
    }

    public int getByHours() {
        return byHours;
    }

    public void setByHours(int byHours) {
        this.byHours = byHours;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getZhimaStatus() {
        return zhimaStatus;
    }

    public void setZhimaStatus(int zhimaStatus) {
        this.zhimaStatus = zhimaStatus;
    }

    public String getMeetingroomName() {
        return meetingroomName;
    }

    public void setMeetingroomName(String meetingroomName) {
        this.meetingroomName = meetingroomName;
    }

    public int getInCompany() {
        return inCompany;
    }

    public void setInCompany(int inCompany) {
        this.inCompany = inCompany;
    }

    public int getLimitCompanyId() {
        return limitCompanyId;
    }

    public void setLimitCompanyId(int limitCompanyId) {
        this.limitCompanyId = limitCompanyId;
    }

    public String getStrMeetingType() {
        return strMeetingType;
    }

    public void setStrMeetingType(String strMeetingType) {
        this.strMeetingType = strMeetingType;
    }

    public boolean isInLimit() {
        return inLimit;
    }

    public void setInLimit(boolean inLimit) {
        this.inLimit = inLimit;
    }

    public String getLimitWeekday() {
        return limitWeekday;
    }

    public void setLimitWeekday(String limitWeekday) {
        this.limitWeekday = limitWeekday;
    }

    /**
     * Leaves every field at null, 0 or false; callers fill it through the setters afterwards.
     */
    public RoomReserveVo() {
    }


    /**
     * Avoids doubling the room-type label. If the stored room name is non-empty and already
     * contains the text of rent_hour_room_order_type, the name is returned unchanged. Otherwise
     * the name becomes the format argument of rent_hour_room_order_type2, so a null name is still
     * formatted, as the text null, rather than returned.
     */
    public String getAreaString(Context context) {
        final String type = context.getString(R.string.rent_hour_room_order_type);
        if (!TextUtils.isEmpty(getMeetingRoomName()) && getMeetingRoomName().contains(type)) {
            return getMeetingRoomName();
        } else {
            return context.getString(R.string.rent_hour_room_order_type2, getMeetingRoomName());
        }

    }

    /**
     * The weekday text comes from selectDate through URTimeUtil.getWeekOfDateYMD. Whatever that
     * helper returns for a null or unparsable date is what appears in the formatted string.
     */
    public String getSelectWeek(Context context) {

        String weekOfDate2 = URTimeUtil.getWeekOfDateYMD(getSelectDate(), context);

        return context.getString(R.string.rent_hour_order_day_text_week, weekOfDate2);
    }

    /**
     * Each end goes through URTimeUtil.getRentHourSplit on its own and fills the format arguments
     * of rent_hour_meet_order_hour2 in start-then-end order.
     */
    public String getHourRange(Context context) {
        return context.getString(R.string.rent_hour_meet_order_hour2,
                URTimeUtil.getRentHourSplit(getStartTime()), URTimeUtil.getRentHourSplit(
                        getEndTime()));
    }

    /**
     * Inserts the hours string exactly as stored by setHours, with no parsing or rounding.
     */
    public String getHourCount(Context context) {
        return context.getString(R.string.rent_hour_meet_order_hour, getHours());
    }


    /**
     * Reads in exactly the sequence writeToParcel writes, because Parcel stores values without
     * names. Adding, removing or moving a field in only one of the two methods shifts every later
     * read; for example, reading zhimaStatus before couponCacheKey would take the string's data as
     * an int.
     */
    protected RoomReserveVo(Parcel in) {
        name = in.readString();
        tel = in.readString();
        emial = in.readString();
        stageName = in.readString();
        meetingroomName = in.readString();
        peopleNumber = in.readInt();
        time = in.readString();
        hours = in.readString();
        // The four prices travel as Serializable objects, which keeps their full scale and lets a
        // null price round-trip as null.
        totalPrice = (BigDecimal) in.readSerializable();
        rentalPrice = (BigDecimal) in.readSerializable();
        originRentalPrice = (BigDecimal) in.readSerializable();
        originTotalPrice = (BigDecimal) in.readSerializable();
        plantId = in.readInt();
        meetingRoomId = in.readInt();
        startTime = in.readString();
        pic = in.readString();
        endTime = in.readString();
        floor = in.readInt();
        allowTime = in.readInt();
        payHours = in.readString();
        byHours = in.readInt();
        meetingRoomTel = in.readInt();
        meetingRoomProjector = in.readInt();
        meetingRoomSound = in.readInt();
        meetingRoomVideo = in.readInt();
        isCoupons = in.readInt();
        roomType = in.readInt();
        selectDate = in.readString();
        workstageAddress = in.readString();
        meetingType = in.readInt();
        city = in.readString();
        openStartTime = in.readString();
        openEndTime = in.readString();
        inCompany = in.readInt();
        limitCompanyId = in.readInt();
        limitWeekday = in.readString();
        // The boolean travels as one byte, written as 1 or 0, and any non-zero byte reads back as
        // true.
        inLimit = in.readByte() != 0;
        strMeetingType = in.readString();
        // createTypedArrayList returns null when the matching writeTypedList was given null, so
        // both lists can come back null.
        listCouponsVo = in.createTypedArrayList(CouponVo.CREATOR);
        list = in.createTypedArrayList(CompanyVo.CREATOR);
        // readParcelable needs a class loader that can find the concrete class whose name was
        // written, so the loader of the expected type is passed.
        personalCoupon = in.readParcelable(RentPersonalCouponVo.class.getClassLoader());
        currencyType = in.readParcelable(CurrencyTypeVo.class.getClassLoader());
        couponCacheKey = in.readString();
        zhimaStatus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(tel);
        dest.writeString(emial);
        dest.writeString(stageName);
        dest.writeString(meetingroomName);
        dest.writeInt(peopleNumber);
        dest.writeString(time);
        dest.writeString(hours);
        dest.writeSerializable(totalPrice);
        dest.writeSerializable(rentalPrice);
        dest.writeSerializable(originRentalPrice);
        dest.writeSerializable(originTotalPrice);
        dest.writeInt(plantId);
        dest.writeInt(meetingRoomId);
        dest.writeString(startTime);
        dest.writeString(pic);
        dest.writeString(endTime);
        dest.writeInt(floor);
        dest.writeInt(allowTime);
        dest.writeString(payHours);
        dest.writeInt(byHours);
        dest.writeInt(meetingRoomTel);
        dest.writeInt(meetingRoomProjector);
        dest.writeInt(meetingRoomSound);
        dest.writeInt(meetingRoomVideo);
        dest.writeInt(isCoupons);
        dest.writeInt(roomType);
        dest.writeString(selectDate);
        dest.writeString(workstageAddress);
        dest.writeInt(meetingType);
        dest.writeString(city);
        dest.writeString(openStartTime);
        dest.writeString(openEndTime);
        dest.writeInt(inCompany);
        dest.writeInt(limitCompanyId);
        dest.writeString(limitWeekday);
        dest.writeByte((byte) (inLimit ? 1 : 0));
        dest.writeString(strMeetingType);
        dest.writeTypedList(listCouponsVo);
        dest.writeTypedList(list);
        // flags are passed on so nested Parcelables see the same write context as this object.
        dest.writeParcelable(personalCoupon, flags);
        dest.writeParcelable(currencyType, flags);
        dest.writeString(couponCacheKey);
        dest.writeInt(zhimaStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR when unparceling, so renaming it
     * stops instances from being read back.
     */
    public static final Creator<RoomReserveVo> CREATOR = new Creator<RoomReserveVo>() {
        @Override
        public RoomReserveVo createFromParcel(Parcel in) {
            return new RoomReserveVo(in);
        }

        @Override
        public RoomReserveVo[] newArray(int size) {
            // Only allocates the array, and its slots stay null until filled.
            return new RoomReserveVo[size];
        }
    };
}
