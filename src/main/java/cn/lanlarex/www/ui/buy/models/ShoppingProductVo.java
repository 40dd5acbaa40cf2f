/*
 * Carries one product's page data and exposes it only through getters: no constructor or setter
 * assigns a field, so values get in only by reflection, and anything absent stays null, 0 or
 * false. Prices are BigDecimal, while the freight is a double.
 */
package cn.lanlarex.www.ui.buy.models;

import cn.lanlarex.www.ui.model.SkuListVo;
import cn.lanlarex.www.ui.model.SkuVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * A product (SPU) of the shop: prices and price ranges of its SKUs, images, sales data, the
 * property groups (sku) and the SKU list, and the workstages it is limited to. status 1 and 4 mean
 * it cannot be bought.
 */
public class ShoppingProductVo {
    private String name;
    private String mainImg;
    private ArrayList<String> image;
    private String description;
    private String sellingPoint;
    private String productTip;
    private String deliveryName;
    private double freight;
    private int status;
    private int stockLeft;
    private int skuCount;
    private int limitCount;
    private int saleVolume;
    private int commentCount;
    /**
     * price is a single value next to the minPrice/maxPrice range. Any of them that was never
     * filled is null, so callers must check before they compare or add.
     */
    private BigDecimal price;
    private BigDecimal minPrice;
    private BigDecimal maxPrice;
    private BigDecimal memberPrice;
    private BigDecimal marketPrice;
    private BigDecimal minMarketPrice;
    private BigDecimal maxMarketPrice;
    private boolean showMemberPrice;
    private boolean showMarketPrice;
    private ArrayList<SkuVo> sku;
    private ArrayList<SkuListVo> skuList;
    private List<LimitWorkstagesVo> limitWorkstageList;

    public String getName() {
        return name;
    }

    public String getMainImg() {
        return mainImg;
    }

    /**
     * Returns the list itself, not a copy, so a caller that changes it changes this product's
     * images. The same holds for getSku, getSkuList and getLimitWorkstageList.
     */
    public ArrayList<String> getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getSellingPoint() {
        return sellingPoint;
    }

    public String getProductTip() {
        return productTip;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    /**
     * As a double, an amount such as 0.1 is held only approximately, unlike the BigDecimal prices.
     */
    public double getFreight() {
        return freight;
    }

    /**
     * A plain int code; the class comment names 1 and 4 as not buyable, and no other value is
     * interpreted here.
     */
    public int getStatus() {
        return status;
    }

    public int getStockLeft() {
        return stockLeft;
    }

    public int getSkuCount() {
        return skuCount;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public int getSaleVolume() {
        return saleVolume;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public BigDecimal getMaxPrice() {
        return maxPrice;
    }

    public BigDecimal getMemberPrice() {
        return memberPrice;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public BigDecimal getMinMarketPrice() {
        return minMarketPrice;
    }

    public BigDecimal getMaxMarketPrice() {
        return maxMarketPrice;
    }

    public boolean isShowMemberPrice() {
        return showMemberPrice;
    }

    public boolean isShowMarketPrice() {
        return showMarketPrice;
    }

    public ArrayList<SkuVo> getSku() {
        return sku;
    }

    public ArrayList<SkuListVo> getSkuList() {
        return skuList;
    }

    public List<LimitWorkstagesVo> getLimitWorkstageList() {
        return limitWorkstageList;
    }
}
