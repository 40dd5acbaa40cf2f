/*
 * Screen callbacks the presenter uses to show data, gate payment and read the chosen product.
 */
package com.brarevio.coin.view;

import com.brarevio.coin.model.MyUCoinDataVo;
import com.brarevio.coin.model.UCoinVo;

public interface UCoinView {

    void showUCoinData(MyUCoinDataVo vo);

    boolean canPay();

    UCoinVo getSelectedProduct();
}
