/*
 * Parcelable profile entry for one university of a user: the location (country and city), the
 * school and the degree, each stored as an id with its display name, plus the user's id. Values
 * come in through the setters or from a Parcel. writeToParcel writes the nine fields in a fixed
 * order, and the Parcel constructor, which CREATOR calls when Android rebuilds the object, reads
 * them back in that same order.
 */
package cn.lanlarex.businessbase.user.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A university on a user's profile (UserVo.userUniversities): country, city, school and degree, each as id and name.
 */
public class UserUniversityVo implements Parcelable {

    /**
     * Every id is a primitive int, so an unset one is 0; the names are Strings and may stay null.
     */
    private int userId;
    private int universityCountryId;
    private String universityCountryName;
    private int universityCityId;
    private String universityCityName;
    private int universityId;
    private String universityName;
    private int degreeId;
    private String degreeName;

    public UserUniversityVo() {
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUniversityCountryId() {
        return universityCountryId;
    }

    public void setUniversityCountryId(int universityCountryId) {
        this.universityCountryId = universityCountryId;
    }

    public String getUniversityCountryName() {
        return universityCountryName;
    }

    public void setUniversityCountryName(String universityCountryName) {
        this.universityCountryName = universityCountryName;
    }

    public int getUniversityCityId() {
        return universityCityId;
    }

    public void setUniversityCityId(int universityCityId) {
        this.universityCityId = universityCityId;
    }

    public String getUniversityCityName() {
        return universityCityName;
    }

    public void setUniversityCityName(String universityCityName) {
        this.universityCityName = universityCityName;
    }

    public int getUniversityId() {
        return universityId;
    }

    public void setUniversityId(int universityId) {
        this.universityId = universityId;
    }

    public String getUniversityName() {
        return universityName;
    }

    public void setUniversityName(String universityName) {
        this.universityName = universityName;
    }

    public int getDegreeId() {
        return degreeId;
    }

    public void setDegreeId(int degreeId) {
        this.degreeId = degreeId;
    }

    public String getDegreeName() {
        return degreeName;
    }

    public void setDegreeName(String degreeName) {
        this.degreeName = degreeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the contract with the constructor below: after userId, each int id
        // is followed by its name, going through country, city, school and degree. A name written
        // as null comes back as null.
        dest.writeInt(this.userId);
        dest.writeInt(this.universityCountryId);
        dest.writeString(this.universityCountryName);
        dest.writeInt(this.universityCityId);
        dest.writeString(this.universityCityName);
        dest.writeInt(this.universityId);
        dest.writeString(this.universityName);
        dest.writeInt(this.degreeId);
        dest.writeString(this.degreeName);
    }

    protected UserUniversityVo(Parcel in) {
        // Reads the same nine values in the same sequence; a field added on only one side would
        // shift every value after it.
        this.userId = in.readInt();
        this.universityCountryId = in.readInt();
        this.universityCountryName = in.readString();
        this.universityCityId = in.readInt();
        this.universityCityName = in.readString();
        this.universityId = in.readInt();
        this.universityName = in.readString();
        this.degreeId = in.readInt();
        this.degreeName = in.readString();
    }

    public static final Creator<UserUniversityVo> CREATOR = new Creator<UserUniversityVo>() {
        @Override
        public UserUniversityVo createFromParcel(Parcel source) {
            // Called by Android when a Parcel holding this type is unpacked, for example when an
            // Intent extra of this type is received.
            return new UserUniversityVo(source);
        }

        @Override
        public UserUniversityVo[] newArray(int size) {
            return new UserUniversityVo[size];
        }
    };
}
