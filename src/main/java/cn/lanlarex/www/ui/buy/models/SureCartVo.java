/*
 * Carries a delivery address, a total price and freight as BigDecimal, a coupon list and cart
 * lines as one Parcelable payload. writeToParcel and the Parcel constructor handle the fields in
 * the same order: address, totalPrice, freight, couponVOList, cartList. Changing one side without
 * the other misreads the Parcel.
 */
package cn.lanlarex.www.ui.buy.models;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.businessbase.beans.CouponVo;

import java.math.BigDecimal;
import java.util.ArrayList;

public class SureCartVo implements Parcelable {

    private ShopAddressVo address;
    private BigDecimal totalPrice;
    private BigDecimal freight;
    private ArrayList<CouponVo> couponVOList;
    private ArrayList<ShopCartVo> cartList;

    public ShopAddressVo getAddress() {
        return address;
    }

    public void setAddress(ShopAddressVo address) {
        this.address = address;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    public ArrayList<CouponVo> getCouponVOList() {
        return couponVOList;
    }

    public void setCouponVOList(ArrayList<CouponVo> couponVOList) {
        this.couponVOList = couponVOList;
    }

    public ArrayList<ShopCartVo> getCartList() {
        return cartList;
    }

    public void setCartList(ArrayList<ShopCartVo> cartList) {
        this.cartList = cartList;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The address is written together with its class name, so readParcelable needs
        // ShopAddressVo's class loader to resolve it.
        dest.writeParcelable(this.address, flags);
        dest.writeSerializable(this.totalPrice);
        dest.writeSerializable(this.freight);
        dest.writeTypedList(this.couponVOList);
        // cartList uses the untyped writeList, which records a type tag for each element, unlike
        // the typed coupon list above.
        dest.writeList(this.cartList);
    }

    public SureCartVo() {
    }

    protected SureCartVo(Parcel in) {
        this.address = in.readParcelable(ShopAddressVo.class.getClassLoader());
        this.totalPrice = (BigDecimal) in.readSerializable();
        this.freight = (BigDecimal) in.readSerializable();
        this.couponVOList = in.createTypedArrayList(CouponVo.CREATOR);
        // readList fills an existing list instead of returning one, so the list has to be created
        // before the read.
        this.cartList = new ArrayList<ShopCartVo>();
        in.readList(this.cartList, ShopCartVo.class.getClassLoader());
    }

    public static final Parcelable.Creator<SureCartVo> CREATOR = new Parcelable.Creator<SureCartVo>() {
        @Override
        public SureCartVo createFromParcel(Parcel source) {
            return new SureCartVo(source);
        }

        @Override
        public SureCartVo[] newArray(int size) {
            return new SureCartVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
