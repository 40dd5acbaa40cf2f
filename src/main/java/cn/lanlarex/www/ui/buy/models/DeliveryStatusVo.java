package cn.lanlarex.www.ui.buy.models;

import java.util.List;

/**
 * Delivery check of one cart item (item is the cart item id) against the chosen address.
 * checkResult true means the item cannot be delivered there; limitWorkstages lists where it can.
 */
public class DeliveryStatusVo {
    private int item;
    private boolean checkResult;
    private List<LimitWorkstagesVo> limitWorkstages;

    public int getItem() {
        return item;
    }

    public boolean isCheckResult() {
        return checkResult;
    }

    public List<LimitWorkstagesVo> getLimitWorkstages() {
        return limitWorkstages;
    }
}
