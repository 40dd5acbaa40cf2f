package cn.lanlarex.map.beans;

/**
 * One nearby field in the "nearbyFields" JSON that FieldMapActivity shows as an extra marker.
 */
public class NearbyFieldsVo {

    private String name;
    private String address;
    private double latitude;
    private double longitude;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
