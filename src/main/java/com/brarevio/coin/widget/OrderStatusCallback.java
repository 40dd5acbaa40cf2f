/*
 * Pairs an order-status request with an abstract check that decides from the response JSON whether
 * the order is paid.
 */
package com.brarevio.coin.widget;

import rx.Observable;

import org.json.JSONObject;

public abstract class OrderStatusCallback {

    private Observable request;

    public OrderStatusCallback(Observable request) {
        this.request = request;
    }

    public Observable getRequest() {
        return request;
    }

    public abstract boolean isOrderPaid(JSONObject data);
}
