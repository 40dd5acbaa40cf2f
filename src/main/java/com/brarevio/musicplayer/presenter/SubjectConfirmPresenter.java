package com.brarevio.musicplayer.presenter;

import cn.lanlarex.businessbase.base.BaseActivity;

import com.brarevio.musicplayer.view.CoinPurchaseView;

/**
 * Presenter of the subject confirm screen: SubjectOrderPresenter's purchase plus the pay-type
 * choice its layout's rows make.
 */
public class SubjectConfirmPresenter extends SubjectOrderPresenter {

    public SubjectConfirmPresenter(BaseActivity activity, CoinPurchaseView view) {
        super(activity, view);
    }

    /**
     * 1 Alipay, 3 WeChat, 7 U-coins; -1 when the U-coin row is tapped with a balance below the
     * price, which leaves no pay type chosen. The view keeps the choice and hands it back as the
     * pay type of submitOrder.
     */
    public void selectPayType(int payType) {
        view.showPaymentStatus(payType);
    }
}
