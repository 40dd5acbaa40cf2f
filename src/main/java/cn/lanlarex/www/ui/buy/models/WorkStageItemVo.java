/*
 * Identifies a workstage by numeric id alongside its name and city, and carries it between Android
 * components as a Parcelable. equals and hashCode both use only id, so in hash-based collections
 * instances act as keys by id alone.
 */
package cn.lanlarex.www.ui.buy.models;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkStageItemVo implements Parcelable {
    private int id;
    private String stageName;
    private String city;

    /**
     * Two items with id 5 but a different stageName or city compare equal, so adding both to a
     * HashSet keeps only the first.
     */
    @Override
    public boolean equals(Object obj) {
      if (this==obj){
          return true;
      }
      if (!(obj instanceof WorkStageItemVo)){
          return false;
      }
        if (obj==null){
            return false;
        }

        WorkStageItemVo workStageItemVo=(WorkStageItemVo)obj;
        if (this.id!=workStageItemVo.id){
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returning id keeps hashCode consistent with equals, because equal ids give equal hashes.
        return this.id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public WorkStageItemVo() {
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as id, stageName, city; the Parcel constructor reads them in this
        // order, so both must change together.
        dest.writeInt(this.id);
        dest.writeString(this.stageName);
        dest.writeString(this.city);
    }

    protected WorkStageItemVo(Parcel in) {
        this.id = in.readInt();
        this.stageName = in.readString();
        this.city = in.readString();
    }

    public static final Creator<WorkStageItemVo> CREATOR = new Creator<WorkStageItemVo>() {

        @Override
        public WorkStageItemVo createFromParcel(Parcel source) {
            return new WorkStageItemVo(source);
        }

        @Override
        public WorkStageItemVo[] newArray(int size) {
            return new WorkStageItemVo[size];
        }
    };

}
