/*
 * Describes a single workstage for map display: plain and ...En names and addresses, the city it
 * belongs to, a count, an image, a score, two int status values, a phone number and a
 * longitude/latitude pair. Apart from accessors, its only logic is the Parcelable part. That part
 * flattens all fourteen fields into a Parcel and rebuilds them in the same order. MapCityVo relies
 * on it to carry lists of these through its typed-list calls.
 */
package com.brarevio.book.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MapWorkstageVo implements Parcelable {
    private int id;                 //工位id
    private String stageName;       //工位在城市里面的名字
    private String stageNameEn;     //英文名称
    private String cityCode;        //工位城市cityCode
    private int reserveLongRentNum;    //可预约长租工位数量
    private String address;         //工位的地址
    private String addressEn;
    private String workstageImage;
    private float averageScore;
    private int stageStatus;
    private String stagePhone;
    /**
     * Stored and parcelled as an int rather than a boolean, through writeInt and readInt.
     */
    private int isAR;
    /**
     * Kept as a double and written with writeDouble, so coordinates keep full precision, unlike
     * averageScore, which goes through as a float.
     */
    private double longitude;
    private double latitude;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getStageNameEn() {
        return stageNameEn;
    }

    public void setStageNameEn(String stageNameEn) {
        this.stageNameEn = stageNameEn;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public int getReserveLongRentNum() {
        return reserveLongRentNum;
    }

    public void setReserveLongRentNum(int reserveLongRentNum) {
        this.reserveLongRentNum = reserveLongRentNum;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressEn() {
        return addressEn;
    }

    public void setAddressEn(String addressEn) {
        this.addressEn = addressEn;
    }

    public String getWorkstageImage() {
        return workstageImage;
    }

    public void setWorkstageImage(String workstageImage) {
        this.workstageImage = workstageImage;
    }

    public float getAverageScore() {
        return averageScore;
    }

    public void setAverageScore(float averageScore) {
        this.averageScore = averageScore;
    }

    public int getStageStatus() {
        return stageStatus;
    }

    public void setStageStatus(int stageStatus) {
        this.stageStatus = stageStatus;
    }

    public String getStagePhone() {
        return stagePhone;
    }

    public void setStagePhone(String stagePhone) {
        this.stagePhone = stagePhone;
    }

    public int getIsAR() {
        return isAR;
    }

    public void setIsAR(int isAR) {
        this.isAR = isAR;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.stageName);
        dest.writeString(this.stageNameEn);
        dest.writeString(this.cityCode);
        dest.writeInt(this.reserveLongRentNum);
        dest.writeString(this.address);
        dest.writeString(this.addressEn);
        dest.writeString(this.workstageImage);
        dest.writeFloat(this.averageScore);
        dest.writeInt(this.stageStatus);
        dest.writeString(this.stagePhone);
        dest.writeInt(this.isAR);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
    }

    /**
     * No-argument constructor for building an instance through the setters.
     */
    public MapWorkstageVo() {
    }

    /**
     * Rebuilds an instance by reading the values back in the order writeToParcel wrote them, with
     * one read per write and matching types.
     */
    protected MapWorkstageVo(Parcel in) {
        this.id = in.readInt();
        this.stageName = in.readString();
        this.stageNameEn = in.readString();
        this.cityCode = in.readString();
        this.reserveLongRentNum = in.readInt();
        this.address = in.readString();
        this.addressEn = in.readString();
        this.workstageImage = in.readString();
        this.averageScore = in.readFloat();
        this.stageStatus = in.readInt();
        this.stagePhone = in.readString();
        this.isAR = in.readInt();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
    }

    /**
     * The framework looks up this static field by name to unparcel instances. MapCityVo also
     * passes it to createTypedArrayList to rebuild its workstage list.
     */
    public static final Creator<MapWorkstageVo> CREATOR = new Creator<MapWorkstageVo>() {
        @Override
        public MapWorkstageVo createFromParcel(Parcel source) {
            return new MapWorkstageVo(source);
        }

        @Override
        public MapWorkstageVo[] newArray(int size) {
            // Returns an array of the requested size holding nulls, which the Parcel code then
            // fills.
            return new MapWorkstageVo[size];
        }
    };
}
