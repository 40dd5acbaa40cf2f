package cn.lanlarex.www;

/**
 * Settings shared by the first-generation booking screens.
 */
public class AppConfig {

    /** Put before every amount; the recharge screen strips it again when it reads an amount back. */
    public static final String currencySymbol = "￥";
    public static final String CURRENCY_SYMBOL = currencySymbol;
}
