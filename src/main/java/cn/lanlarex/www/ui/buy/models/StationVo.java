/*
 * Holds one bookable workstage listing (address, name, image, prices, counts, opening hours,
 * timestamp, nature id, currency) and carries it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor form a pair that must keep the same field order.
 * CREATOR is what Parcel uses to rebuild single instances and arrays. Most fields have plain
 * getters and setters, but currencyType and originPrice are filled only from a Parcel.
 */
package cn.lanlarex.www.ui.buy.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.galnenia.urworkzkingutils.entity.CurrencyTypeVo;

import java.math.BigDecimal;

public class StationVo implements Parcelable {
    /**
     * Defaults to 1 when the no-arg constructor is used; the Parcel constructor overwrites it with
     * the written value.
     */
    private int layoutStyle=1;//布局
    /**
     * The boxed Integer fields (id, count, saleCount) are written with writeValue, so a null
     * survives the round trip instead of failing on unboxing.
     */
    private Integer id;
    private String workstageAddress;
    private String workstageName;
    private String img;
    /**
     * BigDecimal is not a Parcel primitive, so price and originPrice travel as Serializable, and a
     * null is written and read back as null.
     */
    private BigDecimal price;
    private Integer count;
    private String openTime;
    private String closeTime;
    private Integer saleCount;
    private long date;//时间戳
    private int natureId;//房源性质id
    /**
     * No setter exists for this field or for originPrice; only the Parcel constructor assigns
     * them, so objects built with the no-arg constructor keep them null.
     */
    private CurrencyTypeVo currencyType;
    private BigDecimal originPrice;
    public StationVo() {
    }

    /**
     * Read order must mirror writeToParcel exactly: layoutStyle, id, the three strings, price,
     * count, open/close times, saleCount, date, natureId, currencyType, originPrice.
     */
    protected StationVo(Parcel in) {
        layoutStyle = in.readInt();
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        workstageAddress = in.readString();
        workstageName = in.readString();
        img = in.readString();
        price = (BigDecimal) in.readSerializable();
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        openTime = in.readString();
        closeTime = in.readString();
        saleCount = (Integer) in.readValue(Integer.class.getClassLoader());
        date=in.readLong();
        natureId=in.readInt();
        // readValue needs a class loader that can find CurrencyTypeVo's class, and that class's
        // own loader covers it.
        currencyType = (CurrencyTypeVo) in.readValue(CurrencyTypeVo.class.getClassLoader());
        originPrice = (BigDecimal) in.readSerializable();
    }

    /**
     * Android looks up this public static field by name to unparcel the class; newArray backs
     * typed-array reads.
     */
    public static final Creator<StationVo> CREATOR = new Creator<StationVo>() {

        @Override
        public StationVo createFromParcel(Parcel source) {
            return new StationVo(source);
        }

        @Override
        public StationVo[] newArray(int size) {
            return new StationVo[size];
        }
    };

    public int getLayoutStyle() {
        return layoutStyle;
    }

    public void setLayoutStyle(int layoutStyle) {
        this.layoutStyle = layoutStyle;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getWorkstageAddress() {
        return workstageAddress;
    }

    public void setWorkstageAddress(String workstageAddress) {
        this.workstageAddress = workstageAddress;
    }

    public String getWorkstageName() {
        return workstageName;
    }

    public void setWorkstageName(String workstageName) {
        this.workstageName = workstageName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public Integer getSaleCount() {
        return saleCount;
    }

    public void setSaleCount(Integer saleCount) {
        this.saleCount = saleCount;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getNatureId() {
        return natureId;
    }

    public void setNatureId(int natureId) {
        this.natureId = natureId;
    }

    /**
     * Currency of originPrice.
     */
    public CurrencyTypeVo getCurrencyType() {
        return currencyType;
    }

    /**
     * Day price in the workstage's own currency (price is the same in yuan).
     */
    public BigDecimal getOriginPrice() {
        return originPrice;
    }

    @Override
    public int describeContents() {
        // Zero because no field carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding or reordering a field here without the same change in the Parcel constructor
        // shifts every later read and breaks unparceling.
        dest.writeInt(layoutStyle);
        dest.writeValue(id);
        dest.writeString(workstageAddress);
        dest.writeString(workstageName);
        dest.writeString(img);
        dest.writeSerializable(price);
        dest.writeValue(count);
        dest.writeString(openTime);
        dest.writeString(closeTime);
        dest.writeValue(saleCount);
        dest.writeLong(date);
        dest.writeInt(natureId);
        // writeValue only accepts types Parcel knows, such as Parcelable or Serializable; any
        // other CurrencyTypeVo would throw here.
        dest.writeValue(currencyType);
        dest.writeSerializable(originPrice);
    }

}
