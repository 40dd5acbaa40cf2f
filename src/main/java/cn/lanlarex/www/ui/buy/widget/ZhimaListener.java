/*
 * Single-method callback with no arguments and no return value.
 */
package cn.lanlarex.www.ui.buy.widget;

public interface ZhimaListener {
    void onZhimaAuthorized();
}
