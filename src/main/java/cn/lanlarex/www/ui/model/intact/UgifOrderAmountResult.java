package cn.lanlarex.www.ui.model.intact;

import cn.lanlarex.www.ui.personal.models.UgiftOrderStatusAmountVo;

import java.util.ArrayList;

/**
 * Response of the shop order summary endpoint: one amount per order status.
 */
public class UgifOrderAmountResult {
    private ArrayList<UgiftOrderStatusAmountVo> data;

    public ArrayList<UgiftOrderStatusAmountVo> getData() {
        return data;
    }
}
