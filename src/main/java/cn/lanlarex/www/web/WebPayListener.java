package cn.lanlarex.www.web;

/**
 * A screen that starts payments from its web page through the payment route. On success it gets
 * the route url and the payment number the page passed, so it can show the result page.
 */
public interface WebPayListener {
    void onPaySuccess(String url, String paymentNum);

    void payFailure();
}
