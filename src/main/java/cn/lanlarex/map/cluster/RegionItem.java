/*
 * Holds one map point with a name, an id and a count, and lets it travel between Android
 * components as a Parcel. writeToParcel and the Parcel constructor move the six fields in one
 * fixed order, and CREATOR hands each Parcel to that constructor. getPosition prefers a stored
 * LatLng and builds one from latitude and longitude only when none is set.
 */
package cn.lanlarex.map.cluster;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.maps.model.LatLng;

public class RegionItem implements Parcelable, ClusterItem {

    /**
     * Cached position: when it is null, getPosition fills it from latitude and longitude. After
     * that, later setLatitude or setLongitude calls no longer change what getPosition returns.
     */
    private LatLng latLng;
    // 经度
    private double longitude;
    // 纬度
    private double latitude;
    // 工位名称
    private String workStageName;
    // 工位Id
    private int workStageId;
    // 地点数
    private int placeNum;

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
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

    public String getWorkStageName() {
        return workStageName;
    }

    public void setWorkStageName(String workStageName) {
        this.workStageName = workStageName;
    }

    public int getWorkStageId() {
        return workStageId;
    }

    public void setWorkStageId(int workStageId) {
        this.workStageId = workStageId;
    }

    public int getPlaceNum() {
        return placeNum;
    }

    public void setPlaceNum(int placeNum) {
        this.placeNum = placeNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here must match the read order in the Parcel constructor exactly. A null
        // latLng is written as a null marker and reads back as null.
        parcel.writeParcelable(latLng, i);
        parcel.writeDouble(longitude);
        parcel.writeDouble(latitude);
        parcel.writeString(workStageName);
        parcel.writeInt(workStageId);
        parcel.writeInt(placeNum);
    }




    public RegionItem(){

    }

    protected RegionItem(Parcel in){
        latLng = in.readParcelable(LatLng.class.getClassLoader());
        longitude = in.readDouble();
        latitude = in.readDouble();
        workStageName = in.readString();
        workStageId = in.readInt();
        placeNum = in.readInt();
    }

    public static final Creator<RegionItem> CREATOR = new Creator<RegionItem>() {
        @Override
        public RegionItem createFromParcel(Parcel in) {
            return new RegionItem(in);
        }

        @Override
        public RegionItem[] newArray(int size) {
            return new RegionItem[size];
        }
    };

    /**
     * Example: with latLng null, latitude 31.2 and longitude 121.5, the first call stores and
     * returns LatLng(31.2, 121.5), latitude first.
     */
    public LatLng getPosition() {
        if(latLng == null) {
            latLng = new LatLng(latitude, longitude);
        }
        return latLng;
    }

    /**
     * The size reported is the place count, not a stored size field.
     */
    public int getSize() {
        return placeNum;
    }
}
