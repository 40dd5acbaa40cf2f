/*
 * Holds one meeting room's listing data together with selection state, and moves both through an
 * Android Parcel. The listing covers identity, state, capacity, opening hours, prices in two
 * currencies, equipment fields, booking limits and a map of booking users. The selection state is
 * the selected date and address, the start index, the step and a time-slot list. writeToParcel
 * flattens the object and the Parcel constructor rebuilds it through CREATOR; both walk the fields
 * in one fixed order, including a count-prefixed run of key and user entries for the map. Only the
 * two origin price getters turn null into BigDecimal.ZERO; every other getter returns the stored
 * field as is.
 */
package cn.lanlarex.www.ui.meet.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.www.ui.utils.model.UWTimePickerVo;

import com.galnenia.urworkzkingutils.entity.CurrencyTypeVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * An instance comes either from the no-argument constructor, which keeps the field initialisers
 * below, or from a Parcel, where every field, including the initialised ones, is overwritten by
 * the value read.
 */
public class URMeetingRoomListVo implements Parcelable {

    /**
     * The initial values 1, -1, 1 and "" hold only for the no-argument constructor. The Parcel
     * constructor replaces them, so a meetingroomName sent as null comes back null rather than "".
     */
    private   int layoutStyle=1;
    private   long selectDate; //选中的日期
    private   String selectAddress; //选中的地址
    private int index=-1;  //开始时间位置
    private int indexStep=1;  //结束位置
    private   long date;//some day
    /**
     * Written with writeTypedList and read with createTypedArrayList, so a null list survives as
     * null and each element is rebuilt through UWTimePickerVo.CREATOR.
     */
    private   ArrayList<UWTimePickerVo>uwTimePickerVos;
    //meetingRoom info
    private   int meetingroomId;   //int 会议室ID
    private   String meetingroomName="";  //varchar 名称
    private   int meetingroomState;    //int 会议室状态
    private   int roomType;    //int 房间类型
    private   String rentArea;    //varchar 出租面积
    private   int openCrowd;    //int 开放人群
    private   int allowCoupon;    //int 是否允许使用优惠券
    private   int floor;    //int 楼层
    private   int peopleNumber;    //int 容量
    private   int meetingType;    //int 类型
    private String strMeetingType;
    private   String comment;    //varchar 描述
    private   int openType;    //int 是否24小时开放
    private   int openStarttime;    //int 开放开始时间
    private   int openEndtime;    //int 结束时间

    private   String strOpenStarttime; //开始时间
    private   String strOpenEndtime; //结束时间
    private   String reserveTime;//预定时间

    /**
     * The getters for rentalPrice and hourRentalPrice have no zero default, unlike the two origin
     * prices, so callers doing arithmetic on them must handle null.
     */
    private   BigDecimal rentalPrice;    //Number 该时间段内每小时单价

    private BigDecimal hourRentalPrice;//每小时价格

    private BigDecimal originRentalPrice; //原币均价
    private BigDecimal originHourRentalPrice; //原币每小时价格




    private CurrencyTypeVo currencyType;// object 币种

    private   String pic;    //varchar 会议室图片
    private int tel;    //int 是否付费电话会议
    private int projector;    //int 投影仪使用
    private int sound;    //int 扩音设备
    private int video;    //int 视频会议设备
    private int rentPlantId;    //int 出租方平台
    private String rentPlantName;    //varchar 出租方平台

    private   int inCompany;    //是否公司内部使用
    /**
     * The setter stores the caller's map itself, so later changes to that map show up here and in
     * the next writeToParcel.
     */
    private Map<String,URMeetingRoomUserVo> urMeetingRoomUserVoMap;
    private String limitWeekday; //限制预订的日期
    private boolean inLimit; //是否在预约范围内
    private int isAR;
    private String arUrl;
    private int natureId;
    public BigDecimal getHourRentalPrice() {
        return hourRentalPrice;
    }

    public void setHourRentalPrice(BigDecimal hourRentalPrice) {
        this.hourRentalPrice = hourRentalPrice;
    }



    public BigDecimal getOriginRentalPrice() {
        // Null becomes BigDecimal.ZERO, so an unset origin-currency price reads as 0 in
        // calculations.
        return originRentalPrice==null?BigDecimal.ZERO:originRentalPrice;
    }

    public void setOriginRentalPrice(BigDecimal originRentalPrice) {
        this.originRentalPrice = originRentalPrice;
    }

    public BigDecimal getOriginHourRentalPrice() {
        return originHourRentalPrice==null?BigDecimal.ZERO:originHourRentalPrice;
    }

    public void setOriginHourRentalPrice(BigDecimal originHourRentalPrice) {
        this.originHourRentalPrice = originHourRentalPrice;
    }

    public CurrencyTypeVo getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(CurrencyTypeVo currencyType) {
        this.currencyType = currencyType;
    }



    public int getLayoutStyle() {
        return layoutStyle;
    }

    public void setLayoutStyle(int layoutStyle) {
        this.layoutStyle = layoutStyle;
    }

    public long getSelectDate() {
        return selectDate;
    }

    public void setSelectDate(long selectDate) {
        this.selectDate = selectDate;
    }

    public String getSelectAddress() {
        return selectAddress;
    }

    public void setSelectAddress(String selectAddress) {
        this.selectAddress = selectAddress;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndexStep() {
        return indexStep;
    }

    public void setIndexStep(int indexStep) {
        this.indexStep = indexStep;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }


    /**
     * Returns the stored list itself, so a caller that adds or removes time slots changes this
     * object's state.
     */
    public ArrayList<UWTimePickerVo> getUwTimePickerVos() {
        return uwTimePickerVos;
    }

    public void setUwTimePickerVos(ArrayList<UWTimePickerVo> uwTimePickerVos) {
        this.uwTimePickerVos = uwTimePickerVos;
    }




    public int getMeetingroomId() {
        return meetingroomId;
    }

    public void setMeetingroomId(int meetingroomId) {
        this.meetingroomId = meetingroomId;
    }

    public String getMeetingroomName() {
        return meetingroomName;
    }

    public void setMeetingroomName(String meetingroomName) {
        this.meetingroomName = meetingroomName;
    }

    public int getMeetingroomState() {
        return meetingroomState;
    }

    public void setMeetingroomState(int meetingroomState) {
        this.meetingroomState = meetingroomState;
    }


    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public String getRentArea() {
        return rentArea;
    }

    public void setRentArea(String rentArea) {
        this.rentArea = rentArea;
    }

    public int getOpenCrowd() {
        return openCrowd;
    }

    public void setOpenCrowd(int openCrowd) {
        this.openCrowd = openCrowd;
    }

    public int getAllowCoupon() {
        return allowCoupon;
    }

    public void setAllowCoupon(int allowCoupon) {
        this.allowCoupon = allowCoupon;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public int getPeopleNumber() {
        return peopleNumber;
    }

    public void setPeopleNumber(int peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public int getMeetingType() {
        return meetingType;
    }

    public void setMeetingType(int meetingType) {
        this.meetingType = meetingType;
    }

    public String getStrMeetingType() {
        return strMeetingType;
    }

    public void setStrMeetingType(String strMeetingType) {
        this.strMeetingType = strMeetingType;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public int getOpenStarttime() {
        return openStarttime;
    }

    public void setOpenStarttime(int openStarttime) {
        this.openStarttime = openStarttime;
    }

    public int getOpenEndtime() {
        return openEndtime;
    }

    public void setOpenEndtime(int openEndtime) {
        this.openEndtime = openEndtime;
    }

    public String getStrOpenStarttime() {
        return strOpenStarttime;
    }

    public void setStrOpenStarttime(String strOpenStarttime) {
        this.strOpenStarttime = strOpenStarttime;
    }

    public String getStrOpenEndtime() {
        return strOpenEndtime;
    }

    public void setStrOpenEndtime(String strOpenEndtime) {
        this.strOpenEndtime = strOpenEndtime;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    public BigDecimal getRentalPrice() {
        return rentalPrice;
    }

    public void setRentalPrice(BigDecimal rentalPrice) {
        this.rentalPrice = rentalPrice;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getTel() {
        return tel;
    }

    public void setTel(int tel) {
        this.tel = tel;
    }

    public int getProjector() {
        return projector;
    }

    public void setProjector(int projector) {
        this.projector = projector;
    }

    public int getSound() {
        return sound;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    public int getVideo() {
        return video;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    public int getRentPlantId() {
        return rentPlantId;
    }

    public void setRentPlantId(int rentPlantId) {
        this.rentPlantId = rentPlantId;
    }

    public String getRentPlantName() {
        return rentPlantName;
    }

    public void setRentPlantName(String rentPlantName) {
        this.rentPlantName = rentPlantName;
    }

    /**
     * Returned by reference. It can be null on an instance from the no-argument constructor, but
     * it is never null after unparceling, where an empty map is built.
     */
    public Map<String, URMeetingRoomUserVo> getUrMeetingRoomUserVoMap() {
        return urMeetingRoomUserVoMap;
    }

    public void setUrMeetingRoomUserVoMap(Map<String, URMeetingRoomUserVo> urMeetingRoomUserVoMap) {
        this.urMeetingRoomUserVoMap = urMeetingRoomUserVoMap;
    }

    public int getInCompany() {
        return inCompany;
    }

    public void setInCompany(int inCompany) {
        this.inCompany = inCompany;
    }

    public boolean isInLimit() {
        return inLimit;
    }

    public void setInLimit(boolean inLimit) {
        this.inLimit = inLimit;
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

    public int getNatureId() {
        return natureId;
    }

    public void setNatureId(int natureId) {
        this.natureId = natureId;
    }




    public void setLimitWeekday(String limitWeekday) {
        this.limitWeekday = limitWeekday;
    }

    public String getLimitWeekday() {
        return limitWeekday;
    }

    /**
     * Leaves the map, the list and all strings except meetingroomName null; callers fill the
     * object through the setters.
     */
    public URMeetingRoomListVo() {
    }

    /**
     * Must mirror writeToParcel field for field. The order is not declaration order: the user map
     * follows meetingroomState. A new field has to go in at the same position on both sides.
     */
    protected URMeetingRoomListVo(Parcel in) {
        layoutStyle = in.readInt();
        selectDate = in.readLong();
        selectAddress = in.readString();
        index = in.readInt();
        indexStep = in.readInt();
        date = in.readLong();
        // A length of -1 written for a null list makes createTypedArrayList return null rather
        // than an empty list.
        uwTimePickerVos = in.createTypedArrayList(UWTimePickerVo.CREATOR);
        meetingroomId = in.readInt();
        meetingroomName = in.readString();
        meetingroomState = in.readInt();
        // The count sizes the HashMap, and a null map on the writing side arrives as 0, so the
        // reader always ends with a map, empty rather than null. With a count of 2, the reads are
        // key, user, key, user, and then roomType.
        int size = in.readInt();
        urMeetingRoomUserVoMap=new HashMap<>(size);
        // Each entry is a key string followed by a nested Parcelable. Keys come from a map, so
        // they are distinct and no put overwrites another. The writer's iteration order is not
        // kept in the new HashMap.
        for(int i=0;i<size;i++){
            String key=in.readString();
            // The class loader of URMeetingRoomUserVo lets readParcelable find that type's
            // CREATOR; a value written as null is read back as null.
            URMeetingRoomUserVo value=in.readParcelable(URMeetingRoomUserVo.class.getClassLoader());
            urMeetingRoomUserVoMap.put(key,value);
        }
        roomType = in.readInt();
        rentArea = in.readString();
        openCrowd = in.readInt();
        allowCoupon = in.readInt();
        floor = in.readInt();
        peopleNumber = in.readInt();
        meetingType = in.readInt();
        strMeetingType = in.readString();
        comment = in.readString();
        openType = in.readInt();
        openStarttime = in.readInt();
        openEndtime = in.readInt();
        strOpenStarttime = in.readString();
        strOpenEndtime = in.readString();
        reserveTime = in.readString();

        // The four prices go through Java serialization, keeping each BigDecimal's scale; a price
        // written as null is read back as null.
        rentalPrice = (BigDecimal) in.readSerializable();
        hourRentalPrice = (BigDecimal) in.readSerializable();
        originRentalPrice = (BigDecimal) in.readSerializable();
        originHourRentalPrice = (BigDecimal) in.readSerializable();
        // The currency follows the four prices and must stay in that position on both sides.
        currencyType = in.readParcelable(CurrencyTypeVo.class.getClassLoader());

        pic = in.readString();
        tel = in.readInt();
        projector = in.readInt();
        sound = in.readInt();
        video = in.readInt();
        rentPlantId = in.readInt();
        rentPlantName = in.readString();
        inCompany = in.readInt();
        limitWeekday=in.readString();
        // Any non-zero byte is true, matching the 1 or 0 written for inLimit.
        inLimit = in.readByte() != 0;
        isAR = in.readInt();
        arUrl = in.readString();
        // natureId is the last value read, so a field appended here must also be the last write in
        // writeToParcel.
        natureId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(layoutStyle);
        dest.writeLong(selectDate);
        dest.writeString(selectAddress);
        dest.writeInt(index);
        dest.writeInt(indexStep);
        dest.writeLong(date);
        // writeTypedList writes the element count, or -1 for a null list, then each element
        // through its own writeToParcel.
        dest.writeTypedList(uwTimePickerVos);
        dest.writeInt(meetingroomId);
        dest.writeString(meetingroomName);
        dest.writeInt(meetingroomState);
        // A null urMeetingRoomUserVoMap is written as a count of 0. An instance from the
        // no-argument constructor has no map until
        // setUrMeetingRoomUserVoMap is called.
        dest.writeInt(urMeetingRoomUserVoMap == null ? 0 : urMeetingRoomUserVoMap.size());
        if (urMeetingRoomUserVoMap != null) {
            // The map's iteration order decides the byte order here. The reader does not depend on
            // that order, because it files each value under its key.
            for(Map.Entry<String, URMeetingRoomUserVo> entry : urMeetingRoomUserVoMap.entrySet()){
                dest.writeString(entry.getKey());
                // writeParcelable writes the value's class name before its fields, so the reader
                // can pick the matching CREATOR; a null value is written as a null marker.
                dest.writeParcelable(entry.getValue(),flags);
            }
        }

        dest.writeInt(roomType);
        dest.writeString(rentArea);
        dest.writeInt(openCrowd);
        dest.writeInt(allowCoupon);
        dest.writeInt(floor);
        dest.writeInt(peopleNumber);
        dest.writeInt(meetingType);
        dest.writeString(strMeetingType);
        dest.writeString(comment);
        dest.writeInt(openType);
        dest.writeInt(openStarttime);
        dest.writeInt(openEndtime);
        dest.writeString(strOpenStarttime);
        dest.writeString(strOpenEndtime);
        dest.writeString(reserveTime);

        dest.writeSerializable(rentalPrice);
        dest.writeSerializable(hourRentalPrice);
        dest.writeSerializable(originRentalPrice);
        dest.writeSerializable(originHourRentalPrice);
        dest.writeParcelable(currencyType, flags);

        dest.writeString(pic);
        dest.writeInt(tel);
        dest.writeInt(projector);
        dest.writeInt(sound);
        dest.writeInt(video);
        dest.writeInt(rentPlantId);
        dest.writeString(rentPlantName);
        dest.writeInt(inCompany);
        dest.writeString(limitWeekday);
        // inLimit travels as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (inLimit ? 1 : 0));
        dest.writeInt(isAR);
        dest.writeString(arUrl);
        dest.writeInt(natureId);

    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray only allocates an
     * empty array of the requested size.
     */
    public static final Creator<URMeetingRoomListVo> CREATOR = new Creator<URMeetingRoomListVo>() {
        @Override
        public URMeetingRoomListVo createFromParcel(Parcel in) {
            return new URMeetingRoomListVo(in);
        }

        @Override
        public URMeetingRoomListVo[] newArray(int size) {
            return new URMeetingRoomListVo[size];
        }
    };
}
