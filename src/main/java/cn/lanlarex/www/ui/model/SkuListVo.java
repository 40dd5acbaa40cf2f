/*
 * Describes one purchasable stock unit of a product: its color and size choices, stock and
 * purchase limits, three prices, a selection flag and seckill data, all carried through Parcels.
 * There are three kinds of comparison. equals and hashCode match on id only, equalsSku matches
 * when both sizeId and colorId agree, and containSku matches when either one agrees. Prices and
 * the seckill info travel as serialized objects, while the selection flag is written as a single
 * byte.
 */
package cn.lanlarex.www.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class SkuListVo implements Parcelable {
    private int id;

    private int colorId;

    private String color;

    private int sizeId;

    private int limitCount;

    private int buyCount;

    private String size;

    private String skuImg;

    private String name;

    private int stockLeft;

    private BigDecimal price;

    private BigDecimal marketPrice;

    private BigDecimal memberPrice;

    /**
     * Marks whether this unit is currently chosen. It is parceled, so a restored copy keeps the
     * selection.
     */
    private boolean isSelect;

    /**
     * Has no setter; only the Parcel constructor fills it, so it otherwise stays null.
     */
    private SeckillInfoVo seckillInfo;

    public SeckillInfoVo getSeckillInfo() {
        return seckillInfo;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getSizeId() {
        return sizeId;
    }

    public void setSizeId(int sizeId) {
        this.sizeId = sizeId;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSkuImg() {
        return skuImg;
    }

    public void setSkuImg(String skuImg) {
        this.skuImg = skuImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStockLeft() {
        return stockLeft;
    }

    public void setStockLeft(int stockLeft) {
        this.stockLeft = stockLeft;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public BigDecimal getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(BigDecimal memberPrice) {
        this.memberPrice = memberPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.colorId);
        dest.writeString(this.color);
        dest.writeInt(this.sizeId);
        dest.writeInt(this.limitCount);
        dest.writeInt(this.buyCount);
        dest.writeString(this.size);
        dest.writeString(this.skuImg);
        dest.writeString(this.name);
        dest.writeInt(this.stockLeft);
        // Parcel has no direct BigDecimal writer, so each price goes through writeSerializable,
        // and the constructor casts it back in the same order.
        dest.writeSerializable(this.price);
        dest.writeSerializable(this.marketPrice);
        dest.writeSerializable(this.memberPrice);
        // The boolean is packed as 1 or 0, and the constructor treats any non-zero byte as true.
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        // writeSerializable only accepts Serializable values, so SeckillInfoVo has to stay
        // Serializable for this call and the matching cast to work.
        dest.writeSerializable(this.seckillInfo);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        SkuListVo skuVo = (SkuListVo) obj;

        return id == skuVo.id;

    }

    /**
     * Returns true when the two units share a size or a color. For example, sizeId 2/colorId 5
     * against sizeId 2/colorId 7 is true because the sizes match. The argument is cast without a
     * type check, so it must be a SkuListVo.
     */
    public boolean containSku(Object obj) {
        if(this == obj) return true;
        if(obj == null) return false;
        SkuListVo vo = (SkuListVo) obj;
        return (sizeId == vo.sizeId || colorId == vo.colorId);
    }

    /**
     * Requires both ids to match. The pair 2/5 against 2/7 gives false here, while 2/5 against 2/5
     * gives true even when the two id fields differ.
     */
    public boolean equalsSku(Object obj){
        if(this == obj) return true;
        if(obj == null) return false;

        SkuListVo vo = (SkuListVo) obj;
        return (sizeId == vo.sizeId && colorId == vo.colorId);

    }

    @Override
    public int hashCode() {
        // The hash is built from id alone, matching equals.
        return id;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public SkuListVo() {
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Reordering either side
     * without the other misaligns every later value.
     */
    protected SkuListVo(Parcel in) {
        this.id = in.readInt();
        this.colorId = in.readInt();
        this.color = in.readString();
        this.sizeId = in.readInt();
        this.limitCount = in.readInt();
        this.buyCount = in.readInt();
        this.size = in.readString();
        this.skuImg = in.readString();
        this.name = in.readString();
        this.stockLeft = in.readInt();
        this.price = (BigDecimal) in.readSerializable();
        this.marketPrice = (BigDecimal) in.readSerializable();
        this.memberPrice = (BigDecimal) in.readSerializable();
        this.isSelect = in.readByte() != 0;
        this.seckillInfo = (SeckillInfoVo) in.readSerializable();
    }

    public static final Creator<SkuListVo> CREATOR = new Creator<SkuListVo>() {
        @Override
        public SkuListVo createFromParcel(Parcel source) {
            return new SkuListVo(source);
        }

        @Override
        public SkuListVo[] newArray(int size) {
            return new SkuListVo[size];
        }
    };
}
