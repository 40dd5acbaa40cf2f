/*
 * Parcelable holder of two BigDecimal balances and a notice text, so the account can travel
 * between Android components in Intents or Bundles. writeToParcel and the Parcel constructor must
 * keep the same field order, because a Parcel is read back strictly in sequence. CREATOR is how
 * Android rebuilds instances.
 */
package cn.lanlarex.businessbase.user.beans;

import android.os.Parcel;
import android.os.Parcelable;
import java.math.BigDecimal;

/**
 * The user's sales account (UserVo.saleLeader): its balances and the withdrawal notice, as in WithDrawInfoVo.SaleLeaderBean.
 */
public class SaleLeader implements Parcelable {

    private BigDecimal availableBalance;
    private BigDecimal forzenBalance;
    private String withdrawNotice;

    public SaleLeader() {
    }

    public BigDecimal getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(BigDecimal availableBalance) {
        this.availableBalance = availableBalance;
    }

    public BigDecimal getForzenBalance() {
        return forzenBalance;
    }

    public void setForzenBalance(BigDecimal forzenBalance) {
        this.forzenBalance = forzenBalance;
    }

    public String getWithdrawNotice() {
        return withdrawNotice;
    }

    public void setWithdrawNotice(String withdrawNotice) {
        this.withdrawNotice = withdrawNotice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BigDecimal has no Parcel method of its own, so each amount goes through Serializable; a
        // null balance is written as null and read back as null.
        dest.writeSerializable(this.availableBalance);
        dest.writeSerializable(this.forzenBalance);
        dest.writeString(this.withdrawNotice);
    }

    protected SaleLeader(Parcel in) {
        // Reads in exactly the order writeToParcel wrote: available balance, frozen balance, then
        // the notice.
        this.availableBalance = (BigDecimal) in.readSerializable();
        this.forzenBalance = (BigDecimal) in.readSerializable();
        this.withdrawNotice = in.readString();
    }

    public static final Creator<SaleLeader> CREATOR = new Creator<SaleLeader>() {
        @Override
        public SaleLeader createFromParcel(Parcel source) {
            return new SaleLeader(source);
        }

        @Override
        public SaleLeader[] newArray(int size) {
            return new SaleLeader[size];
        }
    };
}
