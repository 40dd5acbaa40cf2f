/*
 * Holds a company's profile in 32 private fields with plain getters and setters, and carries it
 * across Intents as a Parcelable. writeToParcel writes every field in declaration order, and the
 * protected Parcel constructor reads them back in that same order; CREATOR calls that constructor
 * when Android rebuilds the object. The two lists must stay in step, because a Parcel has no field
 * names and each read takes the next value written.
 */
package cn.lanlarex.businessbase.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A company's profile: identity and licence data, authentication state, location and the current user's role in it. Passed between the company screens in the "CompanyVo" extra.
 */
public class CompanyVo implements Parcelable {

    /**
     * id and companyId are separate ints, each parceled on its own; neither is derived from the
     * other, and both stay 0 until set.
     */
    private int id;
    private int companyId;
    private String name;
    private String logo;
    private String backgroundImage;
    private String summary;
    private String type;
    private String typeIds;
    private String userName;
    private String duties;
    /**
     * flag, userCnt and inCompany are plain ints, so any value survives parceling unchanged; a new
     * instance holds 0 for each.
     */
    private int flag;
    private int userCnt;
    private int inCompany;
    private String address;
    private String provinceCode;
    private String provinceName;
    private String city;
    private String cityName;
    private String email;
    private String phone;
    private String creditCode;
    private String identityCode;
    private String legalPerson;
    private String licenseImage;
    private String aliyunAccount;
    /**
     * Both authentication fields are ints rather than booleans, so every status code passes
     * through writeInt and readInt as is.
     */
    private int isAuthenticate;
    private int authenticateStatus;
    /**
     * Both times are longs and go through writeLong and readLong; an unset time stays 0.
     */
    private long authenticateStartTime;
    private long authenticateEndTime;
    /**
     * These three flags have no setters; in the shown code only the Parcel constructor assigns
     * them, so a CompanyVo made with new CompanyVo() keeps all three false.
     */
    private boolean showAliYun;
    private boolean baseInfoAllOk;
    private boolean moreInfoAllOk;

    /**
     * Leaves every String null, every int and long 0 and every boolean false until the setters
     * run.
     */
    public CompanyVo() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeIds() {
        return typeIds;
    }

    public void setTypeIds(String typeIds) {
        this.typeIds = typeIds;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDuties() {
        return duties;
    }

    public void setDuties(String duties) {
        this.duties = duties;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getUserCnt() {
        return userCnt;
    }

    public void setUserCnt(int userCnt) {
        this.userCnt = userCnt;
    }

    public int getInCompany() {
        return inCompany;
    }

    public void setInCompany(int inCompany) {
        this.inCompany = inCompany;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public String getLegalPerson() {
        return legalPerson;
    }

    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }

    public String getLicenseImage() {
        return licenseImage;
    }

    public void setLicenseImage(String licenseImage) {
        this.licenseImage = licenseImage;
    }

    public String getAliyunAccount() {
        return aliyunAccount;
    }

    public void setAliyunAccount(String aliyunAccount) {
        this.aliyunAccount = aliyunAccount;
    }

    public int getIsAuthenticate() {
        return isAuthenticate;
    }

    public void setIsAuthenticate(int isAuthenticate) {
        this.isAuthenticate = isAuthenticate;
    }

    public int getAuthenticateStatus() {
        return authenticateStatus;
    }

    public void setAuthenticateStatus(int authenticateStatus) {
        this.authenticateStatus = authenticateStatus;
    }

    public long getAuthenticateStartTime() {
        return authenticateStartTime;
    }

    public void setAuthenticateStartTime(long authenticateStartTime) {
        this.authenticateStartTime = authenticateStartTime;
    }

    public long getAuthenticateEndTime() {
        return authenticateEndTime;
    }

    public void setAuthenticateEndTime(long authenticateEndTime) {
        this.authenticateEndTime = authenticateEndTime;
    }

    /**
     * Read-only accessors; the value comes from whatever filled the field, in the shown code only
     * the Parcel constructor.
     */
    public boolean isShowAliYun() {
        return showAliYun;
    }

    public boolean isBaseInfoAllOk() {
        return baseInfoAllOk;
    }

    public boolean isMoreInfoAllOk() {
        return moreInfoAllOk;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order rule: a new field must be written at one position here and read at the same
        // position in CompanyVo(Parcel), or every later field gets the wrong value. For example,
        // name is the third value written and must be the third read.
        dest.writeInt(this.id);
        dest.writeInt(this.companyId);
        // writeString accepts null, and readString returns null for it, so unset text fields
        // survive the round trip.
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.backgroundImage);
        dest.writeString(this.summary);
        dest.writeString(this.type);
        dest.writeString(this.typeIds);
        dest.writeString(this.userName);
        dest.writeString(this.duties);
        dest.writeInt(this.flag);
        dest.writeInt(this.userCnt);
        dest.writeInt(this.inCompany);
        dest.writeString(this.address);
        dest.writeString(this.provinceCode);
        dest.writeString(this.provinceName);
        dest.writeString(this.city);
        dest.writeString(this.cityName);
        dest.writeString(this.email);
        dest.writeString(this.phone);
        dest.writeString(this.creditCode);
        dest.writeString(this.identityCode);
        dest.writeString(this.legalPerson);
        dest.writeString(this.licenseImage);
        dest.writeString(this.aliyunAccount);
        dest.writeInt(this.isAuthenticate);
        dest.writeInt(this.authenticateStatus);
        dest.writeLong(this.authenticateStartTime);
        dest.writeLong(this.authenticateEndTime);
        // Parcel has no boolean writer on every API level here, so each flag travels as one byte,
        // 1 for true and 0 for false.
        dest.writeByte(this.showAliYun ? (byte) 1 : (byte) 0);
        dest.writeByte(this.baseInfoAllOk ? (byte) 1 : (byte) 0);
        dest.writeByte(this.moreInfoAllOk ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel exactly; a Parcel from another field order would give garbled values
     * here rather than an error.
     */
    protected CompanyVo(Parcel in) {
        this.id = in.readInt();
        this.companyId = in.readInt();
        this.name = in.readString();
        this.logo = in.readString();
        this.backgroundImage = in.readString();
        this.summary = in.readString();
        this.type = in.readString();
        this.typeIds = in.readString();
        this.userName = in.readString();
        this.duties = in.readString();
        this.flag = in.readInt();
        this.userCnt = in.readInt();
        this.inCompany = in.readInt();
        this.address = in.readString();
        this.provinceCode = in.readString();
        this.provinceName = in.readString();
        this.city = in.readString();
        this.cityName = in.readString();
        this.email = in.readString();
        this.phone = in.readString();
        this.creditCode = in.readString();
        this.identityCode = in.readString();
        this.legalPerson = in.readString();
        this.licenseImage = in.readString();
        this.aliyunAccount = in.readString();
        this.isAuthenticate = in.readInt();
        this.authenticateStatus = in.readInt();
        this.authenticateStartTime = in.readLong();
        this.authenticateEndTime = in.readLong();
        // Any nonzero byte reads as true, so the 1 written above becomes true again.
        this.showAliYun = in.readByte() != 0;
        this.baseInfoAllOk = in.readByte() != 0;
        this.moreInfoAllOk = in.readByte() != 0;
    }

    /**
     * Android finds this static CREATOR field by name when unparceling, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<CompanyVo> CREATOR = new Creator<CompanyVo>() {
        @Override
        public CompanyVo createFromParcel(Parcel source) {
            return new CompanyVo(source);
        }

        @Override
        public CompanyVo[] newArray(int size) {
            // Returns an array of the given size filled with nulls, which the Parcel code fills
            // in.
            return new CompanyVo[size];
        }
    };
}
