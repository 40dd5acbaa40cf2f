package cn.lanlarex.www.ui.buy.widget;

import cn.lanlarex.www.ui.buy.models.OrderStationLongDetailVO;

/**
 * What RentLongPayFragment's buttons ask of its host: pay the shown order with the pay way picked
 * in it, or close.
 */
public interface PayListener {

    void startPayment(OrderStationLongDetailVO order);

    void closeActivity();
}
