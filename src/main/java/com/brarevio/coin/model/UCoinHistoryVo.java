/*
 * Holds one UCoin history record, made up of an operation time, an amount, a client type code with
 * its description, and a remark, and moves it through a Parcel. The amount stays a String, so no
 * numeric parsing or rounding happens here. The five fields are written in writeToParcel and read
 * back in the protected constructor in one fixed order: long, String, int, String, String.
 */
package com.brarevio.coin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UCoinHistoryVo implements Parcelable {

    /* 操作时间戳 */
    private long opTime;

    /* 操作金额 */
    private String opAmount;

    /* 客户端类型 */
    private int clientType;

    /* 客户端类型描述 */
    private String clientTypeDesc;

    /* 操作备注 */
    private String opRemark;

    public long getOpTime() {
        return opTime;
    }

    public void setOpTime(long opTime) {
        this.opTime = opTime;
    }

    public String getOpAmount() {
        return opAmount;
    }

    public void setOpAmount(String opAmount) {
        this.opAmount = opAmount;
    }

    /**
     * Returns the raw numeric code; nothing here checks that it agrees with clientTypeDesc.
     */
    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public String getClientTypeDesc() {
        return clientTypeDesc;
    }

    public void setClientTypeDesc(String clientTypeDesc) {
        this.clientTypeDesc = clientTypeDesc;
    }

    public String getOpRemark() {
        return opRemark;
    }

    public void setOpRemark(String opRemark) {
        this.opRemark = opRemark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: swapping the writeInt with a neighbouring writeString would make the
        // constructor read an int where a string was written and misread every field after it.
        dest.writeLong(this.opTime);
        dest.writeString(this.opAmount);
        dest.writeInt(this.clientType);
        dest.writeString(this.clientTypeDesc);
        dest.writeString(this.opRemark);
    }

    public UCoinHistoryVo() {
    }

    /**
     * Reads in exactly the write order above; opTime is restored unchanged as a raw long, with no
     * unit conversion here.
     */
    protected UCoinHistoryVo(Parcel in) {
        this.opTime = in.readLong();
        this.opAmount = in.readString();
        this.clientType = in.readInt();
        this.clientTypeDesc = in.readString();
        this.opRemark = in.readString();
    }

    public static final Parcelable.Creator<UCoinHistoryVo> CREATOR = new Parcelable.Creator<UCoinHistoryVo>() {
        @Override
        public UCoinHistoryVo createFromParcel(Parcel source) {
            return new UCoinHistoryVo(source);
        }

        @Override
        public UCoinHistoryVo[] newArray(int size) {
            return new UCoinHistoryVo[size];
        }
    };
}
