/*
 * Carries one shop delivery address as a mutable bean that Android can parcel, so an address can
 * be handed from one screen to another. Every field has both a getter and a setter. The no-arg
 * constructor leaves the ints at 0 and the strings null until they are set. writeToParcel and the
 * protected Parcel constructor walk fourteen fields in one fixed order, mixing ints and strings. A
 * field added to one side must go to the same place on the other, or every later read takes the
 * wrong value.
 */
package cn.lanlarex.www.ui.buy.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address of the shop: receiver, phone, province and city, an optional workstage
 * (community) and the street address. isDefault 1 marks the default address; sex 1 is male.
 */
public class ShopAddressVo implements Parcelable {
    /**
     * id and addressId are distinct fields, each parcelled in its own slot; nothing here keeps
     * them equal.
     */
    private int id;
    private int addressId;
    private String name;
    private int sex;
    private String phone;
    private String provinceCode;
    private String provinceName;
    private String cityCode;
    private String cityName;
    /**
     * Unlike the numeric ids above, the workstage id is a String, so an address without a
     * workstage can leave it null.
     */
    private String workstageId;
    private String workstageName;
    private String address;
    private String remark;
    /**
     * An int flag rather than a boolean; it is written with writeInt, so any int value round-trips
     * unchanged.
     */
    private int isDefault;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getWorkstageId() {
        return workstageId;
    }

    public void setWorkstageId(String workstageId) {
        this.workstageId = workstageId;
    }

    public String getWorkstageName() {
        return workstageName;
    }

    public void setWorkstageName(String workstageName) {
        this.workstageName = workstageName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public ShopAddressVo() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the address holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.addressId);
        dest.writeString(this.name);
        dest.writeInt(this.sex);
        dest.writeString(this.phone);
        dest.writeString(this.provinceCode);
        dest.writeString(this.provinceName);
        dest.writeString(this.cityCode);
        dest.writeString(this.cityName);
        // Workstage id and name are written as a pair between the city and the street address; the
        // reader takes them at the same two positions.
        dest.writeString(this.workstageId);
        dest.writeString(this.workstageName);
        dest.writeString(this.address);
        dest.writeString(this.remark);
        dest.writeInt(this.isDefault);
    }

    protected ShopAddressVo(Parcel in) {
        this.id = in.readInt();
        this.addressId = in.readInt();
        this.name = in.readString();
        this.sex = in.readInt();
        this.phone = in.readString();
        this.provinceCode = in.readString();
        this.provinceName = in.readString();
        this.cityCode = in.readString();
        this.cityName = in.readString();
        this.workstageId = in.readString();
        this.workstageName = in.readString();
        this.address = in.readString();
        this.remark = in.readString();
        // The final int read pairs with the final writeInt; reading a string here instead would
        // misinterpret the stored bytes.
        this.isDefault = in.readInt();
    }

    public static final Creator<ShopAddressVo> CREATOR = new Creator<ShopAddressVo>() {
        @Override
        public ShopAddressVo createFromParcel(Parcel source) {
            return new ShopAddressVo(source);
        }

        @Override
        public ShopAddressVo[] newArray(int size) {
            // Gives an array of the requested length filled with null, for the platform's array
            // unparcelling.
            return new ShopAddressVo[size];
        }
    };
}
