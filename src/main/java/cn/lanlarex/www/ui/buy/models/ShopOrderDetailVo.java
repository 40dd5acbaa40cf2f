/*
 * Groups a shop order's details into one Parcelable: the order item, its transfer info, the order
 * history and the express list. The four parts are written and read in one fixed order, order,
 * transferInfo, orderHistory, expressList. The Parcel constructor and writeToParcel must therefore
 * change together.
 */
package cn.lanlarex.www.ui.buy.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

// 商城订单详情
public class ShopOrderDetailVo implements Parcelable {

    private ShopOrderDetailItemVo order;
    private ShopOrderTransferInfoVo transferInfo;
    private List<OrderHistoryVo> orderHistory;

    public List<OrderExpressVo> getExpressList() {
        return expressList;
    }

    public void setExpressList(List<OrderExpressVo> expressList) {
        this.expressList = expressList;
    }

    /**
     * Declared after its accessors, but it is written and read last in the parcel; declaration
     * position has no effect on parcel order.
     */
    private List<OrderExpressVo>expressList;

    public ShopOrderDetailItemVo getOrder() {
        return order;
    }

    public void setOrder(ShopOrderDetailItemVo order) {
        this.order = order;
    }

    public ShopOrderTransferInfoVo getTransferInfo() {
        return transferInfo;
    }

    public void setTransferInfo(ShopOrderTransferInfoVo transferInfo) {
        this.transferInfo = transferInfo;
    }

    public List<OrderHistoryVo> getOrderHistory() {
        return orderHistory;
    }

    public void setOrderHistory(List<OrderHistoryVo> orderHistory) {
        this.orderHistory = orderHistory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each nested object's class name so readParcelable can rebuild
        // it, and writeTypedList lets a null list round-trip as null.
        dest.writeParcelable(this.order, flags);
        dest.writeParcelable(this.transferInfo, flags);
        dest.writeTypedList(orderHistory);
        dest.writeTypedList(expressList);

    }

    public ShopOrderDetailVo() {
    }

    protected ShopOrderDetailVo(Parcel in) {
        // Each read passes the class loader of the expected type so the written class can be
        // found, and the two lists come back null if they were written as null.
        this.order = in.readParcelable(ShopOrderDetailItemVo.class.getClassLoader());
        this.transferInfo = in.readParcelable(ShopOrderTransferInfoVo.class.getClassLoader());
        this.orderHistory = in.createTypedArrayList(OrderHistoryVo.CREATOR);
        this.expressList=in.createTypedArrayList(OrderExpressVo.CREATOR);
    }

    public static final Creator<ShopOrderDetailVo> CREATOR = new Creator<ShopOrderDetailVo>() {
        @Override
        public ShopOrderDetailVo createFromParcel(Parcel source) {
            return new ShopOrderDetailVo(source);
        }

        @Override
        public ShopOrderDetailVo[] newArray(int size) {
            return new ShopOrderDetailVo[size];
        }
    };
}
