/*
 * Describes one workstage on the map: its names in two languages, city code, address, image,
 * score, status, phone, coordinates and devices. It is Parcelable so it can travel inside a
 * MapCityVo or on its own. writeToParcel and the Parcel constructor must stay in lockstep, field
 * by field. getPosition turns the stored latitude and longitude into a map LatLng, and getSize
 * exposes the reserve count under a second name.
 */
package cn.lanlarex.map.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;

public class MapWorkstageVo implements Parcelable {

    private int id;
    private String stageName;
    private String stageNameEn;
    private String cityCode;
    private int reserveLongRentNum;
    private String address;
    private String addressEn;
    private String workstageImage;
    private float averageScore;
    private int stageStatus;
    private String stagePhone;
    private int isAR;
    private double longitude;
    private double latitude;
    private ArrayList<MapWorkstageDeviceVo> workstageDevices;
    /**
     * Cache for getPosition. It is not written to the Parcel, so an unparcelled copy starts with
     * it null and builds it again on first use.
     */
    private LatLng latLng;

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

    public ArrayList<MapWorkstageDeviceVo> getWorkstageDevices() {
        return workstageDevices;
    }

    public void setWorkstageDevices(ArrayList<MapWorkstageDeviceVo> workstageDevices) {
        this.workstageDevices = workstageDevices;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fourteen scalar values come first, then the device list. Parcel stores values without
        // names, so the order and type of each write must match the reads in the Parcel
        // constructor exactly.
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
        // The nested devices are written through their own writeToParcel, and a null list is
        // stored as a negative count.
        dest.writeTypedList(this.workstageDevices);
    }

    public MapWorkstageVo() {
    }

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
        // Returns null when the list was null at write time, and an empty list when it was empty.
        this.workstageDevices = in.createTypedArrayList(MapWorkstageDeviceVo.CREATOR);
    }

    /**
     * createTypedArrayList in MapCityVo uses this to rebuild each workstage of a city.
     */
    public static final Creator<MapWorkstageVo> CREATOR = new Creator<MapWorkstageVo>() {
        @Override
        public MapWorkstageVo createFromParcel(Parcel source) {
            return new MapWorkstageVo(source);
        }

        @Override
        public MapWorkstageVo[] newArray(int size) {
            return new MapWorkstageVo[size];
        }
    };

    /**
     * LatLng takes latitude first and longitude second, the reverse of the field order above. The
     * object is built on the first call and the same one is returned after that, so it holds the
     * coordinates that were set at that first call.
     */
    public LatLng getPosition() {
        if(latLng==null) {
            latLng=new LatLng(latitude,longitude);
        }
        return latLng;
    }

    /**
     * Returns reserveLongRentNum unchanged, so callers that ask for a size get the reserve count.
     */
    public int getSize() {
        return reserveLongRentNum;
    }
}
