/*
 * Parcelable record of one access rule for a Bluetooth cupboard: the rule, the device's identity,
 * the floor, and a validity window held as longs. Parcel data is positional, so writeToParcel and
 * the Parcel constructor must handle the eleven fields in the same order and with the same types.
 * Equality and hash depend only on deviceCode2, so two records with the same device code count as
 * the same item in lists and sets.
 */
package cn.lanlarex.www.ui.qrcode;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class BluetoothCupboardPermissionsVo implements Parcelable {

    private int ruleId;               // 规则ID
    private String ruleName;            // 规则名称
    /**
     * The fragment compares this against System.currentTimeMillis after parseTimeMillis returns
     * the number unchanged, so it is used as epoch milliseconds.
     */
    private long stopDate;            // 到期时间
    private int deviceId;             // 蓝牙柜ID
    private String deviceName;         // 蓝牙柜名称
    private String deviceCode;        // 蓝牙柜编号
    private String memberName;
    private String floorName;     // 楼层名称
    /**
     * Stored as a string, but parsed with Integer.valueOf when a door is opened, so it must hold a
     * decimal integer.
     */
    private String floor; // 楼层
    private long startDate;      // 授权开始时间
    /**
     * Hex code compared, after upper-casing, with the code built from a scanned device's nine id
     * bytes, and converted back to bytes for the open command. It is the only field that equals
     * and hashCode use.
     */
    private String deviceCode2;       // 蓝牙编号
    public String getDeviceCode2() {
        return deviceCode2;
    }

    public void setDeviceCode2(String deviceCode2) {
        this.deviceCode2 = deviceCode2;
    }

    public int getRuleId() {
        return ruleId;
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public long getStopDate() {
        return stopDate;
    }

    public void setStopDate(long stopDate) {
        this.stopDate = stopDate;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor field for field, so a new field has to
        // be appended in both places.
        dest.writeInt(this.ruleId);
        dest.writeString(this.ruleName);
        dest.writeLong(this.stopDate);
        dest.writeInt(this.deviceId);
        dest.writeString(this.deviceName);
        dest.writeString(this.deviceCode);
        dest.writeString(this.memberName);
        dest.writeString(this.floorName);
        dest.writeString(this.floor);
        dest.writeLong(this.startDate);
        dest.writeString(this.deviceCode2);
    }

    public BluetoothCupboardPermissionsVo() {
    }

    protected BluetoothCupboardPermissionsVo(Parcel in) {
        this.ruleId = in.readInt();
        this.ruleName = in.readString();
        this.stopDate = in.readLong();
        this.deviceId = in.readInt();
        this.deviceName = in.readString();
        this.deviceCode = in.readString();
        this.memberName = in.readString();
        this.floorName = in.readString();
        this.floor = in.readString();
        this.startDate = in.readLong();
        this.deviceCode2 = in.readString();
    }

    /**
     * Used by the platform to rebuild instances from a Parcel, for example when a record travels
     * in a Bundle or Intent extras.
     */
    public static final Parcelable.Creator<BluetoothCupboardPermissionsVo> CREATOR = new Parcelable.Creator<BluetoothCupboardPermissionsVo>() {
        @Override
        public BluetoothCupboardPermissionsVo createFromParcel(Parcel source) {
            return new BluetoothCupboardPermissionsVo(source);
        }

        @Override
        public BluetoothCupboardPermissionsVo[] newArray(int size) {
            return new BluetoothCupboardPermissionsVo[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Because getClass is compared, a subclass instance never equals an instance of this
        // class.
        if (obj == null || getClass() != obj.getClass()) return false;
        BluetoothCupboardPermissionsVo vo = (BluetoothCupboardPermissionsVo) obj;
        // TextUtils.equals treats two nulls as equal, so records without deviceCode2 equal each
        // other, which matches hashCode returning 0 for null.
        return TextUtils.equals(deviceCode2, vo.deviceCode2);
    }

    @Override
    public int hashCode() {
        return deviceCode2 == null ? 0 : deviceCode2.hashCode();
    }
}
