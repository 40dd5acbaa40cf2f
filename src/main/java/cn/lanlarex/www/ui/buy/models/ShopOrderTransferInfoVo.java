/*
 * Holds the account details for an offline payment as four read-only strings, made Parcelable so
 * they can be passed to another screen. writeToParcel and the constructor use the same order:
 * account name, bank, account id, remark.
 */
package cn.lanlarex.www.ui.buy.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Bank account an offline (transfer) payment of a shop order goes to.
 */
public class ShopOrderTransferInfoVo implements Parcelable {
    private String accountName;
    private String accountBank;
    private String accountId;
    private String remark;

    public String getAccountName() {
        return accountName;
    }

    public String getAccountBank() {
        return accountBank;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getRemark() {
        return remark;
    }

    public ShopOrderTransferInfoVo() {
    }

    @Override
    public int describeContents() {
        // No file descriptors among the fields, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All four fields are strings, so a wrong order would not fail at runtime; it would only
        // put, for instance, the bank into the account name.
        dest.writeString(this.accountName);
        dest.writeString(this.accountBank);
        dest.writeString(this.accountId);
        dest.writeString(this.remark);
    }

    protected ShopOrderTransferInfoVo(Parcel in) {
        this.accountName = in.readString();
        this.accountBank = in.readString();
        this.accountId = in.readString();
        this.remark = in.readString();
    }

    public static final Creator<ShopOrderTransferInfoVo> CREATOR = new Creator<ShopOrderTransferInfoVo>() {
        @Override
        public ShopOrderTransferInfoVo createFromParcel(Parcel source) {
            return new ShopOrderTransferInfoVo(source);
        }

        @Override
        public ShopOrderTransferInfoVo[] newArray(int size) {
            // Array of the given length, all null.
            return new ShopOrderTransferInfoVo[size];
        }
    };
}
