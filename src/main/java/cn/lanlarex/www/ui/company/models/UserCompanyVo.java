/*
 * Holds one user's standing toward a company: flags for applying, claiming and admin rights, a
 * list of head image strings, a display switch, a manager count, and the CompanyVo itself. Each
 * field has a getter and setter. The object crosses Activity boundaries as a Parcelable, with the
 * Parcel constructor restoring every field in exactly the order writeToParcel writes them.
 */
package cn.lanlarex.www.ui.company.models;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.businessbase.beans.CompanyVo;

import java.util.ArrayList;

public class UserCompanyVo implements Parcelable {
    private int canApply = 1;//当前用户能否申请此公司 1.能申请 0.不能申请
    /**
     * Like canApply this is an int flag, but it starts at 0 because canApply is the only field
     * here given an initial value.
     */
    private int canClaim;
    private int isAdmin;
    private ArrayList<String> userHeadImages;
    private boolean showAliYun;
    private int companyManagerCnt;
    public CompanyVo company;

    public int getCanApply() {
        return canApply;
    }

    public void setCanApply(int canApply) {
        this.canApply = canApply;
    }


    public int getCanClaim() {
        return canClaim;
    }

    public void setCanClaim(int canClaim) {
        this.canClaim = canClaim;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public ArrayList<String> getUserHeadImages() {
        return userHeadImages;
    }

    public void setUserHeadImages(ArrayList<String> userHeadImages) {
        this.userHeadImages = userHeadImages;
    }


    public boolean isShowAliYun() {
        return showAliYun;
    }

    public void setShowAliYun(boolean showAliYun) {
        this.showAliYun = showAliYun;
    }

    public int getCompanyManagerCnt() {
        return companyManagerCnt;
    }

    public void setCompanyManagerCnt(int companyManagerCnt) {
        this.companyManagerCnt = companyManagerCnt;
    }


    public CompanyVo getCompany() {
        return company;
    }

    public void setCompany(CompanyVo company) {
        this.company = company;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven values in a fixed order: three ints, the string list, a byte for the boolean,
     * an int, and then the nested company. A new field must go in at the same position here and in
     * the Parcel constructor, or every value after it is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.canApply);
        dest.writeInt(this.canClaim);
        dest.writeInt(this.isAdmin);
        dest.writeStringList(this.userHeadImages);
        // The boolean is stored as one byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.showAliYun ? (byte) 1 : (byte) 0);
        dest.writeInt(this.companyManagerCnt);
        dest.writeParcelable(this.company, flags);
    }

    public UserCompanyVo() {
    }

    protected UserCompanyVo(Parcel in) {
        this.canApply = in.readInt();
        this.canClaim = in.readInt();
        this.isAdmin = in.readInt();
        this.userHeadImages = in.createStringArrayList();
        this.showAliYun = in.readByte() != 0;
        this.companyManagerCnt = in.readInt();
        // CompanyVo's class loader lets readParcelable find that class while unmarshalling. A null
        // company is written as null and read back as null.
        this.company = in.readParcelable(CompanyVo.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserCompanyVo> CREATOR = new Parcelable.Creator<UserCompanyVo>() {
        @Override
        public UserCompanyVo createFromParcel(Parcel source) {
            return new UserCompanyVo(source);
        }

        @Override
        public UserCompanyVo[] newArray(int size) {
            return new UserCompanyVo[size];
        }
    };
}
