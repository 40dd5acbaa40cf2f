/*
 * Parcelable tag record with type constants. Equality and hashing use the id alone, so tags with
 * the same id count as duplicates in sets and maps whatever their name or type. Nullable fields
 * use tagged values, and the Date uses a -1 marker when parceled.
 */
package cn.lanlarex.businessbase.user.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class UserTag implements Parcelable{
    /**
     * 标签类型 1兴趣爱好  2专业技能
     */
    public final static int TAG_TYPE_INTEREST=1;
    public final static int TAG_TYPE_SKILL=2;

    public final static int TAG_TYPE_CUSTOM_INTEREST=3;
    public final static int TAG_TYPE_CUSTOM_SKILL=4;

    /**
     * Public, and also reachable through its accessors. It is the first value written to the
     * parcel.
     */
    public int custom;

    private int id;

    private String tagName;

    private int type;

    private Integer count;

    private Date createAt;

    private Integer createBy;

    public int getCustom() {
        return custom;
    }

    public void setCustom(int custom) {
        this.custom = custom;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTagName() {
        return tagName;
    }

    /**
     * Trims surrounding whitespace, so " Java " is stored as "Java", and null stays null. The
     * Parcel constructor assigns the name directly, without trimming.
     */
    public void setTagName(String tagName) {
        this.tagName = tagName == null ? null : tagName.trim();
    }

    @Override
    public boolean equals(Object obj) {
        if(this==obj)
            return true;
        if(obj==null)
            return false;
        if(!(obj instanceof UserTag))
            return false;
        UserTag temp=(UserTag) obj;
        // Two tags are equal exactly when their ids match. All other fields are ignored.
        return id!=temp.id?false:true;
    }

    @Override
    public int hashCode() {
        // Returns the id itself, which keeps hashing consistent with the id-only equals.
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }

    public Integer getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Integer createBy) {
        this.createBy = createBy;
    }

    public UserTag(){
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.custom);
        dest.writeInt(this.id);
        dest.writeString(this.tagName);
        dest.writeInt(this.type);
        dest.writeValue(this.count);
        // Stores the Date as epoch milliseconds and writes -1 for null. A Date at exactly -1 ms
        // would therefore come back as null.
        dest.writeLong(this.createAt != null ? this.createAt.getTime() : -1);
        dest.writeValue(this.createBy);
    }

    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    protected UserTag(Parcel in) {
        this.custom = in.readInt();
        this.id = in.readInt();
        this.tagName = in.readString();
        this.type = in.readInt();
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        long tmpCreateAt = in.readLong();
        this.createAt = tmpCreateAt == -1 ? null : new Date(tmpCreateAt);
        this.createBy = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<UserTag> CREATOR = new Creator<UserTag>() {
        @Override
        public UserTag createFromParcel(Parcel source) {
            return new UserTag(source);
        }

        @Override
        public UserTag[] newArray(int size) {
            return new UserTag[size];
        }
    };
}
