package com.brarevio.coin.widget;

import api.ApiCall;

import org.json.JSONObject;

/**
 * Pairs an order-status request with the test that decides whether the order is paid.
 */
public abstract class OrderStatusCallback {

    private ApiCall request;

    public OrderStatusCallback(ApiCall request) {
        this.request = request;
    }

    public ApiCall getRequest() {
        return request;
    }

    public abstract boolean isOrderPaid(JSONObject data);
}
