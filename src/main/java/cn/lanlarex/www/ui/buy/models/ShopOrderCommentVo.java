/*
 * Carries the data for one product review tied to an order line and passes it between Android
 * components as a Parcelable. It holds the order, order-info, product and SKU ids, the product
 * image and name, the review text and a rating. The rating starts at 5, and the Parcel constructor
 * and writeToParcel must keep the same field order.
 */
package cn.lanlarex.www.ui.buy.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品评论参数VO
 */
public class ShopOrderCommentVo implements Parcelable {

    /**
     * orderInfoId : 订单信息id	int
     * orderId : 订单id	int
     * skuImg : 商品图片
     * name : 商品名称	str
     * comments : 内容	str
     * spuId : 商品id	int
     * skuId : skuId	int
     * mRating : 评分	 int 5
     */
    private int orderInfoId;
    private int orderId;
    private String skuImg;
    private String name;
    private String comments;
    private int spuId;
    private int skuId;
    /**
     * The default of 5 applies only to instances from the no-argument constructor; a Parcel-built
     * instance takes the written int, and setmRating stores any int without clamping.
     */
    private int mRating = 5;

    public int getOrderInfoId() {
        return orderInfoId;
    }

    public void setOrderInfoId(int orderInfoId) {
        this.orderInfoId = orderInfoId;
    }

    public ShopOrderCommentVo() {
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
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

    public int getSpuId() {
        return spuId;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public int getmRating() {
        return mRating;
    }

    public void setmRating(int mRating) {
        this.mRating = mRating;
    }

    /**
     * Reads the same sequence writeToParcel writes. Swapping two adjacent int reads, such as spuId
     * and skuId, would raise no error but silently exchange their values.
     */
    protected ShopOrderCommentVo(Parcel in) {
        orderInfoId = in.readInt();
        orderId = in.readInt();
        skuImg = in.readString();
        name = in.readString();
        comments = in.readString();
        spuId = in.readInt();
        skuId = in.readInt();
        mRating = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShopOrderCommentVo> CREATOR = new Creator<ShopOrderCommentVo>() {
        @Override
        public ShopOrderCommentVo createFromParcel(Parcel in) {
            return new ShopOrderCommentVo(in);
        }

        @Override
        public ShopOrderCommentVo[] newArray(int size) {
            return new ShopOrderCommentVo[size];
        }
    };

    /**
     * Write order is the contract with the Parcel constructor, and both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(orderInfoId);
        dest.writeInt(orderId);
        dest.writeString(skuImg);
        dest.writeString(name);
        dest.writeString(comments);
        dest.writeInt(spuId);
        dest.writeInt(skuId);
        dest.writeInt(mRating);
    }

}
