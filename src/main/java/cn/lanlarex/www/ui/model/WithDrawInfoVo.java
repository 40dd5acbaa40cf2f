/*
 * Holds the withdrawal page response. The balances sit one level down in saleLeader, which stays
 * null when it is never assigned.
 */
package cn.lanlarex.www.ui.model;

import java.math.BigDecimal;

/**
 * Withdrawal page data; saleLeader holds the balances of the user's sales account.
 */
public class WithDrawInfoVo {
    private SaleLeaderBean saleLeader;

    public SaleLeaderBean getSaleLeader() {
        return saleLeader;
    }

    public static class SaleLeaderBean {
        /**
         * The balances are BigDecimal so amounts keep exact decimal values.
         */
        private BigDecimal availableBalance;
        private BigDecimal forzenBalance;
        private String withdrawNotice;

        public BigDecimal getAvailableBalance() {
            return availableBalance;
        }

        public BigDecimal getForzenBalance() {
            return forzenBalance;
        }

        public String getWithdrawNotice() {
            return withdrawNotice;
        }
    }
}
