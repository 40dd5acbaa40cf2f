package cn.lanlarex.www.ui.personal.models;

/**
 * Number of shop orders in one order status, shown as a badge on the personal page; the list
 * comes in the order of the status entries.
 */
public class UgiftOrderStatusAmountVo {
    private int num;

    public int getNum() {
        return num;
    }
}
