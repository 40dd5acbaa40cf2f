/*
 * Parcelable profile entry that pairs an id with a display name for the country, the province and
 * the city, plus the owning user's id. The seven fields are written and read in one fixed order,
 * and CREATOR rebuilds the object from that stream. A new field must go in at the same position in
 * both writeToParcel and the Parcel constructor.
 */
package cn.lanlarex.businessbase.user.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The hometown on a user's profile (UserVo.userHometowns); province and city are set only for country 86.
 */
public class UserHometownVo implements Parcelable {

    /**
     * The ids are primitive ints, so an unset province or city reads as 0 rather than null.
     */
    private int userId;
    private int countryId;
    private String countryName;
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;

    public UserHometownVo() {
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: userId, countryId, countryName, provinceId, provinceName,
        // cityId, cityName.
        dest.writeInt(this.userId);
        dest.writeInt(this.countryId);
        dest.writeString(this.countryName);
        dest.writeInt(this.provinceId);
        dest.writeString(this.provinceName);
        dest.writeInt(this.cityId);
        dest.writeString(this.cityName);
    }

    protected UserHometownVo(Parcel in) {
        // Must mirror writeToParcel exactly; reading an int where a String was written would shift
        // every later field.
        this.userId = in.readInt();
        this.countryId = in.readInt();
        this.countryName = in.readString();
        this.provinceId = in.readInt();
        this.provinceName = in.readString();
        this.cityId = in.readInt();
        this.cityName = in.readString();
    }

    public static final Creator<UserHometownVo> CREATOR = new Creator<UserHometownVo>() {
        @Override
        public UserHometownVo createFromParcel(Parcel source) {
            return new UserHometownVo(source);
        }

        @Override
        public UserHometownVo[] newArray(int size) {
            return new UserHometownVo[size];
        }
    };
}
