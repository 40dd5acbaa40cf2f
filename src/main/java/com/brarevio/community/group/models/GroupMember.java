/*
 * Holds one group member's ids, display name, image and two int flags, and lets the object cross
 * Android component boundaries as a Parcelable. writeToParcel emits the six fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Code that does not unparcel fills it through the setters.
 */
package com.brarevio.community.group.models;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupMember implements Parcelable {
    private int userId;
    private int groupId;
    private String userName;
    private String userImage;
    private int groupIdentity;
    private int isPermission;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public int getGroupIdentity() {
        return groupIdentity;
    }

    public void setGroupIdentity(int groupIdentity) {
        this.groupIdentity = groupIdentity;
    }

    public int getIsPermission() {
        return isPermission;
    }

    public void setIsPermission(int isPermission) {
        this.isPermission = isPermission;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (two ints, two strings, two ints) must match the read order in the
        // Parcel constructor exactly. Parcel stores no field names, so swapping or adding a field
        // on one side alone shifts every later value.
        dest.writeInt(this.userId);
        dest.writeInt(this.groupId);
        dest.writeString(this.userName);
        dest.writeString(this.userImage);
        dest.writeInt(this.groupIdentity);
        dest.writeInt(this.isPermission);
    }

    public GroupMember() {
    }

    protected GroupMember(Parcel in) {
        this.userId = in.readInt();
        this.groupId = in.readInt();
        this.userName = in.readString();
        this.userImage = in.readString();
        this.groupIdentity = in.readInt();
        this.isPermission = in.readInt();
    }

    /**
     * Android needs this public static CREATOR field to rebuild instances from a Parcel. newArray
     * only allocates an empty array of the requested size.
     */
    public static final Creator<GroupMember> CREATOR = new Creator<GroupMember>() {
        public GroupMember createFromParcel(Parcel source) {
            return new GroupMember(source);
        }

        public GroupMember[] newArray(int size) {
            return new GroupMember[size];
        }
    };
}
