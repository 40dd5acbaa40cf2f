/*
 * A data holder for a company with plain getters and setters, plus Parcelable support so it can be
 * written to a Parcel. writeToParcel writes all eighteen fields in declaration order, and the
 * Parcel constructor reads them back in that order. The coupon lists travel as typed lists of
 * CouponVo and the deduction detail as a nested Parcelable, so both of those types must be
 * Parcelable themselves.
 */
package com.brarevio.community.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.businessbase.beans.CouponVo;

import java.util.List;

/**
 * A company as the order and feed screens get it: who it is, its authentication state and, when
 * used to pay an order, its coupons and points deduction. Passed between screens in the
 * "CompanyVo" extra.
 */
public class CompanyVo implements Parcelable {

    /**
     * id and companyId are two separate ints. Both are written and restored, and nothing here ties
     * one to the other.
     */
    private int id;
    private int companyId;
    private String name;
    private String logo;
    private String backgroundImage;
    private String stageName;
    /** The current user's position in the company (the company pickers fill a job field with it). */
    private String duties;
    /**
     * These status fields are plain ints copied as given; this class gives their values no
     * meaning.
     */
    private int authenticateStatus;
    private int accountAuth;
    private int mainCompany;
    private int isApoint;
    private int isPort;
    private int ownerType;
    private String countTime;
    private int couponNum;
    private List<CouponVo> listCoupon;
    private List<CouponVo> recommendCoupons;
    private DeductionDetail deductionDetail;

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

    /**
     * duties has a getter but no setter. In this class only the Parcel constructor assigns it.
     */
    public String getDuties() {
        return duties;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public int getAuthenticateStatus() {
        return authenticateStatus;
    }

    public void setAuthenticateStatus(int authenticateStatus) {
        this.authenticateStatus = authenticateStatus;
    }

    public int getAccountAuth() {
        return accountAuth;
    }

    public void setAccountAuth(int accountAuth) {
        this.accountAuth = accountAuth;
    }

    public int getMainCompany() {
        return mainCompany;
    }

    public void setMainCompany(int mainCompany) {
        this.mainCompany = mainCompany;
    }

    public int getIsApoint() {
        return isApoint;
    }

    public void setIsApoint(int isApoint) {
        this.isApoint = isApoint;
    }

    public int getIsPort() {
        return isPort;
    }

    public void setIsPort(int isPort) {
        this.isPort = isPort;
    }

    public int getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(int ownerType) {
        this.ownerType = ownerType;
    }

    public String getCountTime() {
        return countTime;
    }

    public void setCountTime(String countTime) {
        this.countTime = countTime;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public List<CouponVo> getListCoupon() {
        return listCoupon;
    }

    public void setListCoupon(List<CouponVo> listCoupon) {
        this.listCoupon = listCoupon;
    }

    public List<CouponVo> getRecommendCoupons() {
        return recommendCoupons;
    }

    public void setRecommendCoupons(List<CouponVo> recommendCoupons) {
        this.recommendCoupons = recommendCoupons;
    }

    public DeductionDetail getDeductionDetail() {
        return deductionDetail;
    }

    public void setDeductionDetail(DeductionDetail deductionDetail) {
        this.deductionDetail = deductionDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.companyId);
        dest.writeString(this.name);
        dest.writeString(this.logo);
        dest.writeString(this.backgroundImage);
        dest.writeString(this.stageName);
        dest.writeString(this.duties);
        dest.writeInt(this.authenticateStatus);
        dest.writeInt(this.accountAuth);
        dest.writeInt(this.mainCompany);
        dest.writeInt(this.isApoint);
        dest.writeInt(this.isPort);
        dest.writeInt(this.ownerType);
        dest.writeString(this.countTime);
        dest.writeInt(this.couponNum);
        // Either list may be null. Parcel writes a null typed list as a marker, and
        // createTypedArrayList returns null for it, so null survives the round trip.
        dest.writeTypedList(this.listCoupon);
        dest.writeTypedList(this.recommendCoupons);
        // writeParcelable records the object's class name before its contents, which is why
        // reading needs a class loader. A null detail is written as null and read back as null.
        dest.writeParcelable(this.deductionDetail, flags);
    }

    /**
     * Leaves every int at 0 and every reference null until the setters run.
     */
    public CompanyVo() {
    }

    /**
     * Must read exactly what writeToParcel wrote, type by type and in order. If duties were
     * skipped here, for example, its string would be read in place of authenticateStatus's int,
     * and every later field would be misread.
     */
    protected CompanyVo(Parcel in) {
        this.id = in.readInt();
        this.companyId = in.readInt();
        this.name = in.readString();
        this.logo = in.readString();
        this.backgroundImage = in.readString();
        this.stageName = in.readString();
        this.duties = in.readString();
        this.authenticateStatus = in.readInt();
        this.accountAuth = in.readInt();
        this.mainCompany = in.readInt();
        this.isApoint = in.readInt();
        this.isPort = in.readInt();
        this.ownerType = in.readInt();
        this.countTime = in.readString();
        this.couponNum = in.readInt();
        // CouponVo.CREATOR rebuilds each coupon. Each list comes back as a new ArrayList, or as
        // null if null was written.
        this.listCoupon = in.createTypedArrayList(CouponVo.CREATOR);
        this.recommendCoupons = in.createTypedArrayList(CouponVo.CREATOR);
        // The class loader of DeductionDetail is passed so that the class name read from the
        // parcel can be resolved.
        this.deductionDetail = in.readParcelable(DeductionDetail.class.getClassLoader());
    }

    /**
     * Parcel readers use CREATOR to build a company from a parcel and to size arrays of them.
     */
    public static final Parcelable.Creator<CompanyVo> CREATOR = new Parcelable.Creator<CompanyVo>() {
        @Override
        public CompanyVo createFromParcel(Parcel source) {
            return new CompanyVo(source);
        }

        @Override
        public CompanyVo[] newArray(int size) {
            return new CompanyVo[size];
        }
    };
}
