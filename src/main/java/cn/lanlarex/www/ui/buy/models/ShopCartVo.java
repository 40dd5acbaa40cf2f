/*
 * Represents one cart line as a Parcelable. All fields are read only except count and isCheck,
 * which have setters so quantity and selection can change on an existing instance. The writer and
 * the reading constructor cover twenty fields in one order. Ints and strings come first, then the
 * price as a serialized BigDecimal, then further ints. The three booleans come last, stored as
 * single bytes.
 */
package cn.lanlarex.www.ui.buy.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * One line of the shopping cart: the SKU (id) of a product (spuId), its color and size, price,
 * quantity and the stock and purchase limits. isCheck is the local selection state; an item that is
 * not available (off shelf, sold out or over the limit) cannot be selected.
 */
public class ShopCartVo implements Parcelable {
    private int id;
    private int spuId;
    private String name;
    private String skuImg;
    private int colorId;
    private String colorName;
    private String color;
    private int sizeId;
    private String sizeName;
    private String size;
    private BigDecimal price;
    private int count;
    private int stockLeft;
    private int limitCount;
    private int buyCount;
    private int maxLimit;
    private int status;
    private boolean available;
    private boolean seckilling;
    /**
     * Parcelled along with the rest, so a line handed on keeps whether it was ticked.
     */
    private boolean isCheck;

    public int getId() {
        return id;
    }

    public int getSpuId() {
        return spuId;
    }

    public String getName() {
        return name;
    }

    public String getSkuImg() {
        return skuImg;
    }

    public int getColorId() {
        return colorId;
    }

    public String getColorName() {
        return colorName;
    }

    public String getColor() {
        return color;
    }

    public int getSizeId() {
        return sizeId;
    }

    public String getSizeName() {
        return sizeName;
    }

    public String getSize() {
        return size;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }

    /**
     * One of the two values a caller can change; the new count is parcelled like every other
     * field.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public int getStockLeft() {
        return stockLeft;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public int getMaxLimit() {
        return maxLimit;
    }

    public int getStatus() {
        return status;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isSeckilling() {
        return seckilling;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * The setter is named setIsCheck while the getter is isCheck; both touch the same field.
     */
    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public ShopCartVo() {
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.spuId);
        dest.writeString(this.name);
        dest.writeString(this.skuImg);
        dest.writeInt(this.colorId);
        dest.writeString(this.colorName);
        dest.writeString(this.color);
        dest.writeInt(this.sizeId);
        dest.writeString(this.sizeName);
        dest.writeString(this.size);
        // Price uses Java serialization, being a BigDecimal; the reader casts it back at the same
        // position.
        dest.writeSerializable(this.price);
        dest.writeInt(this.count);
        dest.writeInt(this.stockLeft);
        dest.writeInt(this.limitCount);
        dest.writeInt(this.buyCount);
        dest.writeInt(this.maxLimit);
        dest.writeInt(this.status);
        // Each flag is stored as one byte: true writes 1 and false writes 0. The three must stay
        // in the order available, seckilling, isCheck to match the reader.
        dest.writeByte(this.available ? (byte) 1 : (byte) 0);
        dest.writeByte(this.seckilling ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCheck ? (byte) 1 : (byte) 0);
    }

    protected ShopCartVo(Parcel in) {
        this.id = in.readInt();
        this.spuId = in.readInt();
        this.name = in.readString();
        this.skuImg = in.readString();
        this.colorId = in.readInt();
        this.colorName = in.readString();
        this.color = in.readString();
        this.sizeId = in.readInt();
        this.sizeName = in.readString();
        this.size = in.readString();
        this.price = (BigDecimal) in.readSerializable();
        this.count = in.readInt();
        this.stockLeft = in.readInt();
        this.limitCount = in.readInt();
        this.buyCount = in.readInt();
        this.maxLimit = in.readInt();
        this.status = in.readInt();
        // Any non-zero byte reads as true, so the 1 written above gives available = true and a 0
        // gives false.
        this.available = in.readByte() != 0;
        this.seckilling = in.readByte() != 0;
        this.isCheck = in.readByte() != 0;
    }

    public static final Creator<ShopCartVo> CREATOR = new Creator<ShopCartVo>() {
        @Override
        public ShopCartVo createFromParcel(Parcel source) {
            return new ShopCartVo(source);
        }

        @Override
        public ShopCartVo[] newArray(int size) {
            // Array of the requested length, all slots null, for the platform to fill.
            return new ShopCartVo[size];
        }
    };
}
