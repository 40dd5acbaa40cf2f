/*
 * Two-string value that Android can carry in a Parcel. writeToParcel writes stageName and then
 * stageNameEn, and the Parcel constructor reads them back in that same order; CREATOR calls that
 * constructor when unparceling.
 */
package cn.lanlarex.www.ui.buy.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A workstage (community) a product can be delivered to, with its Chinese and English names.
 */
public class LimitWorkstagesVo implements Parcelable {
    private String stageName;
    private String stageNameEn;

    public String getStageName() {
        return stageName;
    }

    public String getStageNameEn() {
        return stageNameEn;
    }

    public LimitWorkstagesVo() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because the written content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in LimitWorkstagesVo(Parcel), so a new field has to
        // be added to both at the same position.
        dest.writeString(this.stageName);
        dest.writeString(this.stageNameEn);
    }

    protected LimitWorkstagesVo(Parcel in) {
        this.stageName = in.readString();
        this.stageNameEn = in.readString();
    }

    public static final Creator<LimitWorkstagesVo> CREATOR = new Creator<LimitWorkstagesVo>() {
        @Override
        public LimitWorkstagesVo createFromParcel(Parcel source) {
            return new LimitWorkstagesVo(source);
        }

        @Override
        public LimitWorkstagesVo[] newArray(int size) {
            return new LimitWorkstagesVo[size];
        }
    };
}
