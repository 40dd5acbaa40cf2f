/*
 * Purchase screen view; SubjectOrderPresenter reads getCoinBalance as the pay type and
 * isPayEnabled as its gate.
 */
package com.brarevio.musicplayer.view;

import com.brarevio.coin.model.MyUCoinDataVo;

public interface CoinPurchaseView extends SubjectView {
    int getCoinBalance();
    void showCoinData(MyUCoinDataVo data);
    void showPaymentStatus(int status);
    boolean isPayEnabled();
}
