/*
 * Plain data holder for a user medal record, with a getter and setter for each field. Parcelable
 * support lets it travel inside an Intent or Bundle. writeToParcel and the Parcel constructor must
 * handle the fields in the same order and with matching read and write calls, because a Parcel has
 * no field names. CREATOR is the entry point the platform uses to rebuild instances.
 */
package cn.lanlarex.businessbase.user.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class UserMedalVo implements Parcelable{

    private int id;

    private int userId;

    private int medalId;

    /**
     * Boxed Integer, so it can be null. That is why it is parceled with writeValue and readValue
     * rather than writeInt.
     */
    private Integer hasGot;

    private int consumeStatus;

    private int adornStatus;

    private String medalMessage;

    private long createTime;

    private long updateTime;

    private String medalName;

    private String medalDescription;

    private String medalDetailMessage;

    private String icon;

    private String iconBack;

    private String shareUrl;

    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public int getUserId() {
        return userId;
    }
    public void setUserId(int userId) {
        this.userId = userId;
    }
    public int getMedalId() {
        return medalId;
    }
    public void setMedalId(int medalId) {
        this.medalId = medalId;
    }
    public Integer getHasGot() {
        return hasGot;
    }
    public void setHasGot(Integer hasGot) {
        this.hasGot = hasGot;
    }
    public int getConsumeStatus() {
        return consumeStatus;
    }
    public void setConsumeStatus(int consumeStatus) {
        this.consumeStatus = consumeStatus;
    }
    public int getAdornStatus() {
        return adornStatus;
    }
    public void setAdornStatus(int adornStatus) {
        this.adornStatus = adornStatus;
    }
    public String getMedalMessage() {
        return medalMessage;
    }
    public void setMedalMessage(String medalMessage) {
        this.medalMessage = medalMessage;
    }
    public long getCreateTime() {
        return createTime;
    }
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
    public long getUpdateTime() {
        return updateTime;
    }
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
    public String getMedalName() {
        return medalName;
    }
    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }
    public String getMedalDescription() {
        return medalDescription;
    }
    public void setMedalDescription(String medalDescription) {
        this.medalDescription = medalDescription;
    }
    public String getMedalDetailMessage() {
        return medalDetailMessage;
    }
    public void setMedalDetailMessage(String medalDetailMessage) {
        this.medalDetailMessage = medalDetailMessage;
    }
    public String getIcon() {
        return icon;
    }
    public void setIcon(String icon) {
        this.icon = icon;
    }
    public String getIconBack() {
        return iconBack;
    }
    public void setIconBack(String iconBack) {
        this.iconBack = iconBack;
    }
    public String getShareUrl() {
        return shareUrl;
    }
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Leaves the int and long fields at 0 and the String fields and hasGot at null.
     */
    public UserMedalVo(){
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is three ints, the nullable hasGot, two ints, one string, two longs, then six
        // strings. A new field must be written and read at the same position, otherwise every
        // field after it is read shifted.
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeInt(this.medalId);
        // writeValue writes a type tag ahead of the value, so a null hasGot survives the round
        // trip.
        dest.writeValue(this.hasGot);
        dest.writeInt(this.consumeStatus);
        dest.writeInt(this.adornStatus);
        dest.writeString(this.medalMessage);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeString(medalName);
        dest.writeString(medalDescription);
        dest.writeString(medalDetailMessage);
        dest.writeString(icon);
        dest.writeString(iconBack);
        dest.writeString(shareUrl);

    }

    /**
     * Reads in exactly the write order. It is protected because outside code reaches it through
     * CREATOR.
     */
    protected UserMedalVo(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.medalId = in.readInt();
        // Returns null when null was written, matching the nullable field.
        this.hasGot = (Integer) in.readValue(Integer.class.getClassLoader());
        this.consumeStatus = in.readInt();
        this.adornStatus = in.readInt();
        this.medalMessage = in.readString();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        medalName = in.readString();
        medalDescription = in.readString();
        medalDetailMessage = in.readString();
        icon = in.readString();
        iconBack = in.readString();
        shareUrl = in.readString();
    }



    /**
     * Parcelable requires this public static final field named CREATOR; the platform looks it up
     * to unparcel the class.
     */
    public static final Creator<UserMedalVo> CREATOR = new Creator<UserMedalVo>() {

        @Override
        public UserMedalVo[] newArray(int size) {
            // Returns an array of the given size filled with nulls, used when a typed array of
            // these objects is unparceled.
            return new UserMedalVo[size];
        }

        @Override
        public UserMedalVo createFromParcel(Parcel source) {
            return new UserMedalVo(source);
        }
    };

}
