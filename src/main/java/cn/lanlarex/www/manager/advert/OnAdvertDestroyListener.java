/*
 * Callback that AdvertManager.distroy invokes once for each registered listener.
 */
package cn.lanlarex.www.manager.advert;

public interface OnAdvertDestroyListener {
    void onAdvertDestory();
}
