/*
 * Parcelable record for one work stage: location, Chinese and English names and addresses, phone,
 * rating, distance, seat count and device lists. Several getters choose a language when called,
 * based on PhoneZutil.isChinese(). Stage, city and province names and the device list switch
 * outright. Address and area name fall back to the Chinese text when the English text is empty.
 * The Parcel constructor and writeToParcel must handle the fields in the same order.
 */
package cn.lanlarex.www.ui.map.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galnenia.urworkzkingutils.utils.PhoneZutil;

import java.math.BigDecimal;
import java.util.List;

public class WorkStageModel implements Parcelable {
    private int stageStatus;
    private int priOffice;
    private String provinceNameEn;// 省名称(英文)
    private String address;// 地址
    private String cityCode;// 城市code
    private String cityNameEn;// 城市名称(英文)
    private int isAR; // 是否支持AR导航
    /**
     * Nested coordinates that are parceled as their own Parcelable.
     */
    private GeoPointBean geoPoint;
    private String workstageImage;
    private double averageScore; // 平均分
    private double distance;
    private String stageName;//标题
    private String cityName;
    private String stagePhone; // 联系电话
    private String stageNameEn;// (英文)
    private int natureId;//	场地属性id
    private int reserveLongRentNum;// 可预定数量
    private BigDecimal openStation;// 可用工位数
    private String _class;
    private int id;
    private String provinceName;//省名称(中文)
    private String areaName; // 区域名称
    private String areaNameEn;// 区域名称(英文)
    private String addressEn;// 地址(英文)
    private List<String> deviceArr;
    private List<String> deviceArrEn;
    /**
     * A boxed Boolean that may be null; writeToParcel turns null into false, so after parceling it
     * is never null.
     */
    private Boolean hasVR;

    public Boolean getHasVR() {
        return hasVR;
    }
    public void setHasVR(Boolean hasVR) {
        this.hasVR = hasVR;
    }


    /**
     * Reads the fields in exactly the order writeToParcel writes them. Any new field must be added
     * at the same position in both methods, or every later value is read wrongly.
     */
    protected WorkStageModel(Parcel in) {
        stageStatus = in.readInt();
        priOffice = in.readInt();
        provinceNameEn = in.readString();
        address = in.readString();
        cityCode = in.readString();
        cityNameEn = in.readString();
        isAR = in.readInt();
        // A geoPoint written as null comes back as null.
        geoPoint = in.readParcelable(GeoPointBean.class.getClassLoader());
        workstageImage = in.readString();
        averageScore = in.readDouble();
        distance = in.readDouble();
        stageName = in.readString();
        cityName = in.readString();
        stagePhone = in.readString();
        stageNameEn = in.readString();
        natureId = in.readInt();
        reserveLongRentNum = in.readInt();
        // Parcel has no BigDecimal method, so the value goes through Serializable and is cast back
        // here.
        openStation = (BigDecimal) in.readSerializable();
        _class = in.readString();
        id = in.readInt();
        provinceName = in.readString();
        areaName = in.readString();
        areaNameEn = in.readString();
        addressEn = in.readString();
        // Each list comes back as a new ArrayList, or as null when null was written.
        deviceArr = in.createStringArrayList();
        deviceArrEn = in.createStringArrayList();
        // Parcel.readBoolean and writeBoolean exist only from Android API level 29.
        hasVR = in.readBoolean();
    }

    public static final Creator<WorkStageModel> CREATOR = new Creator<WorkStageModel>() {
        @Override
        public WorkStageModel createFromParcel(Parcel in) {
            return new WorkStageModel(in);
        }

        @Override
        public WorkStageModel[] newArray(int size) {
            return new WorkStageModel[size];
        }
    };

    public int getStageStatus() {
        return stageStatus;
    }

    public void setStageStatus(int stageStatus) {
        this.stageStatus = stageStatus;
    }

    public int getPriOffice() {
        return priOffice;
    }

    public void setPriOffice(int priOffice) {
        this.priOffice = priOffice;
    }

    public String getProvinceNameEn() {
        return provinceNameEn;
    }

    public void setProvinceNameEn(String provinceNameEn) {
        this.provinceNameEn = provinceNameEn;
    }

    public String getAddress() {
        // The English address is used only outside a Chinese locale and only when it is non-empty.
        // For example, in an English locale with addressEn empty, the Chinese address is returned.
        return !PhoneZutil.isChinese() && !TextUtils.isEmpty(addressEn) ? addressEn : address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityNameEn() {
        return cityNameEn;
    }

    public void setCityNameEn(String cityNameEn) {
        this.cityNameEn = cityNameEn;
    }

    public int getIsAR() {
        return isAR;
    }

    public void setIsAR(int isAR) {
        this.isAR = isAR;
    }

    public GeoPointBean getGeoPoint() {
        return geoPoint;
    }

    public void setGeoPoint(GeoPointBean geoPoint) {
        this.geoPoint = geoPoint;
    }

    public String getWorkstageImage() {
        return workstageImage;
    }

    public void setWorkstageImage(String workstageImage) {
        this.workstageImage = workstageImage;
    }

    public double getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(double averageScore) {
        this.averageScore = averageScore;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getStageName() {
        // Unlike getAddress, there is no fallback: outside a Chinese locale this returns
        // stageNameEn even if it is empty or null.
        return PhoneZutil.isChinese() ? stageName : stageNameEn;
    }

    /**
     * This sets only the Chinese name. Outside a Chinese locale, getStageName returns stageNameEn
     * instead, so the value set here is not seen there.
     */
    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getCityName() {
        // This switches between the two city fields with no fallback, like getStageName.
        return PhoneZutil.isChinese() ? cityName : cityNameEn;
    }

    public void setCityName(String cityName) {
        // This sets only the Chinese field that getCityName reads in a Chinese locale.
        this.cityName = cityName;
    }

    public String getStagePhone() {
        return stagePhone;
    }

    public void setStagePhone(String stagePhone) {
        this.stagePhone = stagePhone;
    }

    public String getStageNameEn() {
        return stageNameEn;
    }

    public void setStageNameEn(String stageNameEn) {
        this.stageNameEn = stageNameEn;
    }

    public int getNatureId() {
        return natureId;
    }

    public void setNatureId(int natureId) {
        this.natureId = natureId;
    }

    public int getReserveLongRentNum() {
        return reserveLongRentNum;
    }

    public void setReserveLongRentNum(int reserveLongRentNum) {
        this.reserveLongRentNum = reserveLongRentNum;
    }

    public BigDecimal getOpenStation() {
        return openStation;
    }

    public void setOpenStation(BigDecimal openStation) {
        this.openStation = openStation;
    }

    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProvinceName() {
        // This switches to provinceNameEn outside a Chinese locale with no fallback, even when
        // that field is empty.
        return PhoneZutil.isChinese() ? provinceName : provinceNameEn;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getAreaName() {
        // This uses the same rule as getAddress: areaNameEn only outside a Chinese locale and only
        // when it is non-empty.
        return !PhoneZutil.isChinese() && !TextUtils.isEmpty(areaNameEn) ? areaNameEn : areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddressEn() {
        return addressEn;
    }

    public void setAddressEn(String addressEn) {
        this.addressEn = addressEn;
    }

    public List<String> getDeviceArr() {
        // This returns a whole list per language with no fallback; setDeviceArr sets only the
        // Chinese list.
        return PhoneZutil.isChinese() ? deviceArr : deviceArrEn;
    }

    public void setDeviceArr(List<String> deviceArr) {
        this.deviceArr = deviceArr;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(stageStatus);
        dest.writeInt(priOffice);
        dest.writeString(provinceNameEn);
        dest.writeString(address);
        dest.writeString(cityCode);
        dest.writeString(cityNameEn);
        dest.writeInt(isAR);
        dest.writeParcelable(geoPoint, flags);
        dest.writeString(workstageImage);
        dest.writeDouble(averageScore);
        dest.writeDouble(distance);
        dest.writeString(stageName);
        dest.writeString(cityName);
        dest.writeString(stagePhone);
        dest.writeString(stageNameEn);
        dest.writeInt(natureId);
        dest.writeInt(reserveLongRentNum);
        dest.writeSerializable(openStation);
        dest.writeString(_class);
        dest.writeInt(id);
        dest.writeString(provinceName);
        dest.writeString(areaName);
        dest.writeString(areaNameEn);
        dest.writeString(addressEn);
        dest.writeStringList(deviceArr);
        dest.writeStringList(deviceArrEn);
        // A null hasVR is written as false.
        dest.writeBoolean(hasVR != null && hasVR);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static class GeoPointBean implements Parcelable {
        private double lon;
        private double lat;

        /**
         * Reads longitude before latitude, matching writeToParcel below.
         */
        protected GeoPointBean(Parcel in) {
            lon = in.readDouble();
            lat = in.readDouble();
        }

        public static final Creator<GeoPointBean> CREATOR = new Creator<GeoPointBean>() {
            @Override
            public GeoPointBean createFromParcel(Parcel in) {
                return new GeoPointBean(in);
            }

            @Override
            public GeoPointBean[] newArray(int size) {
                return new GeoPointBean[size];
            }
        };

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(lon);
            dest.writeDouble(lat);
        }
    }
}
